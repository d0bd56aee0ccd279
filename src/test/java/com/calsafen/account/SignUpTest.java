/*
 * Walks the sign-up screens without calling the server. RegActivity's next step starts
 * RegTwoActivity, where the test picks education levels in popups, flips the school switch, drags
 * the work wheel, sets a date and confirms a city, each time reading the chosen value back from
 * the screen's text. SendToMailActivity's resend button then counts down and resets. Popup
 * contents come from the latest popup Robolectric recorded and dialogs from the latest dialog, so
 * each pick is read right after the tap that opens it.
 */
package com.calsafen.account;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.ui.RegActivity;
import com.calsafen.common.ui.RegTwoActivity;
import com.calsafen.common.ui.SendToMailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A10: the sign-up wizard's screens and pickers, and the mail countdown. */
public class SignUpTest extends AccountTestBase {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static View popup() {
        // Only the most recently shown popup is returned, which holds because the test opens one
        // at a time.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        return popup.getContentView();
    }

    @Test
    public void wizardPickersAndMailCountdown() {
        RegActivity first = Robolectric.setupActivity(RegActivity.class);
        first.findViewById(R.id.btn_next_step).performClick();
        assertEquals(RegTwoActivity.class.getName(), nextScreen(first));

        // RegTwoActivity is set up fresh rather than from the started intent, so nothing from the
        // first screen is carried over.
        RegTwoActivity two = Robolectric.setupActivity(RegTwoActivity.class);
        two.findViewById(R.id.ll_edu_level).performClick();
        popup().findViewById(R.id.tv_shuo).performClick();
        assertEquals("硕士", text(two, R.id.tv_edu_level));
        two.findViewById(R.id.switch_button).performClick();
        // Turning the switch off also shows rl_no_school, whose second education-level row is
        // picked next.
        assertEquals("否", text(two, R.id.tv_isshcool));
        assertEquals(View.VISIBLE, two.findViewById(R.id.rl_no_school).getVisibility());
        two.findViewById(R.id.ll_edu_level1).performClick();
        popup().findViewById(R.id.tv_ben).performClick();
        assertEquals("本科", text(two, R.id.tv_edu_level1));

        two.findViewById(R.id.ll_work).performClick();
        View wheel = popup().findViewById(R.id.picker);
        // The same time is used as both down time and event time for the two events.
        long t = SystemClock.uptimeMillis();
        // Pressing at y=300 and moving to y=270, thirty pixels up and with no ACTION_UP, is
        // expected to move the wheel from the first entry to the one at index 1 and write it to
        // tv_work at once.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 270, 0));
        assertEquals(two.getResources().getStringArray(R.array.work)[1], text(two, R.id.tv_work));

        two.findViewById(R.id.tv_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, so month 2 is March and the expected text is
        // 2000-03-05.
        date.updateDate(2000, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the dialog's button posted, so the date listener has updated tv_date
        // before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("2000-03-05", text(two, R.id.tv_date));

        two.findViewById(R.id.ll_local).performClick();
        android.view.ViewGroup city = (android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The city dialog's confirm button is found by its text, and only a result longer than two
        // characters is checked, without naming a city.
        findText(city, "确定").performClick();
        assertTrue(text(two, R.id.tv_city).length() > 2);

        two.findViewById(R.id.btn_next_step).performClick();
        assertEquals(SendToMailActivity.class.getName(), nextScreen(two));
        SendToMailActivity mail = Robolectric.setupActivity(SendToMailActivity.class);
        assertTrue(text(mail, R.id.tv_mid).contains("邮箱发送了一封验证邮件"));
        // After 10 seconds of looper time the button shows the seconds left; after 55 more, 65 in
        // all, the countdown has ended and the text has reset.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(text(mail, R.id.btn_getcode).endsWith(" S重新发送"));
        ShadowLooper.idleMainLooper(55, TimeUnit.SECONDS);
        assertEquals("重新获取验证码", text(mail, R.id.btn_getcode));
    }

    /**
     * Depth-first search that returns the first view, in child order, whose text matches exactly,
     * or null if none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
