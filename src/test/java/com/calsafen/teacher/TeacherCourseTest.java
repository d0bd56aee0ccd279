/*
 * Checks the teacher's course screen: the header and its seven tabs, the catalogue starting the
 * video player for a lesson, an ended course refusing to play, failed detail requests, and the
 * basic-info and statistics tabs. Most tests go through openCourse and tab from TeacherTestBase.
 * aFailedDetailSaysSo builds the screen itself, because openCourse waits for a title that a failed
 * detail never fills in.
 */
package com.calsafen.teacher;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.calsafen.R;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.student.MiniVideoPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D2-D5: the course screen with its seven tabs, the catalogue to playback, basic info, statistics. */
public class TeacherCourseTest extends TeacherTestBase {

    @Test
    public void courseScreenShowsItsSevenTabs() {
        TeacherCourseActivity screen = openCourse(1);
        assertEquals("Java程序设计", text(screen, R.id.tv_classname));
        assertEquals("李老师", text(screen, R.id.tv_teacher));
        // The tab strip and the pager must both count seven tabs.
        assertEquals(7, ((android.support.v7.widget.RecyclerView) screen.findViewById(R.id.rcy_tab)).getAdapter().getItemCount());
        assertEquals(7, ((android.support.v4.view.ViewPager) screen.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void catalogueLessonPlaysWithItsCourse() {
        TeacherCourseActivity screen = openCourse(1);
        ExpandableListView cata = tab(screen, TeacherCataFragment.class).getView().findViewById(R.id.lv_expand);
        // Course 1's catalogue has two chapters.
        waitFor(() -> cata.getExpandableListAdapter() != null && cata.getExpandableListAdapter().getGroupCount() == 2);
        cata.expandGroup(0);
        View child = cata.getExpandableListAdapter().getChildView(0, 1, true, null, cata);
        // Flat position 2 is the second lesson of the expanded first chapter: the chapter header
        // is at 0, its first lesson at 1 and its second at 2, matching the child view built for
        // (0, 1).
        cata.performItemClick(child, 2, 0);
        Intent next = nextStarted(screen);
        assertEquals(MiniVideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("第一个程序", next.getStringExtra("className"));
        assertEquals("1", next.getStringExtra("courseId"));
        // Only the end of the URL is fixed here.
        assertTrue(next.getStringExtra("videoUrl").endsWith("upload/video/2.mp4"));
    }

    @Test
    public void endedCourseDoesNotPlay() {
        TeacherCourseActivity screen = openCourse(5);
        ExpandableListView cata = tab(screen, TeacherCataFragment.class).getView().findViewById(R.id.lv_expand);
        waitFor(() -> cata.getExpandableListAdapter() != null && cata.getExpandableListAdapter().getGroupCount() == 1);
        cata.expandGroup(0);
        // Course 5 has one chapter, so its first lesson sits at flat position 1.
        cata.performItemClick(cata.getExpandableListAdapter().getChildView(0, 0, true, null, cata), 1, 0);
        assertEquals("本课程已结课", ShadowToast.getTextOfLatestToast());
        // An ended course shows only the toast and starts no screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aFailedDetailSaysSo() {
        loginAs("teacher");
        // Course 99 does not exist, so the screen reports it with a toast.
        Robolectric.buildActivity(TeacherCourseActivity.class, new Intent(app(), TeacherCourseActivity.class).putExtra("courseId", 99)).setup();
        waitFor(() -> "没有该课程".equals(ShadowToast.getTextOfLatestToast()));
        // With the address set to a refusing port, the detail request fails and the screen shows
        // its error view instead.
        SpUtils.setString(app(), "serviceIot", "http://127.0.0.1:1/");
        TeacherCourseActivity offline = Robolectric.buildActivity(TeacherCourseActivity.class,
                new Intent(app(), TeacherCourseActivity.class).putExtra("courseId", 1)).setup().get();
        waitFor(() -> offline.findViewById(R.id.empty_error).getVisibility() == View.VISIBLE);
    }

    @Test
    public void basicInfoAndStatistics() {
        TeacherCourseActivity screen = openCourse(1);
        View info = tab(screen, TeacherBasicInformationFragment.class).getView();
        assertEquals("李老师", text(info, R.id.tv_teacher_name));
        assertEquals("示范学院", text(info, R.id.tv_school_name));
        // The expected content keeps the two leading full-width spaces that the screen shows
        // before the text.
        assertEquals("　　面向初学者的Java课程", text(info, R.id.tv_content));
        View stats = tab(screen, CourseStatisticsFragment.class).getView();
        // The statistics tab fills in on its own, so the test waits for its course name before
        // reading the other fields.
        waitFor(() -> "Java程序设计".equals(text(stats, R.id.tv_course_name)));
        assertEquals("报名人数:1", text(stats, R.id.tv_stu_total));
        assertEquals("视频总时长:45.0分钟", text(stats, R.id.tv_video_total));
        // Only the label of the question total is fixed, not the number.
        assertTrue(text(stats, R.id.tv_pro).startsWith("总提问数:"));
    }
}
