/*
 * Drives the catalogue tab, page 3 of the course detail screen. Each test opens a course as an
 * account and waits until the chapters have loaded. It then clicks lessons by group and child
 * position and checks the toast or the screen started next. The quota test changes
 * shared-preference keys between clicks, so what a click does depends on the values stored at that
 * moment. The last two tests rebuild the tab by detach and attach, or expire the session and
 * destroy the screen.
 */
package com.calsafen.student;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.ExpandableListView;

import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** C4: the catalogue: lessons in order, the MOOC free quota, offline lessons and tests. */
public class CatalogueTest extends StudyTestBase {
    private ExpandableListView catalogue(int courseId) {
        open("student", courseId);
        ExpandableListView list = page(3).getView().findViewById(R.id.lv_expand);
        // the exam group shows at once; the chapters come with the answer
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 1);
        list.expandGroup(0);
        return list;
    }

    /**
     * Expands the group first, because getFlatListPosition maps only children of expanded groups.
     * The packed child position becomes a flat row, and ExpandableListView routes performItemClick
     * on that row to its child-click handling.
     */
    private void click(ExpandableListView list, int group, int child) {
        list.expandGroup(group);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
    }

    @Test
    public void inOrderCourseOpensOnlyTheNextLesson() {
        ExpandableListView list = catalogue(1);
        // The first lesson of the second group is refused with the in-order toast, while the first
        // lesson of group 0 opens the video player.
        click(list, 1, 0);
        toast("本课程是按序学习！");
        click(list, 0, 0);
        assertEquals(VideoPlayerActivity.class.getName(), nextScreen(detail));
    }

    @Test
    public void moocQuotaOfflineLessonAndTests() {
        // With the flag off and the value "0", the first lesson ends in the free-time-over toast.
        // After the value becomes "5", the same click opens the player, so the stored value is
        // read again at each click.
        SpUtils.setBoolean(app(), "mookconfigistrue", false);
        SpUtils.setString(app(), "mookconfig", "0");
        ExpandableListView list = catalogue(2);
        click(list, 0, 0);
        toast("免费学习时间已结束");
        SpUtils.setString(app(), "mookconfig", "5");
        click(list, 0, 0);
        assertEquals(VideoPlayerActivity.class.getName(), nextScreen(detail));

        // Course 1 is reopened within the same test. Child 1 of group 1 is the offline lesson, and
        // child 2 of group 0 starts a screen with type "2". The last group is the exam group,
        // which answers with the no-exam toast.
        list = catalogue(1);
        click(list, 1, 1);
        toast("此课程为线下课程,请按时线下课堂学习。");
        click(list, 0, 2);
        assertEquals("2", nextStarted(detail).getStringExtra("type"));
        click(list, list.getExpandableListAdapter().getGroupCount() - 1, 0);
        toast("暂无考试");
    }

    @Test
    public void catalogueMadeAgainKeepsOneExamGroup() {
        // Records the group count, then detaches and attaches the fragment with commitNow so its
        // view is made again. An equal count afterwards means the rebuild did not add a second
        // exam group.
        int groups = catalogue(1).getExpandableListAdapter().getGroupCount();
        Fragment page = page(3);
        FragmentManager fm = detail.getSupportFragmentManager();
        fm.beginTransaction().detach(page).commitNow();
        fm.beginTransaction().attach(page).commitNow();
        ExpandableListView list = page.getView().findViewById(R.id.lv_expand);
        assertEquals(groups, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void expiredSessionLogsInAgainOrIsLeftAloneAfterLeaving() {
        ExpandableListView list = catalogue(1);
        click(list, 0, 0);
        // Keeps the lesson's intent so a result for it can be delivered after the session has
        // expired.
        Intent lesson = nextStarted(detail);
        SpUtils.setString(app(), "sessionId", "expired");
        click(list, list.getExpandableListAdapter().getGroupCount() - 1, 0);
        assertEquals(LoginActivity.class.getName(), nextScreen(detail));
        // A cancelled lesson result, then destroying the screen and idling, lets any request it
        // started answer after the activity is gone. The test only needs nothing to throw.
        shadowOf(detail).receiveResult(lesson, Activity.RESULT_CANCELED, null);
        screen.pause().stop().destroy();
        idleFor(1000);
    }
}
