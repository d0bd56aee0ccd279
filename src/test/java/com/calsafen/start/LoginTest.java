/*
 * Covers the login screen. open sets first_open and builds LoginActivity, and login types an
 * account and a password and taps the login button. The tests pick the second of two servers from
 * the popup and check its stored address, name and label. Login is refused without a server or
 * with an empty password, and a wrong password shows the notice. A teacher is routed to the main
 * screen and a student without a phone to phone binding, with the splash image details stored.
 */
package com.calsafen.start;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calsafen.AppTestBase;
import com.calsafen.R;
import com.calsafen.common.ui.BindPhoneActivity;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.ui.MainActivity;
import com.calsafen.common.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A2 and A3: choosing a server and logging in with a password. */
public class LoginTest extends AppTestBase {

    private LoginActivity open() {
        // Stored before the activity is built so the flag is already set when the screen is
        // created.
        SpUtils.setBoolean(app(), "first_open", true);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void login(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_psd)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void choosingAServerStoresItsAddressWithATrailingSlash() {
        LoginActivity login = open();
        // The server list arrives after the screen opens; the popup is opened only once the list
        // has been stored.
        waitFor(() -> !SpUtils.getString(app(), "servicelist").isEmpty());
        login.findViewById(R.id.tv_notice_client).performClick();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.lv_service);
        // Measured and laid out by hand so the RecyclerView has row views for getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        // The chosen server's address is stored with a trailing slash, as base() followed by lab/.
        assertEquals(base() + "lab/", SpUtils.getString(app(), "serviceIot"));
        assertEquals("实验学校", SpUtils.getString(app(), "serviceName"));
        assertEquals("实验学校", ((TextView) login.findViewById(R.id.tv_choose_client)).getText().toString());
    }

    @Test
    public void loginNeedsAServerAndBothFields() {
        LoginActivity login = open();
        login(login, "student", "123456");
        // No server has been chosen yet in this test, so the server check comes before any field
        // check.
        assertEquals("请先选择服务器!", ShadowToast.getTextOfLatestToast());
        chooseServer();
        login(login, "student", "");
        // An empty password gets the same toast as a wrong one, and no activity is started.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndTheNotice() {
        chooseServer();
        LoginActivity login = open();
        login(login, "student", "wrong");
        waitFor(() -> login.findViewById(R.id.tv_notice).getVisibility() == View.VISIBLE);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A failed login stores no user id, so the key still reads as an empty string.
        assertEquals("", SpUtils.getString(app(), "userId"));
    }

    @Test
    public void teacherLogsInToMainAndStudentWithoutPhoneToBindPhone() {
        chooseServer();
        LoginActivity login = open();
        login(login, "teacher", "123456");
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        // The teacher is stored with user type 4.
        assertEquals(4, SpUtils.getInt(app(), "usertype"));
        assertEquals("teacher", SpUtils.getString(app(), "name"));
        // A second login screen is built for the next account, because the first one has already
        // started the main screen.
        LoginActivity second = open();
        login(second, "newstudent", "123456");
        assertEquals(BindPhoneActivity.class.getName(), nextScreen(second));
        // The splash name is stored only after a later answer, so the test waits for it; the
        // splash address is stored as a relative path.
        waitFor(() -> "start.png".equals(SpUtils.getString(app(), "splashname")));
        assertEquals("upload/splash/start.png", SpUtils.getString(app(), "splashurl"));
    }
}
