/*
 * Tests the Mine tab of the main screen. mine logs in, builds MainActivity and switches to the
 * mine fragment. It then drains every activity the main screen started by itself and returns the
 * fragment's view, keeping the activity in main for the checks that follow. The tests check that
 * each row opens its screen for a student and a teacher, that both switches flip their stored
 * settings and the cache clears, and that a picked picture is uploaded and fetched back from the
 * server. The last test checks that logging out clears the stored user.
 */
package com.calsafen.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calsafen.AppTestBase;
import com.calsafen.R;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.ui.AboutProActivity;
import com.calsafen.common.ui.CertificateActivity;
import com.calsafen.common.ui.FeedBackActivity;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.ui.MainActivity;
import com.calsafen.common.ui.ReBindPhoneActivity;
import com.calsafen.common.ui.RePsdActivity;
import com.calsafen.common.ui.StuInfoActivity;
import com.calsafen.common.ui.UsualProActivity;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.teacher.TeacherInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** B10 with the entries of A7, A9 and A11: the Mine tab of the main screen. */
public class MineTabTest extends AppTestBase {
    private MainActivity main;

    private View mine(String account) {
        loginAs(account);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        // Commits the fragment switch queued by the click before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // Empties the started-activity queue so nextScreen(main) afterwards sees only what a row
        // tap starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the main screen opened by itself
        }
        return main.getSupportFragmentManager().findFragmentByTag("mine").getView();
    }

    private static String text(View mine, int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    @Test
    public void studentRowsOpenTheirScreens() {
        View mine = mine("student");
        assertEquals("张小明", text(mine, R.id.username));
        assertEquals("示范学院", text(mine, R.id.tv_school));
        // rows and screens are parallel arrays: tapping rows[i] must start screens[i], checked one
        // tap at a time.
        int[] rows = {R.id.rl_stu_info, R.id.rl_my_book, R.id.rl_repsd, R.id.rl_rebind, R.id.rl_usual_pro,
                R.id.rl_feedback, R.id.rl_aboutpro};
        Class<?>[] screens = {StuInfoActivity.class, CertificateActivity.class, RePsdActivity.class,
                ReBindPhoneActivity.class, UsualProActivity.class, FeedBackActivity.class, AboutProActivity.class};
        for (int i = 0; i < rows.length; i++) {
            mine.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), nextScreen(main));
        }
    }

    @Test
    public void teacherProfileRowOpensTheArchive() {
        View mine = mine("teacher");
        // For a teacher account, the same row shows the teacher's label and opens the teacher's
        // screen.
        assertEquals("教师档案", text(mine, R.id.tv_stu_info));
        mine.findViewById(R.id.rl_stu_info).performClick();
        assertEquals(TeacherInfoActivity.class.getName(), nextScreen(main));
    }

    @Test
    public void switchesStoreTheVideoSettingsAndTheCacheIsCleared() throws Exception {
        // A 2048-byte file in the cache gives the clearing step something to remove.
        Files.write(new File(app().getCacheDir(), "old.bin").toPath(), new byte[2048]);
        View mine = mine("student");
        String[] keys = {"wifiplay", "fluency"};
        int[] switches = {R.id.switch_button, R.id.switch_button_video};
        for (int i = 0; i < 2; i++) {
            // Reads the stored value before the click, so the check holds whether the switch
            // starts on or off.
            boolean before = SpUtils.getBoolean(app(), keys[i]);
            mine.findViewById(switches[i]).performClick();
            assertEquals(!before, SpUtils.getBoolean(app(), keys[i]));
        }
        mine.findViewById(R.id.tv_cache).performClick();
        // After clearing, the cache size label must read 0B.
        assertEquals("0B", text(mine, R.id.tv_cache));
    }

    @Test
    public void pickedHeadImageIsUploadedAndServed() throws Exception {
        View mine = mine("student");
        mine.findViewById(R.id.tv_changeimage).performClick();
        Intent pick = nextStarted(main);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A small byte array that begins like a PNG header; the served copy must match it byte for
        // byte.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        File picked = new File(app().getFilesDir(), "picked.png");
        Files.write(picked.toPath(), image);
        String old = SpUtils.getString(app(), "headImage");
        // Hands the file back as the result of the pick intent, in place of a real picker.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // headImage changes once the upload is answered; the new value is joined to base() below
        // to form the download address.
        waitFor(() -> !old.equals(SpUtils.getString(app(), "headImage")));
        // A separate OkHttp call fetches the image from the server, and try-with-resources closes
        // the response.
        try (Response served = new OkHttpClient().newCall(new Request.Builder()
                .url(base() + SpUtils.getString(app(), "headImage")).build()).execute()) {
            assertArrayEquals(image, served.body().bytes());
        }
    }

    @Test
    public void logOutClearsTheStoredUserAndOpensLogin() {
        View mine = mine("student");
        mine.findViewById(R.id.btn_out_login).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
        // After logout both keys must read as empty strings and the in-memory user must be null.
        assertEquals("", SpUtils.getString(app(), "userId"));
        assertEquals("", SpUtils.getString(app(), "sessionId"));
        assertNull(DataProvider.user);
    }
}
