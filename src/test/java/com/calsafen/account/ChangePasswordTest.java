/*
 * Tests the change-password screen for a student and a teacher account. send fills the three
 * password fields of a new RePsdActivity and taps send. The tests then check the toast, whether
 * the screen finishes, and which password the backend accepts through a direct login. Checks made
 * on the screen are asserted at once, while answers from the server are waited for.
 */
package com.calsafen.account;

import android.widget.EditText;

import com.calsafen.R;
import com.calsafen.common.ui.RePsdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A9: changing the password from the Mine tab, student and teacher, with its checks. */
public class ChangePasswordTest extends AccountTestBase {

    /**
     * Each call sets up a new activity, so no field text or state carries over between the calls
     * in inputChecks.
     */
    private RePsdActivity send(String old, String password, String again) {
        RePsdActivity screen = Robolectric.setupActivity(RePsdActivity.class);
        ((EditText) screen.findViewById(R.id.et_psd)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new_psd)).setText(password);
        ((EditText) screen.findViewById(R.id.et_sure_psd)).setText(again);
        screen.findViewById(R.id.tv_send).performClick();
        return screen;
    }

    @Test
    public void studentAndTeacherChangeTheirPassword() {
        // loginAs for the second account overwrites the stored user and restarts the app state, so
        // each pass works as its own account.
        for (String account : new String[]{"pwdstudent", "pwdteacher"}) {
            loginAs(account);
            RePsdActivity screen = send("123456", "abc789", "abc789");
            // The screen finishing marks the server's acceptance; only after that are the new and
            // old passwords tried.
            waitFor(screen::isFinishing);
            assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
            assertTrue(canLogin(account, "abc789"));
            assertFalse(canLogin(account, "123456"));
        }
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        loginAs("phonestudent");
        RePsdActivity screen = send("654321", "abc789", "abc789");
        waitFor(() -> "请输入正确的密码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertTrue(canLogin("phonestudent", "123456"));
    }

    @Test
    public void inputChecks() {
        loginAs("phonestudent");
        // Each toast is asserted straight after the click without waiting, so every one of these
        // checks is expected before any request is sent.
        send("", "abc789", "abc789");
        assertEquals("请输入当前密码", ShadowToast.getTextOfLatestToast());
        send("123456", "", "");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        // A two-character new password gets the same toast as a wrong old password.
        send("123456", "ab", "ab");
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        send("123456", "abc789", "");
        assertEquals("请确认您的新密码", ShadowToast.getTextOfLatestToast());
        send("123456", "abc789", "abc780");
        assertEquals("请确认密码一致", ShadowToast.getTextOfLatestToast());
    }
}
