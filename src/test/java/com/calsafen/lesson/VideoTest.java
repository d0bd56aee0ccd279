package com.calsafen.lesson;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.calsafen.R;
import com.calsafen.common.ui.VideoTestActivity;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.student.HomeWorkActivity;
import com.calsafen.student.VideoPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import cn.jzvd.JZVideoPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C5: a lesson plays, its progress and like are reported, its quiz pops up, its homework tab opens. */
public class VideoTest extends LessonTestBase {
    private VideoPlayerActivity play(int lessonId) {
        loginAs("student");
        SpUtils.setBoolean(app(), "wifiplay", true);
        SpUtils.setDataList(null);
        String url = base() + "upload/video/" + lessonId + ".mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600000, 0));
        Intent intent = new Intent(app(), VideoPlayerActivity.class).putExtra("videoUrl", url)
                .putExtra("className", "课时").putExtra("cataName", "章").putExtra("courseId", "1")
                .putExtra("cataId", "" + lessonId).putExtra("videoTotal", "600").putExtra("totalHour", "0")
                .putExtra("videoIsfinish", "0").putExtra("isSpoc", "0").putExtra("moocConfig", "5");
        VideoPlayerActivity video = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        waitFor(() -> SpUtils.getDataList() != null);
        return video;
    }

    private static void watch(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void progressAndLikeAreReported() {
        VideoPlayerActivity video = play(3);
        video.findViewById(R.id.iv_dianzan).performClick();
        toast("点赞成功");
        watch(10);
        video.onBackPressed();
        String session = SpUtils.getString(app(), "sessionId");
        waitFor(() -> post(session, "app/personCenter/queryVideoProgress", "catId", "3")
                .getAsJsonObject("data").get("totalHour").getAsInt() >= 9);
    }

    @Test
    public void quizPopsUpAndWantsTheRightAnswers() {
        VideoPlayerActivity video = play(1);
        watch(4);
        Intent next = nextStarted(video);
        assertEquals("0", next.getStringExtra("testPos"));
        VideoTestActivity quiz = Robolectric.buildActivity(VideoTestActivity.class, next).setup().get();
        ListView list = quiz.findViewById(R.id.lv_video_test);
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.tv_answer_content2).performClick();
        list.getChildAt(1).findViewById(R.id.tv_answer_true).performClick();
        quiz.findViewById(R.id.tv_know).performClick();
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null && "第1道题解答错误".equals(popupText()));

        list.getChildAt(0).findViewById(R.id.tv_answer_content1).performClick();
        quiz.findViewById(R.id.tv_know).performClick();
        waitFor(() -> "提交正确".equals(popupText()));
        waitFor(quiz::isFinishing);
        assertTrue(SpUtils.getDataList().get(0).isDone());
    }

    @Test
    public void homeworkTabOpensTheLessonHomework() {
        VideoPlayerActivity video = play(2);
        ((ViewPager) video.findViewById(R.id.viewPager)).setCurrentItem(2);
        String tag = "android:switcher:" + R.id.viewPager + ":2";
        waitFor(() -> video.getSupportFragmentManager().findFragmentByTag(tag) != null
                && video.findViewById(R.id.btn_start_exam).getVisibility() == View.VISIBLE);
        View page = video.getSupportFragmentManager().findFragmentByTag(tag).getView();
        assertEquals("截止日期:2026-10-01 00:00:00", text(page, R.id.tv_nodata));
        page.findViewById(R.id.btn_start_exam).performClick();
        Intent next = nextStarted(video);
        assertEquals(HomeWorkActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("id"));
    }

    @Test
    public void backLeavesFullScreenBeforeTheLesson() {
        VideoPlayerActivity video = play(3);
        JZVideoPlayer player = video.findViewById(R.id.videoplayer);
        watch(1);
        player.findViewById(R.id.fullscreen).performClick();
        assertEquals(JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN, player.currentScreen);
        video.onBackPressed();
        assertFalse(video.isFinishing());
        assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, player.currentState);
        video.onBackPressed();
        assertTrue(video.isFinishing());
    }
}
