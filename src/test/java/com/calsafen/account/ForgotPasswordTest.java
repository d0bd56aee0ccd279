/*
 * Tests the forgot-password flow. ForgetPassActivity sends a texted code for a phone, then checks
 * the image captcha taken from CodeView's instance and the texted code before it starts
 * ChangePassActivity. That screen is built from the started intent so its extras carry on, and a
 * matching new password leads back to LoginActivity and works at the next login. The second test
 * walks the refusals in order: a ten-digit phone, an unbound phone, a wrong captcha, and no code
 * requested yet.
 */
package com.calsafen.account;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.calsafen.R;
import com.calsafen.common.ui.ChangePassActivity;
import com.calsafen.common.ui.ForgetPassActivity;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.views.CodeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A8: forgot password, with the image captcha and a texted code, then the new password. */
public class ForgotPasswordTest extends AccountTestBase {

    /**
     * All three fields are overwritten on each call, so unused ones are cleared by passing "".
     */
    private static void fill(ForgetPassActivity screen, String phone, String captcha, String code) {
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_image_code)).setText(captcha);
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
    }

    /**
     * Waits for the exact text, because some of these toasts come from the server's answer on
     * another thread.
     */
    private static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resetsThePasswordForTheNextLogin() {
        chooseServer();
        ForgetPassActivity screen = Robolectric.setupActivity(ForgetPassActivity.class);
        fill(screen, "13700000043", "", "");
        Button send = screen.findViewById(R.id.btn_send_code);
        send.performClick();
        toast("发送成功");
        // After a successful send the button is disabled and shows a countdown whose text ends in
        // the seconds unit.
        assertFalse(send.isClickable());
        assertTrue(send.getText().toString().endsWith("秒"));
        // The captcha is entered in lower case, so this step expects the screen's captcha
        // comparison to ignore case.
        fill(screen, "13700000043", CodeView.getInstance().getCode().toLowerCase(), lastCode("13700000043"));
        screen.findViewById(R.id.btn_next_step).performClick();
        Intent next = nextStarted(screen);
        assertEquals(ChangePassActivity.class.getName(), next.getComponent().getClassName());

        // Building from next keeps the extras ForgetPassActivity put into the intent.
        ChangePassActivity change = Robolectric.buildActivity(ChangePassActivity.class, next).setup().get();
        ((EditText) change.findViewById(R.id.et_new_pass)).setText("new12345");
        ((EditText) change.findViewById(R.id.et_second_pass)).setText("new12346");
        change.findViewById(R.id.btn_commit).performClick();
        // The mismatch toast is asserted without waiting, so this check is expected on the screen
        // before any request.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_second_pass)).setText("new12345");
        change.findViewById(R.id.btn_commit).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(change));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The new password is tried for forgetstudent, the account this test expects 13700000043
        // to belong to.
        assertTrue(canLogin("forgetstudent", "new12345"));
    }

    @Test
    public void checksThePhoneTheCaptchaAndTheCode() {
        chooseServer();
        ForgetPassActivity screen = Robolectric.setupActivity(ForgetPassActivity.class);
        // Ten digits, one short of a full mobile number, so the phone check refuses it before
        // anything is sent.
        fill(screen, "1370000004", "", "");
        screen.findViewById(R.id.btn_send_code).performClick();
        toast("请输入正确的手机号码");
        fill(screen, "13711112222", "", "");
        screen.findViewById(R.id.btn_send_code).performClick();
        toast("该手机号未绑定账户");
        String captcha = CodeView.getInstance().getCode();
        // The code 123456 was never requested, so the captcha alone decides the first refusal and
        // the missing request decides the second.
        fill(screen, "13700000043", captcha + "x", "123456");
        screen.findViewById(R.id.btn_next_step).performClick();
        toast("验证码错误");
        fill(screen, "13700000043", captcha, "123456");
        screen.findViewById(R.id.btn_next_step).performClick();
        toast("请获取短信验证码");
    }
}
