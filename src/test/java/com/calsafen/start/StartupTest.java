/*
 * Checks where SplashActivity sends the user; routeFromSplash builds the splash screen and returns
 * the class name of the next activity it starts. A first run goes to the welcome guide, whose
 * enter button stores first_open and opens login. A saved teacher, or a student with a phone, goes
 * to the main screen. A student without a phone, or no stored user, goes to login. With an expired
 * session the main screen opens and login then opens over it in a cleared task.
 */
package com.calsafen.start;

import android.app.Activity;
import android.content.Intent;

import com.calsafen.AppTestBase;
import com.calsafen.R;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.ui.MainActivity;
import com.calsafen.common.ui.SplashActivity;
import com.calsafen.common.ui.WelcomeGuideActivity;
import com.calsafen.common.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A1: start-up routing from the launcher. */
public class StartupTest extends AppTestBase {

    private String routeFromSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return nextScreen(splash);
    }

    @Test
    public void firstRunShowsTheGuideWhichGoesOnToLogin() {
        assertEquals(WelcomeGuideActivity.class.getName(), routeFromSplash());
        WelcomeGuideActivity guide = Robolectric.buildActivity(WelcomeGuideActivity.class).setup().get();
        guide.findViewById(R.id.btn_enter).performClick();
        // Tapping enter must have stored first_open before login is started.
        assertTrue(SpUtils.getBoolean(guide, "first_open"));
        assertEquals(LoginActivity.class.getName(), nextScreen(guide));
    }

    @Test
    public void savedTeacherAndStudentWithPhoneGoToMainAfterARestart() {
        loginAs("teacher");
        assertEquals(MainActivity.class.getName(), routeFromSplash());
        loginAs("student");
        // The student's phone is read from DataProvider after loginAs, confirming this account has
        // one before routing.
        assertEquals("13800000001", DataProvider.getPhone());
        assertEquals(MainActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void studentWithoutPhoneOrNobodyGoesToLogin() {
        loginAs("newstudent");
        assertEquals(LoginActivity.class.getName(), routeFromSplash());
        // Clears the stored user id and reruns the application's onCreate so that it reads the
        // emptied value again.
        SpUtils.setString(app(), "userId", "");
        app().onCreate();
        assertEquals(LoginActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void expiredSessionSends316ToLogin() {
        loginAs("teacher");
        SpUtils.setString(app(), "sessionId", "expired");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the main screen opens at once; the answer, which may come within the same idle, opens
        // login over it in a cleared task
        Map<String, Intent> started = new HashMap<>();
        // Drains every started intent on each check and keeps them by class name, because both can
        // arrive within one idle and getNextStartedActivity returns each intent only once.
        waitFor(() -> {
            for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
                started.put(next.getComponent().getClassName(), next);
            }
            return started.size() == 2;
        });
        assertTrue(started.containsKey(MainActivity.class.getName()));
        // Masks the flags to test for FLAG_ACTIVITY_CLEAR_TASK on the login intent.
        assertTrue((started.get(LoginActivity.class.getName()).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
