/*
 * Drives the feedback form. Each tap of send while the next field is empty shows that field's
 * toast, and the loop then fills that field, so three taps walk the title, content and contact
 * checks in order. With every field set, a send under a made-up session opens login and keeps the
 * form open. Restoring the saved session makes the next send succeed and close the screen.
 */
package com.calsafen.mine;

import android.widget.EditText;

import com.calsafen.AppTestBase;
import com.calsafen.R;
import com.calsafen.common.ui.FeedBackActivity;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** B14: feedback with its three empty-field checks, then sent (not with an expired session). */
public class FeedBackTest extends AppTestBase {

    @Test
    public void eachFieldIsCheckedThenTheAdviceIsSent() {
        loginAs("student");
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        String[] toasts = {"请输入标题", "请输入内容", "请输入联系方式"};
        int[] fields = {R.id.et_title, R.id.et_comment, R.id.et_phone};
        // On pass i the first i fields are already filled, so the toast names field i; for
        // example, pass 1 expects the content toast.
        for (int i = 0; i < 3; i++) {
            screen.findViewById(R.id.tv_send).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            ((EditText) screen.findViewById(fields[i])).setText("内容" + i);
        }
        assertFalse(screen.isFinishing());

        // with an expired session nothing is stored: the login screen opens, no success is shown
        String session = SpUtils.getString(app(), "sessionId");
        SpUtils.setString(app(), "sessionId", "expired");
        screen.findViewById(R.id.tv_send).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(screen));
        assertFalse(screen.isFinishing());
        // The latest toast is still the contact-field one from the loop, so no success message was
        // shown.
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());

        // Puts the saved session back so the next send goes out under it.
        SpUtils.setString(app(), "sessionId", session);
        screen.findViewById(R.id.tv_send).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(screen::isFinishing);
    }
}
