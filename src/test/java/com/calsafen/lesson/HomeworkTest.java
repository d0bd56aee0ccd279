/*
 * Drives HomeWorkActivity as the logged-in student through its question list, a RecyclerView whose
 * rows are taken by child position, and drives an ExamAdapter built directly on a plain ListView.
 * Answers are given by clicking or typing into row views and are read back from the adapter's
 * beans through getMyAnswer. Handing in goes through tv_commit, a confirmation popup and a wait
 * for empty_view to be gone. Some tests set the saved session or server address so a call fails
 * and restore it afterwards, and one puts a row into the store's examResults to shape the server's
 * answer, then takes it out again.
 */
package com.calsafen.lesson;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.calsafen.R;
import com.calsafen.common.adapter.ExamAdapter;
import com.calsafen.common.adapter.ExamRcyAdapter;
import com.calsafen.common.domain.ExamListBean;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.student.HomeWorkActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C11: a lesson's homework answered, handed in and scored; its checks; an exam's countdown. */
public class HomeworkTest extends LessonTestBase {
    /**
     * loginAs runs before the intent is built, so the screen starts with the student's session.
     * type, lessonId (sent as ccId) and examId pick the homework or exam the screen loads.
     */
    private HomeWorkActivity open(String type, String lessonId, String examId) {
        loginAs("student");
        Intent intent = new Intent(app(), HomeWorkActivity.class).putExtra("courseId", "1")
                .putExtra("cataId", "1").putExtra("ccId", lessonId).putExtra("type", type)
                .putExtra("title", "课后作业").putExtra("commitStatus", "0").putExtra("id", examId);
        return Robolectric.buildActivity(HomeWorkActivity.class, intent).setup().get();
    }

