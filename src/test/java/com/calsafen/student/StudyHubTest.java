/*
 * Drives the student's study tab on the main screen. hub() logs in, builds MainActivity, switches
 * to the study tab and drains the activities it started by itself. It then keeps the
 * StudyFragment's view in hub until the week strip has seven days. The tests switch status radio
 * buttons on the same class list and use the week strip and its popup. They also open the detail
 * and grade screens from list rows, and leave or uncollect a course through the long-click dialog.
 * The leave and favourite tests first act on the detail screen from StudyTestBase, then check the
 * effect on the hub.
 */
package com.calsafen.student;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.calsafen.R;
import com.calsafen.common.adapter.CourseStartTimeAdapter;
import com.calsafen.common.domain.ListBean;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.ui.MainActivity;
import com.calsafen.common.utils.SpUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C1 and C13: the study hub's lists, week strip, leaving a course, favourites and grades. */
public class StudyHubTest extends StudyTestBase {
    /**
     * Set by hub(): the controller so a test can destroy the screen, the activity for started
     * intents, and the fragment view.
     */
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;
    private View hub;

    private ListView hub(String account) {
        loginAs(account);
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainScreen.get();
        main.findViewById(R.id.ll_study).performClick();
        idle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the main screen opened by itself
        }
        // The last StudyFragment found wins; hub keeps its earlier value when no fragment matches.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            hub = f instanceof StudyFragment ? f.getView() : hub;
        }
        RecyclerView week = hub.findViewById(R.id.rcy_curr_week);
        waitFor(() -> week.getAdapter() != null && week.getAdapter().getItemCount() == 7);
        return hub.findViewById(R.id.lv_class);
    }

    /**
     * Binds a fresh row view instead of reading a laid-out child, so it works for rows not on
     * screen.
     */
    private String title(ListView list, int row) {
        return text(list.getAdapter().getView(row, null, list), R.id.tv_title);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void listsByStatusOpenACourseAndItsGrades() {
        ListView list = hub("student");
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        assertEquals("Java程序设计", title(list, 0));
        // a pull-to-refresh empties the shown list with its adapter, until the answer fills both
        ((RefreshLayout) hub.findViewById(R.id.refreshLayout)).autoRefresh();
        assertEquals(list.getAdapter().getCount(), list.getCount());
        waitFor(() -> list.getAdapter().getCount() >= 2 && list.getCount() == list.getAdapter().getCount());
        // Each status button swaps the same list: the ended filter shows the poetry course, and
        // the start filter is empty for this account.
        hub.findViewById(R.id.rb_endclass).performClick();
        assertEquals("古典诗词赏析", title(list, 0));
        hub.findViewById(R.id.rb_startclass).performClick();
        assertEquals("您还没有学习任何课程", text(hub, R.id.empty_nodata_notice));
        hub.findViewById(R.id.rb_nowclass).performClick();

        RecyclerView week = hub.findViewById(R.id.rcy_curr_week);
        waitFor(() -> week.getChildCount() == 7);
        // a day without classes reused for a day with classes shows its dot
        int empty = -1, full = -1;
        // Sorts each of the seven day views by its dot. The last empty and last full index are
        // kept, and the test needs at least one of each kind.
        for (int i = 0; i < 7; i++) {
            if (week.getChildAt(i).findViewById(R.id.iv_point).getVisibility() == View.GONE) {
                empty = i;
            } else {
                full = i;
            }
        }
        // The empty day's holder is rebound to a full day and must show the dot. It is then bound
        // back to its own day so the strip is as it was for the clicks below.
        RecyclerView.ViewHolder day = week.getChildViewHolder(week.getChildAt(empty));
        ((RecyclerView.Adapter) week.getAdapter()).bindViewHolder(day, full);
        assertEquals(View.VISIBLE, day.itemView.findViewById(R.id.iv_point).getVisibility());
        ((RecyclerView.Adapter) week.getAdapter()).bindViewHolder(day, empty);
        ListView lessons = null;
        // Clicks days in order and stops at the first one whose latest popup holds the lesson
        // list.
        for (int i = 0; i < 7 && lessons == null; i++) {
            week.getChildAt(i).performClick();
            PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
            lessons = popup == null ? null : popup.getContentView().findViewById(R.id.lv_course);
        }
        assertTrue(lessons.getAdapter().getCount() > 0);
        // a reused session row without an end time shows no time
        CourseStartTimeAdapter times = new CourseStartTimeAdapter(main);
        // Row 0 has both times and row 1 has neither. Row 0's view is passed back as convertView
        // for row 1.
        times.setData(JSON.parseArray("[{name:'a',title:'x',answerBeginTimeStr:'08:00',answerEndTimeStr:'2026-01-01 09:40'},"
                + "{name:'b',title:'y'}]", ListBean.class));
        View session = times.getView(0, null, lessons);
        times.getView(1, session, lessons);
        assertEquals("", text(session, R.id.tv_time));
        hub.findViewById(R.id.tv_signin).performClick();
        assertEquals(SignInActivity.class.getName(), nextScreen(main));

        // Row 1 of the current list is course 2, which the started intent carries as an int extra.
        list.performItemClick(null, 1, 1);
        Intent detail = nextStarted(main);
        assertEquals(ClassDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("courseId", 0));

        // The grade link of a freshly bound row 1 starts the course screen, built here from that
        // intent. The test waits until the total text is non-empty before checking the other
        // fields.
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_see_grade).performClick();
        Intent grades = nextStarted(main);
        CourseActivity screen = Robolectric.buildActivity(CourseActivity.class, grades).setup().get();
        View v = screen.getWindow().getDecorView();
        waitFor(() -> !text(v, R.id.tv_all_grade).isEmpty());
        assertEquals("数据结构", text(v, R.id.tv_course));
        assertEquals("开始学习时间:2026-09-02", text(v, R.id.tv_start_time));
        assertEquals("测验平均分：86", text(v, R.id.tv_score));
        assertTrue(text(v, R.id.tv_all_grade).startsWith("总分："));
    }

    @Test
    public void joinedCourseCanBeLeftFromTheHub() {
        // Joins course 3 as newstudent first, so the start list has exactly one course to leave.
        open("newstudent", 3);
        detail.findViewById(R.id.tv_tolearn).performClick();
        waitFor(() -> detail.findViewById(R.id.tv_tolearn).getVisibility() == View.GONE);

        ListView list = hub("newstudent");
        hub.findViewById(R.id.rb_startclass).performClick();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The long click is invoked through the listener with a null view; the dialog's OK then
        // leaves the course.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        toast("退出课程成功");
        waitFor(() -> "您还没有学习任何课程".equals(text(hub, R.id.empty_nodata_notice)));
    }

    @Test
    public void favouriteIsListedAndRemoved() {
        open("newstudent", 2);
        // Collects course 2 on the detail screen so the favourites filter lists exactly that
        // course.
        detail.findViewById(R.id.tv_collect).performClick();
        toast("收藏成功");

        ListView list = hub("newstudent");
        hub.findViewById(R.id.rb_collect).performClick();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1 && "数据结构".equals(title(list, 0)));
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        toast("取消收藏成功");
        waitFor(() -> "您还没有收藏任何课程".equals(text(hub, R.id.empty_nodata_notice)));
    }

    @Test
    public void expiredSessionLogsInAgainOrIsLeftAloneAfterTheHubClosed() {
        hub("student");
        // With an expired session, the favourites request sends the user to login. The
        // current-list filter and a refresh are then started and the screen destroyed. Idling 1500
        // ms lets their answers arrive after it is gone, and the test fails only if something
        // throws.
        SpUtils.setString(app(), "sessionId", "expired");
        hub.findViewById(R.id.rb_collect).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
        hub.findViewById(R.id.rb_nowclass).performClick();
        ((RefreshLayout) hub.findViewById(R.id.refreshLayout)).autoRefresh();
        mainScreen.pause().stop().destroy();
        idleFor(1500);
    }
}
