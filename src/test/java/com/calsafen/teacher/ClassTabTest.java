/*
 * Checks the teacher's Class tab on MainActivity. classTab logs in, builds the main screen,
 * switches to the study tab, drains activities it started and returns the ClassFragment view, or
 * null if there is none. One test checks each status button's list, the seven-day week strip, and
 * that clicking a course starts the teacher course screen with its id. The other tests cover a
 * refresh keeping the list and adapter counts equal, an expired session whose answer comes after
 * the host is destroyed, and the empty view for an account without courses.
 */
package com.calsafen.teacher;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.calsafen.R;
import com.calsafen.common.domain.TeacherCourseBean;
import com.calsafen.common.ui.MainActivity;
import com.calsafen.common.utils.SpUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** D1: the teacher's courses by status and the week's lessons, on the main screen's Class tab. */
public class ClassTabTest extends TeacherTestBase {
    private MainActivity main;

    private View classTab(String account) {
        loginAs(account);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_study).performClick();
        // Idling the main looper lets the tab switch commit its fragment before the fragment list
        // is searched.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the main screen opened by itself
        }
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassFragment) {
                return f.getView();
            }
        }
        return null;
    }

    private static String name(ListView list, int row) {
        return ((TeacherCourseBean.CourseListBean) list.getAdapter().getItem(row)).getName();
    }

    @Test
    public void coursesByStatusAndTheWeekOpenACourse() {
        View tab = classTab("teacher");
        ListView list = tab.findViewById(R.id.lv_class);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1 && "Java程序设计".equals(name(list, 0)));
        ((RadioButton) tab.findViewById(R.id.rb_startclass)).setChecked(true);
        waitFor(() -> list.getAdapter().getCount() == 1 && "大学英语".equals(name(list, 0)));
        ((RadioButton) tab.findViewById(R.id.rb_endclass)).setChecked(true);
        waitFor(() -> list.getAdapter().getCount() == 1 && "古典诗词赏析".equals(name(list, 0)));
        RecyclerView week = tab.findViewById(R.id.rcy_curr_week);
        waitFor(() -> week.getAdapter() != null && week.getAdapter().getItemCount() == 7);
        // Clicks row 0 of the ended list, course 5, whose id the started intent must carry.
        shadowOf(list).performItemClick(0);
        Intent next = nextStarted(main);
        assertEquals(TeacherCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("courseId", 0));
    }

    @Test
    public void aRefreshEmptiesTheListAtOnce() {
        View tab = classTab("teacher");
        ListView list = tab.findViewById(R.id.lv_class);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        ((RefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh();
        // Right after autoRefresh, the list's own count must already equal its adapter's.
        assertEquals(list.getAdapter().getCount(), list.getCount());
    }

    @Test
    public void anExpiredSessionAnsweredAfterLeavingIsHarmless() {
        loginAs("teacher");
        SpUtils.setString(app(), "sessionId", "expired");
        // The fragment is hosted alone in a bare FragmentActivity with commitNow, so its first
        // request runs with the expired session. The host is then destroyed, and 1500 ms of idling
        // lets the answer arrive after that.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ClassFragment()).commitNow();
        host.pause().stop().destroy();
        idleFor(1500);
    }

    @Test
    public void aTeacherWithoutCoursesIsTold() {
        View tab = classTab("newteacher");
        // An account with no courses must get both the notice text and the visible empty view.
        waitFor(() -> "您还没有开设任何课程".equals(text(tab, R.id.empty_nodata_notice)));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.empty_view).getVisibility());
    }
}