    private static View question(HomeWorkActivity work, int position) {
        RecyclerView list = work.findViewById(R.id.lv_exam);
        // Rows appear only after the network answer, so this waits until more than position
        // children exist. A child index equals the adapter position only while the list has not
        // scrolled.
        waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /** Hands in: the confirm popup's button, then the answers go after a second; waits for the answer. */
    private static void handIn(HomeWorkActivity work) {
        // The popup showing before the tap is kept so the wait can tell the new confirmation popup
        // from an earlier one, such as a refusal popup from a previous tap.
        PopupWindow before = shadowOf(app()).getLatestPopupWindow();
        work.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != before
                && shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_camera) != null);
        // btn_camera is the confirm button inside the confirmation popup's layout.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_camera).performClick();
        waitFor(() -> work.findViewById(R.id.empty_view).getVisibility() == View.GONE);
    }

    /** A hand-in refused (one question left open), then the changed answers handed in and scored. */
    @Test
    public void homeworkIsAnsweredHandedInAndScored() {
        HomeWorkActivity work = open("1", "1", "3");
        // Waiting for row 2 ensures all three rows exist. With nothing answered, the tap is
        // refused with a popup instead of a hand-in.
        question(work, 2);
        work.findViewById(R.id.tv_commit).performClick();
        assertEquals("请作答之后再提交", popupText());

        question(work, 0).findViewById(R.id.tv_answer_content2).performClick();
        question(work, 1).findViewById(R.id.checkBox1).performClick();
        question(work, 1).findViewById(R.id.checkBox3).performClick();
        // This question's multiple-choice row keeps its fifth box hidden.
        assertEquals(View.GONE, question(work, 1).findViewById(R.id.checkBox5).getVisibility());
        // A stored result of score 0 for this user and exam 3 is in place for the first hand-in,
        // and with it the score stays hidden afterwards. It is removed again so the second hand-in
        // can be scored.
        JsonObject handedIn = new JsonObject();
        handedIn.addProperty("userId", SpUtils.getString(app(), "userId"));
        handedIn.addProperty("examId", 3);
        handedIn.addProperty("score", 0);
        store().insert("examResults", handedIn);
        handIn(work);
        TextView score = work.findViewById(R.id.tv_score);
        assertEquals(View.GONE, score.getVisibility());
        store().list("examResults").remove(handedIn);

        // Switches the single answer from B to A and answers the true/false row, so all three
        // questions are answered for the second hand-in.
        question(work, 0).findViewById(R.id.tv_answer_content1).performClick();
        question(work, 2).findViewById(R.id.tv_answer_true).performClick();
        handIn(work);
        waitFor(() -> score.getVisibility() == View.VISIBLE);
        // The score is shown after the prefix as a decimal, here 10.0, and the commit button is
        // hidden once scoring is done.
        assertEquals("得分:10.0", score.getText().toString());
        assertEquals(View.GONE, work.findViewById(R.id.tv_commit).getVisibility());
    }

    /** An expired session tells so; the ended homework is refused. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void ticksAreStoredAtOnceAndShownAgain() {
        HomeWorkActivity work = open("1", "1", "3");
        RecyclerView list = work.findViewById(R.id.lv_exam);
        question(work, 2);
        ExamRcyAdapter exam = (ExamRcyAdapter) list.getAdapter();
        question(work, 1).findViewById(R.id.checkBox1).performClick();
        question(work, 1).findViewById(R.id.checkBox3).performClick();
        // Ticking boxes one and three stores "AC" in the bean at once, letters in box order.
        assertEquals("AC", exam.getData().get(1).getMyAnswer());
        question(work, 2).findViewById(R.id.tv_answer_true).performClick();

        // a new row of an answered question shows the answer again
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder of the same view type, bound to position 1, must show the stored ticks.
        // This proves the answer comes from the bean and not from the old row view.
        RecyclerView.ViewHolder multi = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(multi, 1);
        assertTrue(((CheckBox) multi.itemView.findViewById(R.id.checkBox1)).isChecked());
        assertTrue(((CheckBox) multi.itemView.findViewById(R.id.checkBox3)).isChecked());
        RecyclerView.ViewHolder judge = adapter.createViewHolder(list, adapter.getItemViewType(2));
        adapter.bindViewHolder(judge, 2);
        assertTrue(((RadioButton) judge.itemView.findViewById(R.id.tv_answer_true)).isChecked());

        // Clicking the same two boxes again unticks them, and the stored answer becomes the empty
        // string rather than null.
        question(work, 1).findViewById(R.id.checkBox1).performClick();
        question(work, 1).findViewById(R.id.checkBox3).performClick();
        assertEquals("", exam.getData().get(1).getMyAnswer());
    }

    @Test
    public void examListRowsShowAndKeepTheirOwnAnswers() {
        // A plain Activity serves as the adapter's context and as the host of the parent list
        // passed to getView.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ListView parent = new ListView(host);
        // Seven questions are parsed with fastjson: two of type 1, two of type 2, one of type 4
        // and two of type 5. The checks below use radio buttons for type 1, checkboxes for type 2,
        // the ll_lay inputs for type 4 and et_zg for type 5.
        List<ExamListBean.TxarrBean> questions = JSON.parseArray("[{type:'1',title:'a',option:['w','x','y','z']},"
                + "{type:'1',title:'b',option:['w','x','y','z']},{type:'2',title:'c',option:['w','x','y','z']},"
                + "{type:'2',title:'d',option:['w','x','y','z']},{type:'4',order:'5.',title:'e'},"
                + "{type:'5',order:'6.',title:'f'},{type:'5',order:'7.',title:'g'}]", ExamListBean.TxarrBean.class);
        ExamAdapter exam = new ExamAdapter(host);
        exam.setData(questions);

        View single = exam.getView(0, null, parent);
        single.findViewById(R.id.tv_answer_content2).performClick();
        // Reusing question 0's row view for question 1 must clear the radio button, while question
        // 0 keeps B. Binding question 0 into the same view checks it again.
        exam.getView(1, single, parent);
        assertFalse(((RadioButton) single.findViewById(R.id.tv_answer_content2)).isChecked());
        assertEquals("B", questions.get(0).getMyAnswer());
        assertTrue(((RadioButton) exam.getView(0, single, parent).findViewById(R.id.tv_answer_content2)).isChecked());

        View multi = exam.getView(2, null, parent);
        multi.findViewById(R.id.checkBox1).performClick();
        multi.findViewById(R.id.checkBox3).performClick();
        assertEquals("AC", questions.get(2).getMyAnswer());
        // Binding question 3 into the reused view must not carry question 2's ticks over; question
        // 3's answer stays null.
        exam.getView(3, multi, parent);
        assertNull(questions.get(3).getMyAnswer());
        exam.getView(2, multi, parent);
        multi.findViewById(R.id.checkBox1).performClick();
        multi.findViewById(R.id.checkBox3).performClick();
        assertEquals("", questions.get(2).getMyAnswer());

        // Binding the same blank row twice must leave one input in ll_lay, so a second bind does
        // not add inputs on top of the first.
        View blank = exam.getView(4, null, parent);
        exam.getView(4, blank, parent);
        LinearLayout blanks = blank.findViewById(R.id.ll_lay);
        assertEquals(View.VISIBLE, blanks.getVisibility());
        assertEquals(1, blanks.getChildCount());
        ((EditText) blanks.getChildAt(0)).setText("x");
        assertEquals("x", questions.get(4).getMyAnswer());

        // Text typed into et_zg is stored on the question bound at the time of typing. After the
        // view is reused for question 6, the box is empty, question 5 keeps its text and question
        // 6 stays null.
        View text = exam.getView(5, null, parent);
        ((EditText) text.findViewById(R.id.et_zg)).setText("封装");
        exam.getView(6, text, parent);
        assertEquals("", ((EditText) text.findViewById(R.id.et_zg)).getText().toString());
        assertEquals("封装", questions.get(5).getMyAnswer());
        assertNull(questions.get(6).getMyAnswer());
    }

    @Test
    public void endedHomeworkCannotBeHandedIn() {
        // Lesson 2 with exam 4 is homework the server refuses as ended.
        HomeWorkActivity work = open("1", "2", "4");
        question(work, 0).findViewById(R.id.tv_answer_content1).performClick();
        // The real session is kept so it can be restored after the expired one makes the first tap
        // fail with the login-expired toast.
        String session = SpUtils.getString(app(), "sessionId");
        SpUtils.setString(app(), "sessionId", "expired");
        work.findViewById(R.id.tv_commit).performClick();
        toast("登录已过期,请重新登录");
        SpUtils.setString(app(), "sessionId", session);
        work.findViewById(R.id.tv_commit).performClick();
        // The commit button hides, and the ended-exam refusal is read from the latest dialog's
        // content view.
        waitFor(() -> work.findViewById(R.id.tv_commit).getVisibility() == View.GONE);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content).contains("考试已经结束不能提交"));
    }

    /** A start that fails on the network shows the error state; a second tap starts the countdown. */
    @Test
    public void examCountsDown() {
        // Type "3" with an empty id opens the exam start page, whose rules line starts with the
        // 90-minute length.
        HomeWorkActivity work = open("3", "0", "");
        TextView rules = work.findViewById(R.id.tv_end_time);
        waitFor(() -> rules.getText().toString().startsWith("时长:90分钟"));
        // Nothing listens on port 1 of localhost, so the start call fails and the error state
        // shows.
        SpUtils.setString(app(), "serviceIot", "http://127.0.0.1:1/");
        work.findViewById(R.id.btn_start_exam).performClick();
        waitFor(() -> work.findViewById(R.id.empty_error).getVisibility() == View.VISIBLE);
        // chooseServer sets the server address back before the second tap.
        chooseServer();
        work.findViewById(R.id.btn_start_exam).performClick();
        TextView left = work.findViewById(R.id.tv_exam_time);
        // Any "89:5x" shows the countdown began from 90 minutes, for example 89:59 down to 89:50.
        waitFor(() -> left.getText().toString().startsWith("剩余时间 89:5"));
        assertEquals(View.VISIBLE, work.findViewById(R.id.tv_commit).getVisibility());

        // typed answers are stored as they are typed
        ((EditText) question(work, 1).findViewById(R.id.et_first)).setText("基本类型");
        ((EditText) question(work, 1).findViewById(R.id.et_second)).setText("引用类型");
        ((EditText) question(work, 2).findViewById(R.id.et_zg)).setText("封装、继承、多态");
        List<ExamListBean.TxarrBean> answers = ((ExamRcyAdapter) ((RecyclerView) work.findViewById(R.id.lv_exam)).getAdapter()).getData();
        // Question 1's two blanks are joined with a comma in field order.
        assertEquals("基本类型,引用类型", answers.get(1).getMyAnswer());
        assertEquals("封装、继承、多态", answers.get(2).getMyAnswer());
    }
}
