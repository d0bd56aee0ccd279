/*
 * Drives the teacher's student screens for course 2 in Robolectric, already logged in as the
 * teacher by the base class. Each test builds a screen, taps its views, and checks the toasts, the
 * intents it starts and the texts it shows. Answers that come from the server are awaited with
 * waitFor rather than asserted at once. To see what a save stored, a test builds a fresh screen
 * afterwards. The inbox helper asks the server directly, as the student's own session.
 */
package com.calsafen.teacherclass;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.calsafen.R;
import com.calsafen.student.CourseActivity;
import com.calsafen.teacher.SendMessageActivity;
import com.calsafen.teacher.StuDetailActivity;
import com.calsafen.teacher.StuManageActivity;
import com.calsafen.teacher.TeacherCourseActivity;
import com.calsafen.teacher.TeacherScoreActivity;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** D9-D13: a course's students found, viewed, scored one by one and together, and sent a message. */
public class StudentsTest extends TeacherTestBase {

    /**
     * Builds the list of one student group of course 2; every extra is passed as a string, and
     * school picks the group.
     */
    private StuManageActivity list(String school) {
        StuManageActivity screen = Robolectric.buildActivity(StuManageActivity.class,
                intent(StuManageActivity.class, "courseId", "2", "courseName", "数据结构", "school", school)).setup().get();
        // Waits for the first rows to load, so callers can rely on row 0 being present.
        waitFor(() -> ((ListView) screen.findViewById(R.id.lv_stu)).getCount() > 0);
        return screen;
    }

    private static void search(StuManageActivity screen, String text) {
        EditText box = screen.findViewById(R.id.et_search_stu);
        box.setText(text);
        // Fires the search action the way the keyboard's search key would, through the box's
        // editor-action listener.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void findStudentsOfEachGroup() {
        // This screen takes courseId as an int, while the list screen further on receives it as
        // the string "2".
        Intent course = new Intent(app(), TeacherCourseActivity.class).putExtra("courseId", 2);
        TeacherCourseActivity detail = Robolectric.buildActivity(TeacherCourseActivity.class, course).setup().get();
        int[] icons = {R.id.iv_our_school_stu, R.id.iv_no_our_school_stu, R.id.iv_not_school_stu};
        // The three group icons become visible once the course has loaded; clicking earlier could
        // start nothing.
        waitFor(() -> detail.findViewById(icons[2]) != null && detail.findViewById(icons[0]).getVisibility() == View.VISIBLE
                && detail.findViewById(icons[1]).getVisibility() == View.VISIBLE && detail.findViewById(icons[2]).getVisibility() == View.VISIBLE);
        // Empties the queue of screens started during setup, so nextStarted returns only what the
        // icon click opens.
        clearStarted(detail);
        detail.findViewById(R.id.iv_no_our_school_stu).performClick();
        Intent next = nextStarted(detail);
        assertEquals("1", next.getStringExtra("school"));
        assertEquals("2", next.getStringExtra("courseId"));

        StuManageActivity screen = list("0");
        assertEquals("本校学生", screen.<android.widget.TextView>findViewById(R.id.tv_title).getText().toString());
        assertEquals("总人数:2人", text(screen, R.id.tv_people_num));
        // Searching twice for the same name, then idling 500 ms, checks that the count settles at
        // one and a later answer does not change it.
        search(screen, "小华");
        search(screen, "小华");
        waitFor(() -> "总人数:1人".equals(text(screen, R.id.tv_people_num)));
        idleFor(500);
        assertEquals("总人数:1人", text(screen, R.id.tv_people_num));
        assertEquals(1, ((ListView) screen.findViewById(R.id.lv_stu)).getCount());
        search(screen, "无此学生");
        waitFor(() -> "总人数:0人".equals(text(screen, R.id.tv_people_num)));
    }

