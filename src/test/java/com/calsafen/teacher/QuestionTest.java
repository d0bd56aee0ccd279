/*
 * Tests the questions tab of the teacher's course screen: opening a question's thread and replying
 * to it, the empty view of a course with no questions, and paging through a long list. Questions
 * are put straight into the store with ask and removed with forget in a finally block, so courses
 * 3 and 6 are left as they were. Pull refresh and load more go through the tab's RefreshLayout.
 * closed waits out the header or footer between them, so the next autoRefresh or autoLoadmore can
 * be accepted.
 */
package com.calsafen.teacher;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.calsafen.R;
import com.calsafen.common.domain.TeacherDiscussBean;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.student.MyProActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D7: the students' questions of a course and the teacher's reply. */
public class QuestionTest extends TeacherTestBase {

    private static ListView questions(TeacherCourseActivity screen) {
        ListView list = tab(screen, StuProFragment.class).getView().findViewById(R.id.lv_pro);
        // Waits for the first loaded rows, so callers can read row 0 straight away.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    private static RefreshLayout pull(TeacherCourseActivity screen) {
        return tab(screen, StuProFragment.class).getView().findViewById(R.id.refreshLayout);
    }

    /** Lets the refresh header or footer close, two seconds after it opened. */
    private static void closed() {
        // 2100 ms is the two seconds plus a margin, run on the main looper so that the delayed
        // close actually runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    /** Questions a student asks in the course, to be taken out again with forget. */
    private static List<JsonObject> ask(int courseId, int count) {
        // Each insert returns the stored object with its "id", which forget later reads; numbering
        // starts at 1, so contents run from 问题1 to 问题count.
        List<JsonObject> asked = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("courseId", courseId);
            d.addProperty("userId", 1);
            d.addProperty("userName", "张小明");
            d.addProperty("parentId", -1);
            d.addProperty("type", 1);
            d.addProperty("content", "问题" + i);
            d.addProperty("createTime", "2024-03-01 10:00:00");
            asked.add(store().insert("discussions", d));
        }
        return asked;
    }

    private static void forget(List<JsonObject> asked) {
        for (JsonObject d : asked) {
            store().remove("discussions", d.get("id").getAsInt());
        }
    }

    /**
     * Looks a question up by id rather than by row, so the check does not depend on row order;
     * returns null when the id is not listed.
     */
    private static TeacherDiscussBean.ListBean question(ListView list, int id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TeacherDiscussBean.ListBean q = (TeacherDiscussBean.ListBean) list.getAdapter().getItem(i);
            if (q.getId() == id) {
                return q;
            }
        }
        return null;
    }

    @Test
    public void teacherRepliesToAQuestion() {
        TeacherCourseActivity screen = openCourse(1);
        ListView list = questions(screen);
        TeacherDiscussBean.ListBean first = (TeacherDiscussBean.ListBean) list.getAdapter().getItem(0);
        // A refresh is started before the row is tapped, so the tap happens while the list
        // reloads; the row-0 question read above must still be the one opened.
        pull(screen).autoRefresh();
        shadowOf(list).performItemClick(0);
        Intent next = nextStarted(screen);
        assertEquals(MyProActivity.class.getName(), next.getComponent().getClassName());
        // The thread screen gets the question id and the course id as strings.
        assertEquals("" + first.getId(), next.getStringExtra("proId"));
        assertEquals("1", next.getStringExtra("courseId"));
        MyProActivity thread = Robolectric.buildActivity(MyProActivity.class, next).setup().get();
        ((EditText) thread.findViewById(R.id.et_replay)).setText("请先看第一章第二节");
        thread.findViewById(R.id.tv_send).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A newly opened course screen loads its questions again, so the reply count seen there
        // shows whether the reply was stored.
        ListView again = questions(openCourse(1));
        assertEquals(first.getSubCount() + 1, question(again, first.getId()).getSubCount());
    }

    @Test
    public void courseWithoutQuestionsSaysSo() {
        TeacherCourseActivity screen = openCourse(3);
        View tab = tab(screen, StuProFragment.class).getView();
        // Course 3 starts with no questions, so its empty view shows before anything is asked.
        waitFor(() -> tab.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        List<JsonObject> asked = ask(3, 1);
        try {
            pull(screen).autoRefresh();
            // After one question is added, a refresh must show the list and hide the empty view.
            waitFor(() -> tab.findViewById(R.id.lv_pro).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, tab.findViewById(R.id.tv_nodata).getVisibility());
        } finally {
            forget(asked);
        }
    }

    @Test
    public void morePagesFollowOnAfterAFailedPageAndAfterARefresh() {
        // 25 questions fill more than two pages of ten.
        List<JsonObject> asked = ask(6, 25);
        try {
            TeacherCourseActivity screen = openCourse(6);
            ListView list = questions(screen);
            RefreshLayout pull = pull(screen);
            // Points the service address at a port that refuses connections, so the next load more
            // fails.
            SpUtils.setString(app(), "serviceIot", "http://127.0.0.1:1/");
            pull.autoLoadmore();
            chooseServer();
            idleFor(500); // the refused page's answer
            closed();
            // assertTrue checks that a new load more is accepted after the failed page.
            assertTrue(pull.autoLoadmore());
            waitFor(() -> list.getAdapter().getCount() > 10);
            // With pages of ten and the newest question first, as this assertion expects, rows 0
            // to 9 hold 问题25 down to 问题16, so row 10 is 问题15. If the failed page had moved the
            // page number on, a different question would be at row 10.
            assertEquals("问题15", ((TeacherDiscussBean.ListBean) list.getAdapter().getItem(10)).getContent());
            closed();
            assertTrue(pull.autoRefresh());
            // A refresh must drop back to exactly the first page.
            waitFor(() -> list.getAdapter().getCount() == 10);
            closed();
            assertTrue(pull.autoLoadmore());
            waitFor(() -> list.getAdapter().getCount() > 10);
            // The same question at row 10 shows that load more after a refresh starts again from
            // the second page.
            assertEquals("问题15", ((TeacherDiscussBean.ListBean) list.getAdapter().getItem(10)).getContent());
        } finally {
            forget(asked);
        }
    }
}
