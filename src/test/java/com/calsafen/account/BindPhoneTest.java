/*
 * Tests the phone-binding screen for a logged-in user. The user asks for a texted code, is refused
 * with a wrong code, then binds with the right one and reaches MainActivity with the new number
 * stored. A number already bound to another user is refused by the server, and a ten-digit number
 * leaves the send link unclickable. enter and sendCode are reused by ReBindPhoneTest.
 */
package com.calsafen.account;

import android.widget.EditText;

import com.calsafen.R;
import com.calsafen.common.ui.BindPhoneActivity;
import com.calsafen.common.ui.MainActivity;
import com.calsafen.common.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A6: binding a phone with a text-message code. */
public class BindPhoneTest extends AccountTestBase {

    /**
     * Both fields are overwritten on each call, so passing "" clears the code field.
     */
    static void enter(BindPhoneActivity screen, String phone, String code) {
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_passnum)).setText(code);
    }

    static void sendCode(BindPhoneActivity screen, String phone) {
        enter(screen, phone, "");
        screen.findViewById(R.id.tv_getnum).performClick();
        // Waits for any toast rather than a given text, because the answer comes back from
        // OkHttp's threads; the caller then asserts which text it was.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void bindsThePhoneWithTheTextedCode() {
        loginAs("bindstudent");
        BindPhoneActivity screen = Robolectric.setupActivity(BindPhoneActivity.class);
        assertEquals("绑定手机号码", ((android.widget.TextView) screen.findViewById(R.id.title)).getText().toString());
        sendCode(screen, "13700000141");
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        String code = lastCode("13700000141");
        // Picks a code that surely differs from the texted one: 222222 if the texted code is
        // 111111, otherwise 111111.
        enter(screen, "13700000141", code.equals("111111") ? "222222" : "111111");
        screen.findViewById(R.id.btn_sure).performClick();
        // Only the server's refusal toast ends this wait, so the wrong code must reach the server
        // rather than be stopped on the screen.
        waitFor(() -> "验证码输入错误".equals(ShadowToast.getTextOfLatestToast()));
        enter(screen, "13700000141", code);
        screen.findViewById(R.id.btn_sure).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(screen));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13700000141", SpUtils.getString(app(), "phone"));
    }

    @Test
    public void aPhoneBoundToAnotherUserOrOfWrongLengthIsRefused() {
        loginAs("bindstudent");
        BindPhoneActivity screen = Robolectric.setupActivity(BindPhoneActivity.class);
        sendCode(screen, "13800000001");
        assertEquals("该手机号已经被绑定", ShadowToast.getTextOfLatestToast());
        // Clearing the latest toast lets the later assertNull show that tapping the disabled link
        // made no toast at all.
        ShadowToast.reset();
        enter(screen, "1370000014", "");
        assertFalse(screen.findViewById(R.id.tv_getnum).isClickable());
        screen.findViewById(R.id.tv_getnum).performClick();
        // Runs the work posted on the main looper, so a toast that the click might cause would
        // already exist before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
