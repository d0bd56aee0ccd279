/*
 * Tests of the main shell for each account. They check the study and message tab fragments for
 * students and teachers, and the back press prompt. They also check the unread badge, its "99+"
 * cap and its hiding. The last test checks the settings stored on start and a push notification.
 * Tapping it opens the message tab once, and later resumes keep the tab the user picked.
 */
package com.calsafen.main;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import com.calsafen.R;
import com.calsafen.common.fragment.MessageFragment;
import com.calsafen.common.mpush.MPush;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.student.StudyFragment;
import com.calsafen.teacher.ClassFragment;
import com.calsafen.teacher.TeacherMessageFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B1 the shell's tabs, B2 the unread badge, B5 start-up housekeeping and the push. */
public class MainShellTest extends MainTestBase {

    @Test
    public void studentShellHasStudyAndMessageTabsAndBackAsksAgain() {
        start("student", false);
        assertEquals("学习", text(main, R.id.tv_study));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof StudyFragment);
        tab(R.id.ll_message, "talent");
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("talent") instanceof MessageFragment);
        // The first back press only shows the prompt to press again.
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teacherShellHasCourseAndTeacherMessageTabs() {
        start("teacher", false);
        assertEquals("课程", text(main, R.id.tv_study));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ClassFragment);
        tab(R.id.ll_message, "talent");
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("talent") instanceof TeacherMessageFragment);
    }

    @Test
    public void badgeShowsTheUnreadCount() {
        start("homestudent", false);
        View badge = main.findViewById(R.id.message_num);
        // The homestudent account has three unread messages on the server.
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "3".equals(text(main, R.id.message_num)));
        main.setMessageCount(150);
        // Counts over 99 show as "99+".
        assertEquals("99+", text(main, R.id.message_num));
    }

    @Test
    public void badgeIsHiddenWithoutUnreadMessages() {
        start("quietstudent", false);
        main.setMessageCount(5);
        // onClick fetches the count again; the quietstudent account has no unread messages, so the
        // count of 5 set before is replaced and the badge hides.
        main.onClick();
        waitFor(() -> main.findViewById(R.id.message_num).getVisibility() == View.GONE);
    }

    @Test
    public void startUpStoresSettingsAndAPushOpensTheMessageTab() {
        // Granting phone-state access lets the start-up steps that need it run.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        com.calsafen.common.ui.MainActivity.IS_OPEN = true; // as in a new process
        start("student", false);
        // configTime is stored in milliseconds: 30 × 60 × 1000 = 1,800,000.
        waitFor(() -> SpUtils.getInt(app(), "configTime") == 30 * 60 * 1000
                && SpUtils.getInt(app(), "configVideoTime") == 60 && "300".equals(SpUtils.getString(app(), "mookconfig")));
        assertTrue(SpUtils.getBoolean(app(), "mookconfigistrue"));

        MPush.I.onReceivePush(null, "{\"title\":\"新消息\",\"content\":\"李老师发来一条消息\",\"nid\":7}"
                .getBytes(StandardCharsets.UTF_8), 7);
        assertTrue(shadowOf(app()).getBroadcastIntents().stream().anyMatch(i -> "lexun.message".equals(i.getAction())));
        Notification n = shadowOf(app().getSystemService(NotificationManager.class)).getNotification(7);
        assertEquals("李老师发来一条消息", shadowOf(n).getContentText().toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        // The tap intent carries flag 2, which the shell reads to open the message tab.
        assertEquals(2, tap.getIntExtra("flag", 0));

        controller.newIntent(tap);
        // Pausing and resuming after newIntent lets onResume handle the tap's flag; the idle runs
        // what it posts.
        controller.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("talent").isVisible());

        // the push opened the message tab once: back from another screen, the chosen tab stays
        tab(R.id.ll_home, "homepage");
        // A second resume must not switch back to the message tab once the user chose the home
        // tab.
        controller.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("homepage").isVisible());
    }
}
