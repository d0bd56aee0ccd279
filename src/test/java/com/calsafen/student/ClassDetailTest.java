/*
 * Covers the course detail screen for a not-joined and a joined account. It checks tab counts
 * before and after joining, the hidden controls of course 1, collect toggling and sharing. It also
 * checks course 4's play button, the network error view and the discussion tab's paging. Each test
 * starts with open and reaches fragment views through page(n). Failures are forced by pointing the
 * "serviceIot" preference at an unreachable address and then restoring base(). The discussion test
 * inserts rows into the store and deletes them in finally.
 */
package com.calsafen.student;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.utils.SpUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
        // Joining rebuilds the tab strip in place, with six tabs, and hides the join button.
        waitFor(() -> tabCount() == 6);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_tolearn).getVisibility());

        // A fresh screen for the now-joined account shows eight tabs: discussion at 6 and the
        // score page at 7.
        open("newstudent", 2);
        assertEquals(8, tabCount());
        assertTrue(page(6) instanceof DiscussFragment);
        View score = page(7).getView();
        // The score page fills its time text only after its request returns, so the test waits for
        // that prefix before reading the course name.
        waitFor(() -> text(score, R.id.tv_study_time).startsWith("视频学习时长"));
        assertEquals("数据结构", text(score, R.id.tv_course));
    }

    @Test
    public void spocCourseHidesJoinCollectAndShare() {
        open("newstudent", 1);
        assertEquals(2, tabCount());
        // All three controls must be GONE, not merely invisible.
        for (int id : new int[]{R.id.tv_tolearn, R.id.tv_collect, R.id.iv_share}) {
            assertEquals(View.GONE, detail.findViewById(id).getVisibility());
        }
    }

    @Test
    public void endedJoinedCourseShowsItsTwoPages() {
        open("student", 5);
        // open waits only for a non-zero tab count, so this test waits for exactly two tabs before
        // checking the title and page 1.
        waitFor(() -> tabCount() == 2);
        idleFor(1000);
        assertEquals("古典诗词赏析", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertTrue(page(1) instanceof ClassCommentFragment);
    }

    @Test
    public void collectThenUncollect() {
        open("newstudent", 2);
        // Two clicks on the same button toggle it: the first collects, the second uncollects, each
        // confirmed by its own toast.
        detail.findViewById(R.id.tv_collect).performClick();
        toast("收藏成功");
        detail.findViewById(R.id.tv_collect).performClick();
        toast("取消收藏成功");
    }

    @Test
    public void shareNeedsTheAppInstalled() {
        open("student", 2);
        detail.findViewById(R.id.iv_share).performClick();
        // Item 1 of the share dialog is chosen. Without the identity property, the share stops at
        // the install-first toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        toast("请先安装微信");
        // With the identity system property set, the same choice succeeds. Because system
        // properties are JVM-wide, finally clears it even when the toast wait fails.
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
        // For course 4 the join button reads as a play button. It starts the mini player with the
        // course id as a string and a video URL built from base().
        assertEquals("立即播放", play.getText().toString());
        play.performClick();
        Intent next = nextStarted(detail);
        assertEquals(MiniVideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("courseId"));
        assertEquals(base() + "upload/video/4.mp4", next.getStringExtra("videoUrl"));
    }

    @Test
    public void unreachableServerShowsTheNetworkError() {
        loginAs("student");
        // An unreachable service address makes the detail request fail, so the error view must
        // become visible.
        SpUtils.setString(app(), "serviceIot", "http://127.0.0.1:1/");
        Intent intent = new Intent(app(), ClassDetailActivity.class).putExtra("courseId", 1);
        ClassDetailActivity screen = Robolectric.buildActivity(ClassDetailActivity.class, intent).setup().get();
        waitFor(() -> screen.findViewById(R.id.empty_error).getVisibility() == View.VISIBLE);
    }

    /** Topics of course 2 (which has none) shown, refreshed and paged by ten. */
    @Test
    public void discussionsRefreshAndPageOn() {
        // Inserted topic ids are kept so finally can delete them even when an assertion fails,
        // which leaves course 2 without topics for other tests.
        List<Integer> added = new ArrayList<>();
        try {
            open("student", 2);
            View tab = page(6).getView();
            ListView list = tab.findViewById(R.id.lv_pro);
            RefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
            waitFor(() -> tab.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
            // Twelve topics make one full page of ten plus two on the next page.
            for (int i = 1; i <= 12; i++) {
                JsonObject topic = new JsonObject();
                topic.addProperty("courseId", 2);
                topic.addProperty("userId", 2);
                topic.addProperty("parentId", -1);
                topic.addProperty("type", 2);
                topic.addProperty("content", "话题" + i);
                topic.addProperty("createTime", "2026-10-01 09:00:00");
                added.add(store().insert("discussions", topic).get("id").getAsInt());
            }
            // A refresh reloads the first page: 12 topics at 10 per page show 10 rows, and the
            // no-data text hides.
            refresh.autoRefresh();
            waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getCount() == 10);
            assertEquals(View.GONE, tab.findViewById(R.id.tv_nodata).getVisibility());
            // The first load-more goes to the dead server and fails. After base() is restored, the
            // retry brings the count to 12, so the failed attempt did not skip page two.
            SpUtils.setString(app(), "serviceIot", "http://127.0.0.1:1/");
            loadMore(refresh);
            idleFor(500);
            SpUtils.setString(app(), "serviceIot", base());
            loadMore(refresh);
            waitFor(() -> list.getAdapter().getCount() == 12);

            // A refresh is started and a topic clicked while it runs. The click opens the topic
            // screen, the refresh resets the list to 10, and paging again reaches 12.
            closePull();
            refresh.autoRefresh();
            list.performItemClick(null, 11, 11);
            assertEquals(MyProActivity.class.getName(), nextScreen(detail));
            waitFor(() -> list.getAdapter().getCount() == 10);
            loadMore(refresh);
            waitFor(() -> list.getAdapter().getCount() == 12);
        } finally {
            for (int id : added) {
                store().remove("discussions", id);
            }
        }
    }

    /** Lets the refresh header or load-more footer of the last pull close. */
    private static void closePull() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    private static void loadMore(RefreshLayout refresh) {
        // Lets the previous pull finish closing before autoLoadmore is asked for.
        closePull();
        refresh.autoLoadmore();
    }
}
