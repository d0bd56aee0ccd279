/*
 * Robolectric tests of the lesson player, driven through the play helper. play logs in as a
 * student, turns on Wi-Fi playback and registers a fake 600-second video for the lesson URL. It
 * then starts VideoPlayerActivity with the lesson extras and waits until SpUtils holds the
 * lesson's quiz list. watch moves the main looper's clock on, so the player's timers fire as if
 * that time had passed. Each test then clicks views and checks the server's records, the next
 * started screen or the views' state.
 */
package com.calsafen.lesson;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSON;
import com.calsafen.R;
import com.calsafen.common.domain.ClassWorkListBean;
import com.calsafen.common.ui.VideoTestActivity;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.student.HomeWorkActivity;
import com.calsafen.student.VideoPlayerActivity;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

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
        // Clearing the stored quiz list first lets the wait at the end of play tell a freshly
        // loaded list from one left over by an earlier test.
        SpUtils.setDataList(null);
        String url = base() + "upload/video/" + lessonId + ".mp4";
        // ShadowMediaPlayer only plays data sources it has media info for; MediaInfo(600000, 0)
        // gives a 600,000 ms duration, the 600 seconds also passed as "videoTotal", and no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600000, 0));
        Intent intent = new Intent(app(), VideoPlayerActivity.class).putExtra("videoUrl", url)
                .putExtra("className", "课时").putExtra("cataName", "章").putExtra("courseId", "1")
                .putExtra("cataId", "" + lessonId).putExtra("videoTotal", "600").putExtra("totalHour", "0")
                .putExtra("videoIsfinish", "0").putExtra("isSpoc", "0").putExtra("moocConfig", "5");
        VideoPlayerActivity video = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // The quiz list arrives from the server after the activity is set up, so tests that read
        // it must not run before this wait ends.
        waitFor(() -> SpUtils.getDataList() != null);
        return video;
    }

    private static void watch(int seconds) {
        // idleFor runs every main-looper task due within the span, so one call with 10 lets ten
        // seconds of timers run in turn.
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
        // The poll ends once the server's total for lesson 3 reaches 9 or more, after the 10
        // seconds watched and the back press.
        waitFor(() -> post(session, "app/personCenter/queryVideoProgress", "catId", "3")
                .getAsJsonObject("data").get("totalHour").getAsInt() >= 9);
    }

    @Test
    public void quizPopsUpAndWantsTheRightAnswers() {
        VideoPlayerActivity video = play(1);
        // Answers saved before the quiz are counted so the later checks index only the rows this
        // test adds.
        int stored = store().list("classWorkAnswers").size();
        watch(4);
        // After four watched seconds the player is expected to have started the quiz screen for
        // the first quiz of the stored list, testPos "0".
        Intent next = nextStarted(video);
        assertEquals("0", next.getStringExtra("testPos"));
        VideoTestActivity quiz = Robolectric.buildActivity(VideoTestActivity.class, next).setup().get();
        ListView list = quiz.findViewById(R.id.lv_video_test);
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.tv_answer_content2).performClick();
        list.getChildAt(1).findViewById(R.id.tv_answer_true).performClick();
        quiz.findViewById(R.id.tv_know).performClick();
        // Option 2 for question one and "true" for question two give one wrong answer, so the
        // popup names question 1.
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null && "第1道题解答错误".equals(popupText()));

        // Only question one is changed; question two keeps its earlier "true".
        list.getChildAt(0).findViewById(R.id.tv_answer_content1).performClick();
        quiz.findViewById(R.id.tv_know).performClick();
        waitFor(() -> "提交正确".equals(popupText()));
        waitFor(quiz::isFinishing);
        assertTrue(SpUtils.getDataList().get(0).isDone());
        // the second hand-in sends the corrected answers
        waitFor(() -> store().list("classWorkAnswers").size() == stored + 4);
        JsonArray answers = store().list("classWorkAnswers");
        // Each hand-in saves one row per question, two here, so two hand-ins add four rows and the
        // corrected pair sits at stored + 2 and stored + 3.
        assertEquals(1, answers.get(stored + 2).getAsJsonObject().get("correct").getAsInt());
        assertEquals(1, answers.get(stored + 3).getAsJsonObject().get("correct").getAsInt());
    }

    @Test
    public void quizRowsKeepEachQuestionsOwnAnswer() {
        loginAs("student");
        String options = "optionTexts:'{\"A\":\"x\",\"B\":\"y\"}'";
        // The four questions are put straight into the stored list, so no server is needed; the
        // last one has option texts as plain text rather than JSON.
        SpUtils.setDataList(JSON.parseArray("[{list:[{id:11,type:2,quesContent:'a'," + options + ",answer:'{\"AB\":1}'},"
                + "{id:12,type:1,quesContent:'b'," + options + ",answer:'{\"B\":1}'},"
                + "{id:13,type:1,quesContent:'c'," + options + ",answer:'{\"A\":1}'},"
                + "{id:14,type:2,quesContent:'d',optionTexts:'A.x B.y',answer:'{\"A\":1}'}]}]", ClassWorkListBean.class));
        VideoTestActivity quiz = Robolectric.buildActivity(VideoTestActivity.class,
                new Intent(app(), VideoTestActivity.class).putExtra("testPos", "0")).setup().get();
        ListView list = quiz.findViewById(R.id.lv_video_test);
        waitFor(() -> list.getChildCount() == 4);
        List<ClassWorkListBean.ListBean> questions = SpUtils.getDataList().get(0).getList();
        View multi = list.getChildAt(0);
        multi.findViewById(R.id.checkBox1).performClick();
        multi.findViewById(R.id.checkBox2).performClick();
        // Ticking both boxes of the first row records the combined answer "AB" on the first
        // question's bean.
        assertEquals("AB", questions.get(0).getMyAnswer());

        // rows reused for other questions show and keep those questions' own answers
        View single = list.getChildAt(1);
        single.findViewById(R.id.tv_answer_content2).performClick();
        // Rebinding row 1 to position 2, a question with no answer yet, must clear the radio
        // checked for question 12.
        list.getAdapter().getView(2, single, list);
        assertFalse(((RadioButton) single.findViewById(R.id.tv_answer_content2)).isChecked());
        list.getAdapter().getView(1, multi, list);
        assertEquals("B", questions.get(1).getMyAnswer());
        // Binding the multi-choice row to position 1 must show question 12's "B" as checked and
        // leave that answer unchanged.
        assertTrue(((RadioButton) multi.findViewById(R.id.tv_answer_content2)).isChecked());
    }

    @Test
    public void homeworkTabOpensTheLessonHomework() {
        VideoPlayerActivity video = play(2);
        ((ViewPager) video.findViewById(R.id.viewPager)).setCurrentItem(2);
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this finds the fragment on the third page.
        String tag = "android:switcher:" + R.id.viewPager + ":2";
        waitFor(() -> video.getSupportFragmentManager().findFragmentByTag(tag) != null
                && video.findViewById(R.id.btn_start_exam).getVisibility() == View.VISIBLE);
        View page = video.getSupportFragmentManager().findFragmentByTag(tag).getView();
        assertEquals("截止日期:2026-10-01 00:00:00", text(page, R.id.tv_nodata));
        page.findViewById(R.id.btn_start_exam).performClick();
        Intent next = nextStarted(video);
        assertEquals(HomeWorkActivity.class.getName(), next.getComponent().getClassName());
        // The homework screen gets the homework id as the string "4".
        assertEquals("4", next.getStringExtra("id"));
    }

    @Test
    public void homeworkTabWithAnExpiredSessionOffersNothing() {
        VideoPlayerActivity video = play(2);
        // The session is spoiled only after the player has loaded, so only the homework page's
        // request uses the expired session.
        SpUtils.setString(app(), "sessionId", "expired");
        ((ViewPager) video.findViewById(R.id.viewPager)).setCurrentItem(2);
        String tag = "android:switcher:" + R.id.viewPager + ":2";
        waitFor(() -> video.getSupportFragmentManager().findFragmentByTag(tag) != null);
        // The extra second gives a late reply time to show the button before checking that it
        // stays gone.
        idleFor(1000);
        assertEquals(View.GONE, video.findViewById(R.id.btn_start_exam).getVisibility());
    }

    @Test
    public void backLeavesFullScreenBeforeTheLesson() {
        VideoPlayerActivity video = play(3);
        JZVideoPlayer player = video.findViewById(R.id.videoplayer);
        // One watched second lets playback start before going full screen.
        watch(1);
        player.findViewById(R.id.fullscreen).performClick();
        assertEquals(JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN, player.currentScreen);
        video.onBackPressed();
        // The first back only leaves full screen; the activity keeps running and the video keeps
        // playing.
        assertFalse(video.isFinishing());
        assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, player.currentState);
        video.onBackPressed();
        assertTrue(video.isFinishing());
    }
}
