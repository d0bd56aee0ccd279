/*
 * Walks one sign-in through its life in a fixed order: a_ creates it through each form check, b_
 * finds it in today's list and opens its detail, c_ edits it, and d_ deletes it and checks what
 * screens opened earlier get afterwards. e_ then filters the past sign-ins and opens one, and the
 * two f_ tests check the countdown thread and row reuse in today's list. NAME_ASCENDING sorts the
 * methods by name, so these prefixes set the run order, and b_, c_ and d_ each rely on the sign-in
 * left by the test before. Today's rows are found by their KNOW text, and menu swipes a row open
 * to reach its edit and delete items.
 */
package com.calsafen.teacherclass;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.calsafen.R;
import com.calsafen.common.adapter.ClassSignRcyAdapter;
import com.calsafen.common.views.NumberPickerView;
import com.calsafen.common.views.XCDropDownListView;
import com.calsafen.teacher.AddSignActivity;
import com.calsafen.teacher.EditSignActivity;
import com.calsafen.teacher.HistorySignDetailActivity;
import com.calsafen.teacher.ManageSignActivity;

import com.google.gson.JsonObject;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * D14-D18, in order: a sign-in is created (with each check), found in today's list and opened,
 * edited, deleted; past sign-ins are filtered by course and knowledge point and shown in detail.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SignInsTest extends TeacherTestBase {
    /**
     * The knowledge point that picking 数据结构 fills in during a_; row looks for it to tell the
     * created sign-in's row apart from the others.
     */
    private static final String KNOW = "课堂讨论：线性表的应用";

    private static void save(AddSignActivity screen, String toast) {
        // The toast is read right after the click, so each failed check must show its toast at
        // once, before any request is made.
        screen.findViewById(R.id.tv_save).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private ManageSignActivity today() {
        ManageSignActivity screen = Robolectric.buildActivity(ManageSignActivity.class).setup().get();
        // Waits until the created sign-in's row is attached, so callers can use row straight away.
        waitFor(() -> row(screen) != null);
        return screen;
    }

    /** Today's row of the sign-in created here. */
    private static View row(ManageSignActivity screen) {
        RecyclerView list = screen.findViewById(R.id.lv_sign);
        // Only attached children are scanned, so a row scrolled off screen counts as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), "知识点名称:" + KNOW) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Swipes the row open and taps the menu item. */
    private static void menu(ManageSignActivity screen, String item) {
        // Opens the right menu with no animation time and polls until the layout reports it open,
        // then clicks the parent of the matching label, the menu item view that takes the tap.
        SwipeMenuLayout row = (SwipeMenuLayout) row(screen);
        row.smoothOpenRightMenu(0);
        waitFor(() -> {
            row.computeScroll(); // what drawing the row does
            return row.isRightMenuOpen();
        });
        ((View) withText(row, item).getParent()).performClick();
    }

    @Test
    public void a_createWithItsChecks() {
        AddSignActivity screen = Robolectric.buildActivity(AddSignActivity.class).setup().get();
        XCDropDownListView course = screen.findViewById(R.id.drop_down_list_view);
        // The drop-down's list is its second child; saving once the courses have loaded but before
        // one is chosen fails on the course check.
        waitFor(() -> ((ListView) course.getChildAt(1)).getCount() > 0);
        save(screen, "请选择课程");
        XCDropDownListView know = screen.findViewById(R.id.drop_down_list_view1);
        pick(course, "数据结构");
        waitFor(() -> KNOW.equals(know.getEditText()));
        pick(course, "大学英语");
        // 大学英语 has no offline knowledge point, so this toast shows and the next save fails on the
        // knowledge point check.
        waitFor(() -> "该课程没有线下知识点".equals(ShadowToast.getTextOfLatestToast()));
        save(screen, "请选择知识点");
        // Picking 数据结构 again brings back KNOW, so the form can reach the time check.
        pick(course, "数据结构");
        waitFor(() -> KNOW.equals(know.getEditText()));
        save(screen, "请选择上课时间");

        screen.findViewById(R.id.tv_choose_time).performClick();
        // The first tap on tv_choose_time only opens and dismisses the picker dialog tagged "all";
        // the time is then set through rl_choose_time.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("all") != null);
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("all")).dismiss();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("all") == null);
        screen.findViewById(R.id.rl_choose_time).performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("all") != null);
        View dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("all")).getView();
        // The year picker is the first child of the dialog view's second child; only the year is
        // changed before confirming.
        NumberPicker year = (NumberPicker) ((android.view.ViewGroup) ((android.view.ViewGroup) dialog).getChildAt(1)).getChildAt(0);
        year.setValue(year.getValue() + 1);
        withText(dialog, "确定").performClick();

        NumberPickerView end = screen.findViewById(R.id.purchase_num2);
        // Only the second number picker is changed through 9, 8 and 30, and each value is rejected
        // with its toast; the save goes through only once the fourth picker is also set.
        type(end, 9);
        save(screen, "签到区间设置不合理");
        type(end, 8);
        save(screen, "迟到范围设置不合理");
        type(end, 30);
        save(screen, "迟到范围设置不合理");
        // 40 is the value c_edit reads back before changing it to 50.
        type(screen.findViewById(R.id.purchase_num4), 40);
        screen.findViewById(R.id.tv_save).performClick();
        // This save sends a request, so the test waits for the screen to close before reading the
        // success toast.
        waitFor(screen::isFinishing);
        assertEquals("新增签到成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void b_todayListCountsDownAndOpensTheDetail() {
        ManageSignActivity screen = today();
        // The status text of the row must show the countdown to the start of signing in.
        waitFor(() -> text(row(screen), R.id.tv_status).endsWith("后开始签到"));
        clearStarted(screen);
        row(screen).findViewById(R.id.rl_todetail).performClick();
        Intent detail = nextStarted(screen);
        assertEquals(HistorySignDetailActivity.class.getName(), detail.getComponent().getClassName());
        HistorySignDetailActivity shown = Robolectric.buildActivity(HistorySignDetailActivity.class, detail).setup().get();
        waitFor(() -> ("知识点名称:" + KNOW).equals(text(shown, R.id.tv_cateory)));
        // The detail also shows four people in the course.
        assertEquals("课程人数:4人", text(shown, R.id.tv_course_people));
    }

    @Test
    public void c_edit() {
        ManageSignActivity screen = today();
        clearStarted(screen);
        menu(screen, "编辑");
        Intent open = nextStarted(screen);
        EditSignActivity edit = Robolectric.buildActivity(EditSignActivity.class, open).setup().get();
        NumberPickerView late = edit.findViewById(R.id.purchase_num4);
        // Reading 40 shows that the form has loaded the values a_ saved.
        waitFor(() -> late.getNumText() == 40);
        assertEquals("数据结构", ((XCDropDownListView) edit.findViewById(R.id.drop_down_list_view)).getEditText());
        type(late, 50);
        edit.findViewById(R.id.tv_save).performClick();
        waitFor(edit::isFinishing);
        assertEquals("编辑签到成功", ShadowToast.getTextOfLatestToast());
        // A second screen built from the same intent loads the sign-in again, so reading 50 shows
        // that the edit was stored.
        EditSignActivity again = Robolectric.buildActivity(EditSignActivity.class, open).setup().get();
        waitFor(() -> ((NumberPickerView) again.findViewById(R.id.purchase_num4)).getNumText() == 50);
    }

    @Test
    public void d_delete() {
        ManageSignActivity screen = today();
        // A second list, opened before the delete, keeps the old row so a later delete can target
        // a sign-in that no longer exists.
        ManageSignActivity stale = today();
        clearStarted(screen);
        row(screen).findViewById(R.id.rl_todetail).performClick();
        // The detail and edit intents are captured before the delete so they can be replayed after
        // it.
        Intent detail = nextStarted(screen);
        menu(screen, "编辑");
        Intent open = nextStarted(screen);
        EditSignActivity edit = Robolectric.buildActivity(EditSignActivity.class, open).setup().get();
        // Waiting for 50 makes sure the edit screen has finished loading before the sign-in is
        // deleted.
        waitFor(() -> ((NumberPickerView) edit.findViewById(R.id.purchase_num4)).getNumText() == 50);
        menu(screen, "删除");
        waitFor(() -> row(screen) == null);
        ManageSignActivity again = Robolectric.buildActivity(ManageSignActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.lv_sign);
        // Waits for rows to load, so the null check below cannot pass just because the list is
        // still empty.
        waitFor(() -> list.getChildCount() > 0);
        assertNull(row(again));

        // what screens opened before the delete get from the server now
        edit.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "签到不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        // Resetting the toast before each step makes each wait see that step's own toast, not the
        // one left by the step before.
        ShadowToast.reset();
        menu(stale, "删除");
        waitFor(() -> "签到不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The failed delete leaves the stale row in place.
        assertNotNull(row(stale));
        ShadowToast.reset();
        Robolectric.buildActivity(HistorySignDetailActivity.class, detail).setup();
        waitFor(() -> "签到不存在".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        Robolectric.buildActivity(EditSignActivity.class, open).setup();
        waitFor(() -> "签到不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void f_countdownEndsWithTheScreen() {
        long before = countdowns();
        ActivityController<ManageSignActivity> screen = Robolectric.buildActivity(ManageSignActivity.class).setup();
        // Exactly one new countdown thread must be running, and the course drop-down must have
        // loaded, before the screen is torn down.
        waitFor(() -> countdowns() == before + 1 && ((ListView) ((XCDropDownListView) screen.get()
                .findViewById(R.id.drop_down_list_view)).getChildAt(1)).getCount() > 0);
        screen.pause().stop().destroy();
        // Destroying the screen must end its countdown thread.
        waitFor(() -> countdowns() == before);
    }

    /** Threads running a today list's countdown. */
    private static long countdowns() {
        // Counts live threads whose stack holds a frame of ManageSignActivity$MyThread; threads
        // from other screens are counted too, so callers compare against a count taken beforehand.
        return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
                .anyMatch(f -> f.getClassName().endsWith("ManageSignActivity$MyThread"))).count();
    }

    @Test
    public void e_historyFiltersAndDetail() {
        ManageSignActivity screen = Robolectric.buildActivity(ManageSignActivity.class).setup().get();
        screen.findViewById(R.id.rb_history).performClick();
        ListView history = screen.findViewById(R.id.lv_history);
        // Three past sign-ins in all, two of them for 数据结构, and one of those two for 顺序表.
        waitFor(() -> history.getCount() == 3);
        waitFor(() -> ((ListView) ((XCDropDownListView) screen.findViewById(R.id.drop_down_list_view)).getChildAt(1)).getCount() > 0);
        pick(screen.findViewById(R.id.drop_down_list_view), "数据结构");
        waitFor(() -> history.getCount() == 2);
        waitFor(() -> ((ListView) ((XCDropDownListView) screen.findViewById(R.id.drop_down_list_view1)).getChildAt(1)).getCount() > 0);
        pick(screen.findViewById(R.id.drop_down_list_view1), "顺序表");
        waitFor(() -> history.getCount() == 1);
        clearStarted(screen);
        // A new row view built for position 0 is clicked, which starts the detail of the one
        // remaining sign-in.
        history.getAdapter().getView(0, null, history).performClick();
        Intent open = nextStarted(screen);
        assertEquals("1", open.getStringExtra("roomId"));

        HistorySignDetailActivity detail = Robolectric.buildActivity(HistorySignDetailActivity.class, open).setup().get();
        // The detail splits the students into signed, late and not signed, and each list is
        // checked for one expected student.
        waitFor(() -> "已签到（1):".equals(text(detail, R.id.tv_signed)));
        assertTrue(text(detail, R.id.tv_signed_list).contains("张小明"));
        assertTrue(text(detail, R.id.tv_late_list).contains("张小华"));
        assertTrue(text(detail, R.id.tv_no_signed_list).contains("刘外校"));
        // Searched by its whole text anywhere in the window rather than by id.
        assertNotNull(withText(detail.getWindow().getDecorView(), "课堂编号:4821"));
    }

    /** The teacher's sign-in of 数据结构 (knowledge point `name`), open from `open` minutes from now for an hour. */
    private static int storeSign(String name, int open) {
        DateTimeFormatter seconds = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // With open = 20 signing in starts 20 minutes from now and the late window runs from
        // minute 30 to minute 80; with open = -1 it started a minute ago, so that sign-in is
        // already running.
        LocalDateTime start = LocalDateTime.now().withNano(0).plusMinutes(open);
        JsonObject sign = new JsonObject();
        sign.addProperty("userId", 2);
        sign.addProperty("courseId", 2);
        sign.addProperty("courseName", "数据结构");
        sign.addProperty("knowName", name);
        sign.addProperty("signStartTime", start.format(seconds));
        sign.addProperty("lateStartTime", start.plusMinutes(10).format(seconds));
        sign.addProperty("lateEndTime", start.plusMinutes(60).format(seconds));
        return store().insert("signs", sign).get("id").getAsInt();
    }

    /**
     * The h1280dp qualifier gives a tall screen so more rows are laid out at once, because the row
     * search only sees attached children. Both stored sign-ins are removed in finally, whatever
     * the outcome.
     */
    @Test
    @Config(qualifiers = "h1280dp")
    public void f_reusedRowsShowTheirOwnStatus() {
        int waiting = storeSign("稍后开始", 20);
        int running = storeSign("正在签到", -1);
        try {
            reusedRowShowsItsOwnStatus();
        } finally {
            store().remove("signs", waiting);
            store().remove("signs", running);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void reusedRowShowsItsOwnStatus() {
        ManageSignActivity screen = Robolectric.buildActivity(ManageSignActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.lv_sign);
        View[] waiting = new View[1];
        int[] running = {-1};
        // Keeps the waiting row's view once it shows its countdown to the start, and the adapter
        // position of the running row.
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (withText(child, "知识点名称:稍后开始") != null && text(child, R.id.tv_status).endsWith("后开始签到")) {
                    waiting[0] = child;
                }
                running[0] = withText(child, "知识点名称:正在签到") != null ? list.getChildAdapterPosition(child) : running[0];
            }
            return waiting[0] != null && running[0] >= 0;
        });
        // the waiting row's holder is reused for the running sign-in
        RecyclerView.ViewHolder holder = list.getChildViewHolder(waiting[0]);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(holder, running[0]);
        // The 1.5 s lets the countdown tick; the holder rebound to the running sign-in must then
        // show that sign-in's countdown to its end, not the waiting row's text.
        idleFor(1500);
        assertTrue(text(holder.itemView, R.id.tv_status).endsWith("后结束"));
        ((ClassSignRcyAdapter) ((SwipeMenuRecyclerView) list).getOriginAdapter()).notifyData();
        // After notifyData the reused holder must still show the running sign-in's status.
        assertTrue(text(holder.itemView, R.id.tv_status).endsWith("后结束"));
    }
}
