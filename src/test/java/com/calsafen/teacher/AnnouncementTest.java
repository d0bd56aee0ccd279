/*
 * Tests the teacher's announcement tab on a course screen opened with openCourse: listing,
 * publishing through AddPublicColumnActivity, and editing and deleting through the row menu. It
 * also covers a delete the server refuses. send() builds the publish screen from the intent the
 * tab started, fills and submits it, and waits until it finishes. It then hands RESULT_CANCELED
 * back to the course screen before the test waits for the list to change. A new announcement is
 * expected at the end of the list.
 */
package com.calsafen.teacher;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.calsafen.R;
import com.calsafen.common.domain.TeacherPublicColumnBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** D6: a course's announcements: list, publish, edit, delete, and the publish screen's checks. */
public class AnnouncementTest extends TeacherTestBase {

    /**
     * Returns "" for a row past the end, so a wait on a title can poll while the list is still
     * short without an index error.
     */
    private static String title(ListView list, int row) {
        return row < list.getAdapter().getCount() ? ((TeacherPublicColumnBean.CalistBean) list.getAdapter().getItem(row)).getTitle() : "";
    }

    /** Fills the publish screen opened by the tab, sends it and hands its end back to the tab. */
    private static void send(TeacherCourseActivity screen, Intent next, String title, String content) {
        AddPublicColumnActivity add = Robolectric.buildActivity(AddPublicColumnActivity.class, next).setup().get();
        ((EditText) add.findViewById(R.id.et_title)).setText(title);
        ((EditText) add.findViewById(R.id.et_comment)).setText(content);
        add.findViewById(R.id.tv_send).performClick();
        // Submitting is asynchronous; the screen finishing is what the test waits on, and the
        // latest toast must then be the success text.
        waitFor(add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        shadowOf(screen).receiveResult(next, Activity.RESULT_CANCELED, null);
    }

    @Test
    public void publishEditAndDelete() {
        TeacherCourseActivity screen = openCourse(1);
        ListView list = tab(screen, TeacherPublicColumnFragment.class).getView().findViewById(R.id.lv_public);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int count = list.getAdapter().getCount();
        tab(screen, TeacherPublicColumnFragment.class).getView().findViewById(R.id.tv_add_public).performClick();
        Intent next = nextStarted(screen);
        // The add button starts the screen with addoredit "1". The edit menu below passes "2"
        // together with the old content.
        assertEquals("1", next.getStringExtra("addoredit"));
        send(screen, next, "期中安排", "第九周期中测验");
        // Right after the result, the list's own count must equal its adapter's, so it never shows
        // rows the adapter has dropped.
        assertEquals(list.getAdapter().getCount(), list.getCount());
        waitFor(() -> list.getAdapter().getCount() == count + 1);
        // With count rows before, the new announcement sits at index count; for example, 3 rows
        // put it at index 3.
        int row = count;
        assertEquals("期中安排", title(list, row));

        menu(list, row, "编辑");
        next = nextStarted(screen);
        assertEquals("2", next.getStringExtra("addoredit"));
        assertEquals("第九周期中测验", next.getStringExtra("content"));
        send(screen, next, "期中安排(改)", "第十周期中测验");
        waitFor(() -> "期中安排(改)".equals(title(list, row)));

        menu(list, row, "删除");
        // The toast and the shrink are polled together. A freshly opened course screen then
        // confirms the delete reached the server.
        waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getCount() == count);
        ListView again = tab(openCourse(1), TeacherPublicColumnFragment.class).getView().findViewById(R.id.lv_public);
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() == count);
    }

    @Test
    public void aDeleteTheServerRefusesKeepsTheRow() {
        TeacherCourseActivity screen = openCourse(1);
        ListView list = tab(screen, TeacherPublicColumnFragment.class).getView().findViewById(R.id.lv_public);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int count = list.getAdapter().getCount();
        tab(screen, TeacherPublicColumnFragment.class).getView().findViewById(R.id.tv_add_public).performClick();
        send(screen, nextStarted(screen), "补课安排", "周六上午补课");
        waitFor(() -> "补课安排".equals(title(list, count)));
        // Removing the announcement from the store behind the tab makes the later delete hit a
        // missing id. The error toast shows and the row stays, leaving count + 1.
        store().remove("announcements", ((TeacherPublicColumnBean.CalistBean) list.getAdapter().getItem(count)).getId());
        menu(list, count, "删除");
        waitFor(() -> "没有该公告".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count + 1, list.getAdapter().getCount());
    }

    @Test
    public void courseWithoutAnnouncementsSaysSo() {
        // Course 3 has no announcements, so the no-data text must show.
        TeacherCourseActivity screen = openCourse(3);
        android.view.View tab = tab(screen, TeacherPublicColumnFragment.class).getView();
        waitFor(() -> tab.findViewById(R.id.tv_nodata).getVisibility() == android.view.View.VISIBLE);
    }
}
