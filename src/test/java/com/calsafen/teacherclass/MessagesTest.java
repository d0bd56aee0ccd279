/*
 * Opens MainActivity on its messages tab and checks the message list and the notice text. Opening
 * an unread message must start its detail screen and clear its unread mark, and deleting needs a
 * selection and a confirmation before one row goes. Rows are inspected through views built new
 * from the adapter, so each check reads the adapter's current data.
 */
package com.calsafen.teacherclass;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.calsafen.R;
import com.calsafen.common.ui.MainActivity;
import com.calsafen.teacher.TeacherMessageDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** D19: the teacher's messages tab lists messages and the notice, opens (reads) and deletes them. */
public class MessagesTest extends TeacherTestBase {

    @Test
    public void readAndDeleteMessages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_message).performClick();
        waitFor(() -> main.findViewById(R.id.lv_message) != null);
        View tab = main.findViewById(R.id.lv_message).getRootView();
        ListView list = main.findViewById(R.id.lv_message);
        waitFor(() -> list.getAdapter() != null && list.getCount() >= 3);
        waitFor(() -> "寒假放假安排：1月20日起放假。".equals(text(tab, R.id.tv_notice_content)));
        int count = list.getCount();

        int unread = -1;
        // The loop condition ends the search at the first row whose unread mark is visible.
        for (int i = 0; i < count && unread < 0; i++) {
            if (list.getAdapter().getView(i, null, list).findViewById(R.id.iv_isread).getVisibility() == View.VISIBLE) {
                unread = i;
            }
        }
        final int row = unread;
        clearStarted(main);
        // The row index is passed as both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent open = nextStarted(main);
        assertEquals(TeacherMessageDetailActivity.class.getName(), open.getComponent().getClassName());
        // The click must also clear the unread mark in the list's data, not just start the detail
        // screen.
        waitFor(() -> list.getAdapter().getView(row, null, list).findViewById(R.id.iv_isread).getVisibility() == View.GONE);
        TeacherMessageDetailActivity detail = Robolectric.buildActivity(TeacherMessageDetailActivity.class, open).setup().get();
        // The detail screen shows the content it was started with.
        assertEquals(open.getStringExtra("content"), text(detail, R.id.tv_content));

        main.findViewById(R.id.tv_delete).performClick();
        // After these two taps with no box ticked, delete refuses with a toast.
        main.findViewById(R.id.tv_delete).performClick();
        assertEquals("请选择消息!", ShadowToast.getTextOfLatestToast());
        list.getAdapter().getView(0, null, list).findViewById(R.id.cb_message).performClick();
        main.findViewById(R.id.tv_delete).performClick();
        // The delete only runs once the confirm dialog's submit button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitFor(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The list must shrink by exactly the one ticked row.
        waitFor(() -> list.getCount() == count - 1);
    }
}