    @Test
    public void viewAStudentAndScoreIt() {
        StuManageActivity screen = list("2");
        ListView rows = screen.findViewById(R.id.lv_stu);
        // Clicks row 0 through performItemClick, which calls the list's item-click listener as a
        // tap would.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent open = nextStarted(screen);
        assertEquals(StuDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("102", open.getStringExtra("stuId"));

        StuDetailActivity detail = Robolectric.buildActivity(StuDetailActivity.class, open).setup().get();
        waitFor(() -> "陈社会".equals(text(detail, R.id.tv_name)));
        detail.findViewById(R.id.tv_stu_info).performClick();
        assertEquals(CourseActivity.class.getName(), nextScreen(detail));
        // The scoring screen is opened with the highest score allowed, 100, which the next steps
        // test against.
        detail.findViewById(R.id.tv_score).performClick();
        Intent scoring = nextStarted(detail);
        assertEquals("100", scoring.getStringExtra("max"));

        TeacherScoreActivity score = Robolectric.buildActivity(TeacherScoreActivity.class, scoring).setup().get();
        EditText box = score.findViewById(R.id.et_score);
        // An empty box is refused before any request is sent; so is "101", which is over the max
        // of 100.
        score.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入分数", ShadowToast.getTextOfLatestToast());
        box.setText("101");
        score.findViewById(R.id.btn_sure).performClick();
        assertEquals("评分超过最大值", ShadowToast.getTextOfLatestToast());
        // A lone decimal point is treated the same as no score at all.
        box.setText(".");
        score.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入分数", ShadowToast.getTextOfLatestToast());
        box.setText("88");
        score.findViewById(R.id.btn_sure).performClick();
        waitFor(score::isFinishing);
        assertEquals("评分成功", ShadowToast.getTextOfLatestToast());

        // A new detail screen built from the same intent reloads the student, so 26.4 is the total
        // the server holds after the score of 88.
        StuDetailActivity again = Robolectric.buildActivity(StuDetailActivity.class, open).setup().get();
        waitFor(() -> "26.4".equals(text(again, R.id.tv_all_score)));
    }

    @Test
    public void scoreSeveralStudents() {
        StuManageActivity screen = list("0");
        // tv_send is tapped first here and in the message test; scoring without any student
        // checked only raises a toast.
        screen.findViewById(R.id.tv_send).performClick();
        screen.findViewById(R.id.tv_teacher_score).performClick();
        assertEquals("请选择学生!", ShadowToast.getTextOfLatestToast());
        screen.<android.widget.CheckBox>findViewById(R.id.cb_all_stu).setChecked(true);
        screen.findViewById(R.id.tv_teacher_score).performClick();
        // Checking every student then tapping score opens a pop-up holding its own score box and
        // confirm button.
        View pop = popup();
        pop.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入分数", ShadowToast.getTextOfLatestToast());
        ((EditText) pop.findViewById(R.id.et_score)).setText("66");
        pop.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh list shows the stored totals after everyone in group 0 was given 66: 81.4 for
        // row 0 and 68.8 for row 1.
        StuManageActivity again = list("0");
        ListView rows = again.findViewById(R.id.lv_stu);
        assertEquals("81.4", text(rows.getAdapter().getView(0, null, rows), R.id.tv_stu_score));
        assertEquals("68.8", text(rows.getAdapter().getView(1, null, rows), R.id.tv_stu_score));
    }

    @Test
    public void sendAMessageToStudents() {
        StuManageActivity screen = list("1");
        screen.findViewById(R.id.tv_send).performClick();
        ListView rows = screen.findViewById(R.id.lv_stu);
        // Ticks only row 0's check box, so the started intent should carry that one student's id.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.cb_stu).performClick();
        screen.findViewById(R.id.tv_send_message).performClick();
        Intent open = nextStarted(screen);
        // The chosen student's id travels in the extra named deleteIds.
        assertEquals("101", open.getStringExtra("deleteIds"));

        SendMessageActivity send = Robolectric.buildActivity(SendMessageActivity.class, open).setup().get();
        assertEquals("刘外校", text(send, R.id.tv_names));
        send.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.et_title)).setText("补课通知");
        send.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
        // With the title set but no content, the screen stays open.
        assertFalse(send.isFinishing());
        ((EditText) send.findViewById(R.id.et_content)).setText("周五下午补课。");
        send.findViewById(R.id.tv_send).performClick();
        waitFor(send::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // Confirms on the server's side that the student's message list now holds the title.
        assertTrue(inbox("labstudent").contains("补课通知"));
    }

    /** What the student's message list is given. */
    private static String inbox(String account) {
        // Logs in with the password 123456 to get a session separate from the app's own.
        try (Response login = new OkHttpClient().newCall(new Request.Builder().url(base() + "web/login").post(new FormBody.Builder()
                .add("account", account).add("password", "123456").build()).build()).execute()) {
            // Reads the session out of the login answer while that response is still open.
            String session = JsonParser.parseString(login.body().string()).getAsJsonObject().getAsJsonObject("data").get("SESSION").getAsString();
            // Requests message list type 2 with that session and returns the raw body, so the
            // caller can search it as plain text.
            try (Response list = new OkHttpClient().newCall(new Request.Builder().url(base() + "app/personCenter/findMsgList?type=2")
                    .header("SESSION", session).build()).execute()) {
                return list.body().string();
            }
        } catch (Exception e) {
            // Any network or parsing failure becomes an unchecked exception, which fails the test
            // that called this.
            throw new IllegalStateException(e);
        }
    }
}
