/*
 * Tests of the home tab's category drawer, the mini and "more courses" lists and their school and
 * status filter popup. A second test points the server address at a port with nothing listening.
 * In that test, opening "more courses" must switch to the list view and show its network error.
 * The filter steps depend on their order, since each click starts from the list and popup the
 * previous step left.
 */
package com.calsafen.main;

import android.view.View;
import android.widget.ListView;

import com.calsafen.R;
import com.calsafen.common.domain.CourseListBean;
import com.calsafen.common.ui.MainActivity;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.student.ClassDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** B7 the category drawer, the "more" lists and the filter popup; the list without the server. */
public class CourseFilterTest extends MainTestBase {

    private static String first(ListView list) {
        // Assumes the adapter holds CourseListBean items and has at least one.
        return ((CourseListBean) list.getAdapter().getItem(0)).getName();
    }

    @Test
    public void moreListsFilterAndEmptyCategory() {
        start("student", false);
        View home = tab(R.id.ll_home, "homepage");
        ListView left = home.findViewById(R.id.lv_left);
        ListView courses = home.findViewById(R.id.lv_class);
        // The drawer must have its four categories before any list is opened.
        waitFor(() -> left.getAdapter() != null && left.getAdapter().getCount() == 4);

        // the mini list starts on 外校: the other school's mini course
        home.findViewById(R.id.rl_mini).performClick();
        waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getCount() == 1 && "3D打印微课".equals(first(courses)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_frame).getVisibility());
        home.findViewById(R.id.tv_shouqi).performClick();
        // The popup shown by tv_shouqi offers the school filters; "my school" gives two mini
        // courses.
        latestPopup().getContentView().findViewById(R.id.tv_my_school).performClick();
        waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getCount() == 2 && first(courses).contains("微课"));
        home.findViewById(R.id.tv_shouqi).performClick();

        // "more courses" after the mini list lists courses again
        home.findViewById(R.id.rl_center).performClick();
        // Opening "more courses" after the mini list must swap back to four courses, none of them
        // mini ones, under the "全部" label.
        waitFor(() -> courses.getAdapter().getCount() == 4 && !first(courses).contains("微课"));
        assertEquals("全部", text(home, R.id.tv_sort));

        home.findViewById(R.id.tv_shouqi).performClick();
        latestPopup().getContentView().findViewById(R.id.tv_ready).performClick();
        waitFor(() -> courses.getAdapter().getCount() == 1 && "大学英语".equals(first(courses)));
        assertEquals(View.GONE, latestPopup().getContentView().findViewById(R.id.tv_pingfen).getVisibility());
        // Draining the started-activity queue leaves only the screen opened by the item click
        // below for nextStarted.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the main screen opened by itself
        }
        // performItemClick with a null view, position 0 and id 0 calls the list's item listener as
        // a tap on the first row would.
        courses.performItemClick(null, 0, 0);
        android.content.Intent detail = nextStarted(main);
        assertEquals(ClassDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("courseId", 0));

        // 外校 lists the other schools' courses only
        latestPopup().getContentView().findViewById(R.id.tv_all).performClick();
        waitFor(() -> courses.getAdapter().getCount() == 4);
        latestPopup().getContentView().findViewById(R.id.tv_other_school).performClick();
        waitFor(() -> courses.getAdapter().getCount() == 1 && "机器人入门".equals(first(courses)));

        // The fourth category has no courses, so the empty notice and picture must show.
        left.performItemClick(null, 3, 3);
        waitFor(() -> "职业技能".equals(text(home, R.id.tv_sort)));
        assertEquals("暂无课程!", text(home, R.id.tv_nodata_notice));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_nodata).getVisibility());
    }

    @Test
    public void withoutTheServerMoreCoursesOpensAndShowsTheNetworkError() {
        loginAs("student");
        // Port 1 on the loopback address has no listener, so every request fails to connect.
        SpUtils.setString(app(), "serviceIot", "http://127.0.0.1:1/");
        // The activity is built here rather than through start, which would log in again after the
        // address is changed.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = tab(R.id.ll_home, "homepage");
        idleFor(500);
        home.findViewById(R.id.rl_center).performClick();
        // The home page is hidden at once on the click, before any reply.
        assertEquals(View.GONE, home.findViewById(R.id.rl_homepage).getVisibility());
        View error = home.findViewById(R.id.empty_view2).findViewById(R.id.empty_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
    }
}
