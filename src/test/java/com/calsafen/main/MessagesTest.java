/*
 * Exercises the message tab of MainActivity for the student account. It waits for the list, the
 * notice and the badge to fill, then reads one unread message through its popup and checks that
 * the badge count drops. Next it walks delete mode: a tap with nothing selected is refused, and a
 * checked message is deleted after confirmation. It ends on the system tab, reusing the list view
 * and badge found at the start.
 */
package com.calsafen.main;

import android.view.View;
import android.widget.ListView;

import com.calsafen.R;
import com.calsafen.common.domain.MsgListBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** B9 a student's messages: tabs, notice, reading one, and deleting with its check. */
public class MessagesTest extends MainTestBase {

    @Test
    public void readAndDeleteMessages() {
        start("student", false);
        View messages = tab(R.id.ll_message, "talent");
        ListView list = messages.findViewById(R.id.lv_message);
        // The list fills after the server answers, so the adapter may be null at first and is
        // checked before its count.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        waitFor(() -> !text(messages, R.id.tv_notice_content).isEmpty());
        assertNotEquals("暂无公告", text(messages, R.id.tv_notice_content));
        View badge = main.findViewById(R.id.message_num);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // The badge count before reading, for example 3, must become 2 afterwards; when it is 1
        // the badge is expected to be hidden instead of showing 0.
        int before = Integer.parseInt(text(main, R.id.message_num));

        // reading an unread message marks it read and lowers the badge
        int unread = -1;
        // Finds the first row whose status is 1; the unread < 0 part of the condition ends the
        // scan as soon as one is found.
        for (int i = 0; i < list.getAdapter().getCount() && unread < 0; i++) {
            if (((MsgListBean) list.getAdapter().getItem(i)).getStatus() == 1) {
                unread = i;
            }
        }
        final MsgListBean message = (MsgListBean) list.getAdapter().getItem(unread);
        // The view argument is null; the click handler opens the popup that latestPopup returns
        // below.
        list.performItemClick(null, unread, unread);
        View popup = latestPopup().getContentView();
        assertEquals(message.getTitle(), text(popup, R.id.tv_title));
        popup.findViewById(R.id.tv_know).performClick();
        // Status 3 is the value the message object must reach once tv_know is tapped, checked
        // together with the badge rule noted above.
        waitFor(() -> message.getStatus() == 3 && (before == 1 ? badge.getVisibility() == View.GONE
                : String.valueOf(before - 1).equals(text(main, R.id.message_num))));

        // delete mode: nothing chosen is refused, a chosen message goes
        messages.findViewById(R.id.tv_delete).performClick();
        // The first tap enters delete mode; this second tap, with nothing checked, must be refused
        // with the selection toast.
        messages.findViewById(R.id.tv_delete).performClick();
        assertEquals("请选择消息!", ShadowToast.getTextOfLatestToast());
        int count = list.getAdapter().getCount();
        // Measured and laid out by hand so the ListView has row views; without this, getChildAt(0)
        // has no child to tap.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.getChildAt(0).findViewById(R.id.cb_message).performClick();
        messages.findViewById(R.id.tv_delete).performClick();
        // Deleting asks for confirmation in a dialog, and its submit button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitFor(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getCount() == count - 1);

        // the system tab lists the other kind
        messages.findViewById(R.id.ll_sysmessage_root).performClick();
        // The same ListView is reloaded for the system tab, so the first row's creator name tells
        // the new list apart from the old one.
        waitFor(() -> list.getAdapter().getCount() >= 2 && "系统管理员".equals(((MsgListBean) list.getAdapter().getItem(0)).getCreatorName()));
    }
}
