package com.calsafen.student;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calsafen.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C2: the course detail: join, collect, share (none for a SPOC course), a MINI course's play and a joined course's tabs. */
public class ClassDetailTest extends StudyTestBase {
    @Test
    public void joiningOpensTheCourseAndItsEightTabs() {
        open("newstudent", 2);
        assertEquals("数据结构", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(2, tabCount());
        detail.findViewById(R.id.tv_tolearn).performClick();
        waitFor(() -> tabCount() == 6);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_tolearn).getVisibility());

        open("newstudent", 2);
        assertEquals(8, tabCount());
        assertTrue(page(6) instanceof DiscussFragment);
        View score = page(7).getView();
        waitFor(() -> text(score, R.id.tv_study_time).startsWith("视频学习时长"));
        assertEquals("数据结构", text(score, R.id.tv_course));
    }

    @Test
    public void spocCourseHidesJoinCollectAndShare() {
        open("newstudent", 1);
        assertEquals(2, tabCount());
        for (int id : new int[]{R.id.tv_tolearn, R.id.tv_collect, R.id.iv_share}) {
            assertEquals(View.GONE, detail.findViewById(id).getVisibility());
        }
    }

    @Test
    public void endedJoinedCourseShowsItsTwoPages() {
        open("student", 5);
        waitFor(() -> tabCount() == 2);
        idleFor(1000);
        assertEquals("古典诗词赏析", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertTrue(page(1) instanceof ClassCommentFragment);
    }

    @Test
    public void collectThenUncollect() {
        open("newstudent", 2);
        detail.findViewById(R.id.tv_collect).performClick();
        toast("收藏成功");
        detail.findViewById(R.id.tv_collect).performClick();
        toast("取消收藏成功");
    }

    @Test
    public void shareNeedsTheAppInstalled() {
        open("student", 2);
        detail.findViewById(R.id.iv_share).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        toast("请先安装微信");
        System.setProperty("social.identity.weixin", "wx1|张小明|");
        try {
            detail.findViewById(R.id.iv_share).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            toast("分享成功");
        } finally {
            System.clearProperty("social.identity.weixin");
        }
    }

    @Test
    public void miniCoursePlaysFromTheStudyHubToo() {
        open("student", 4);
        TextView play = detail.findViewById(R.id.tv_tolearn);
        assertEquals("立即播放", play.getText().toString());
        play.performClick();
        Intent next = nextStarted(detail);
        assertEquals(MiniVideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("courseId"));
        assertEquals(base() + "upload/video/4.mp4", next.getStringExtra("videoUrl"));
    }
}
