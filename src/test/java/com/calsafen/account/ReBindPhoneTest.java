/*
 * Tests changing and then removing the bound phone. ReBindPhoneActivity shows the number masked,
 * and its rebind link starts BindPhoneActivity with the extra rebind=come, which changes that
 * screen's title; the new number is bound with BindPhoneTest's helpers. A result sent back to the
 * first screen refreshes the masked number. Unbinding then opens LoginActivity, clears the stored
 * user, blanks the account's mobile on the server and leaves the old session refused.
 */
package com.calsafen.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.ui.BindPhoneActivity;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.ui.MainActivity;
import com.calsafen.common.ui.ReBindPhoneActivity;
import com.calsafen.common.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A7: changing the bound phone (through A6), then unbinding it, which logs out. */
public class ReBindPhoneTest extends AccountTestBase {

    private static String phoneShown(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString();
    }

    @Test
    public void changeThenUnbindThePhone() {
        loginAs("phonestudent");
        ReBindPhoneActivity screen = Robolectric.setupActivity(ReBindPhoneActivity.class);
        // The mask keeps the first three and last four of the eleven digits, so 13700000042 shows
        // as 137****0042.
        assertEquals("137****0042", phoneShown(screen));

        screen.findViewById(R.id.tv_rebind).performClick();
        Intent rebind = nextStarted(screen);
        assertEquals("come", rebind.getStringExtra("rebind"));
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, rebind).setup().get();
        assertEquals("更换手机号码", ((TextView) bind.findViewById(R.id.title)).getText().toString());
        BindPhoneTest.sendCode(bind, "13700000242");
        BindPhoneTest.enter(bind, "13700000242", lastCode("13700000242"));
        bind.findViewById(R.id.btn_sure).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(bind));
        // A cancelled result with no data is delivered for the rebind intent, and the screen is
        // still expected to show the new number.
        shadowOf(screen).receiveResult(rebind, Activity.RESULT_CANCELED, null);
        assertEquals("137****0242", phoneShown(screen));

        // Read before unbinding, which clears the stored session, so the old session can be tried
        // again afterwards.
        String session = SpUtils.getString(app(), "sessionId");
        screen.findViewById(R.id.tv_deleteBind).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(screen));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", SpUtils.getString(app(), "userId"));
        // A fresh login's user has an empty mobile, showing the server dropped the binding.
        assertEquals("", post("web/login", new FormBody.Builder().add("account", "phonestudent").add("password", "123456").build())
                .getAsJsonObject("data").getAsJsonObject("user").get("mobile").getAsString());
        assertEquals("316", post(session, "web/account/unbindMobile", new FormBody.Builder().build())
                .get("code").getAsString());
    }
}
