/*
 * Drives the discussion tab of course 1 through a whole topic life cycle: a topic is added from
 * the tab's add button, edited from its row's swipe menu, then deleted. Add and edit both go
 * through AddDiscussActivity, built from the intent the course screen started, and send hands a
 * result back to the course screen before the test waits on the tab's list. Each step reads row 0,
 * so the assertions expect a new or edited topic at the top of the list.
 */
package com.calsafen.teacher;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.calsafen.R;
import com.calsafen.common.domain.TeacherDiscussBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** D8: the discussion topics of a course: list, add, edit, delete. */
public class DiscussTopicTest extends TeacherTestBase {

    /**
     * Returns an empty string for a row past the end, so waits can poll a list that is still short
     * or empty without an index error.
     */
    private static String content(ListView list, int row) {
        return row < list.getAdapter().getCount() ? ((TeacherDiscussBean.ListBean) list.getAdapter().getItem(row)).getContent() : "";
    }

    private static void send(TeacherCourseActivity screen, Intent next, String content) {
        AddDiscussActivity add = Robolectric.buildActivity(AddDiscussActivity.class, next).setup().get();
        ((EditText) add.findViewById(R.id.et_comment)).setText(content);
        add.findViewById(R.id.tv_send).performClick();
        waitFor(add::isFinishing);
        // Delivers a cancelled result with no data for the request that opened the add screen; the
        // waits after each send expect the list to have changed after this.
        shadowOf(screen).receiveResult(next, Activity.RESULT_CANCELED, null);
    }

    @Test
    public void addEditAndDeleteATopic() {
        TeacherCourseActivity screen = openCourse(1);
        View tab = tab(screen, TeacherDiscussFragment.class).getView();
        ListView list = tab.findViewById(R.id.lv_discuss);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int count = list.getAdapter().getCount();
        tab.findViewById(R.id.tv_add_discuss).performClick();
        Intent next = nextStarted(screen);
        // "1" is the mode the add button starts the screen with, and "2" the mode the edit menu
        // item starts it with below.
        assertEquals("1", next.getStringExtra("addoredit"));
        send(screen, next, "说说异常处理的好习惯");
        waitFor(() -> list.getAdapter().getCount() == count + 1 && "说说异常处理的好习惯".equals(content(list, 0)));

        menu(list, 0, "编辑");
        next = nextStarted(screen);
        assertEquals("2", next.getStringExtra("addoredit"));
        assertEquals("说说异常处理的好习惯", next.getStringExtra("content"));
        send(screen, next, "说说异常处理的坏习惯");
        waitFor(() -> "说说异常处理的坏习惯".equals(content(list, 0)));

        menu(list, 0, "删除");
        // The count must drop back to what it was before the add, with the toast as the sign that
        // the delete has finished.
        waitFor(() -> list.getAdapter().getCount() == count && "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(content(list, 0).contains("异常处理"));
    }
}
