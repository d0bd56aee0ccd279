/*
 * Opens MiniVideoPlayerActivity for course 4 as the student, with wifiplay set, and checks the
 * like and rating flow by the toasts it shows. It also checks how back leaves the JZVideoPlayer's
 * full screen. Ratings are given through the dialog opened by the rating icon: a touch on the star
 * bar picks the stars, then one of the dialog's buttons closes it. toast() resets the shown toast
 * after each match, so a null latest toast means nothing new was shown.
 */
package com.calsafen.lesson;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calsafen.R;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.student.MiniVideoPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import cn.jzvd.JZVideoPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C6: a MINI course's video is liked and rated once; a cancelled rating sends nothing. */
public class MiniVideoTest extends LessonTestBase {
    /** Opens the rating, picks four stars and closes it with the button. */
    private static void rate(MiniVideoPlayerActivity mini, int button) {
        // Each tap opens a new dialog, so the latest dialog is the one just opened.
        mini.findViewById(R.id.iv_pingfen).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        View stars = rating.findViewById(R.id.rb_score);
        // The bar must be laid out before its width can place the touch.
        waitFor(() -> stars.getWidth() > 0);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP at three quarters of the width and 5 px down sets the rating.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getWidth() * 0.75f, 5, 0));
        rating.findViewById(button).performClick();
    }

    @Test
    public void likeAndRate() {
        loginAs("student");
        SpUtils.setBoolean(app(), "wifiplay", true);
        Intent intent = new Intent(app(), MiniVideoPlayerActivity.class).putExtra("courseId", "4")
                .putExtra("className", "办公软件微课").putExtra("videoUrl", base() + "upload/video/4.mp4");
        MiniVideoPlayerActivity mini = Robolectric.buildActivity(MiniVideoPlayerActivity.class, intent).setup().get();
        mini.findViewById(R.id.iv_dianzan).performClick();
        toast("点赞成功");

        mini.findViewById(R.id.iv_pingfen).performClick();
        // Confirming with no stars picked is refused with the ask-to-rate toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_score_ok).performClick();
        toast("请对当前视频评分");
        rate(mini, R.id.tv_score_cancel);
        // After a second of idling no toast has appeared, so the cancelled rating produced no
        // answer.
        idleFor(1000);
        assertNull("cancelling sends no rating", ShadowToast.getTextOfLatestToast());
        rate(mini, R.id.tv_score_ok);
        toast("评分成功");
        // A further rating attempt is refused once one has succeeded.
        mini.findViewById(R.id.iv_pingfen).performClick();
        toast("您已对该视频评价过了");
    }

    @Test
    public void backLeavesFullScreenBeforeTheVideo() {
        loginAs("student");
        SpUtils.setBoolean(app(), "wifiplay", true);
        String url = base() + "upload/video/4.mp4";
        // The registered media info gives the shadow player a 600000 ms duration for this URL, so
        // it can prepare and play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600000, 0));
        Intent intent = new Intent(app(), MiniVideoPlayerActivity.class).putExtra("courseId", "4")
                .putExtra("className", "办公软件微课").putExtra("videoUrl", url);
        MiniVideoPlayerActivity mini = Robolectric.buildActivity(MiniVideoPlayerActivity.class, intent).setup().get();
        JZVideoPlayer player = mini.findViewById(R.id.videoplayer);
        // One second on the main looper lets playback start before full screen is entered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        player.findViewById(R.id.fullscreen).performClick();
        assertEquals(JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN, player.currentScreen);
        // The first back only leaves full screen and keeps playing; the second one finishes the
        // screen.
        mini.onBackPressed();
        assertFalse(mini.isFinishing());
        assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, player.currentState);
        mini.onBackPressed();
        assertTrue(mini.isFinishing());
    }
}
