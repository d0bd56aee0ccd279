/*
 * Checks the profile screens. For the student, StuInfoActivity shows the name, number and school
 * path once loaded, and its course-count label matches the list adapter. A click on the first
 * course row starts CourseActivity with that course's id as a string extra. For the teacher,
 * TeacherInfoActivity shows the name, the staff number and a teaching-course count that matches
 * its list.
 */
package com.calsafen.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.calsafen.AppTestBase;
import com.calsafen.R;
import com.calsafen.common.domain.CoursesInfoBean;
import com.calsafen.common.ui.StuInfoActivity;
import com.calsafen.student.CourseActivity;
import com.calsafen.teacher.TeacherInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** B11: the student's profile (to a course's grades) and the teacher's archive. */
public class ProfileTest extends AppTestBase {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void studentProfileShowsTheArchiveAndOpensACoursesGrades() {
        loginAs("student");
        StuInfoActivity screen = Robolectric.buildActivity(StuInfoActivity.class).setup().get();
        // Waiting on the name covers the load; the other fields are read directly afterwards.
        waitFor(() -> "张小明".equals(text(screen, R.id.tv_name)));
        assertEquals("学号:2026010101", text(screen, R.id.tv_number));
        assertEquals("示范学院|信息学院|计算机系|软件工程|软件1班", text(screen, R.id.tv_school));
        ListView courses = screen.findViewById(R.id.lv_crouse);
        // The label is compared with the adapter's own count, so the check holds for any number of
        // courses.
        assertEquals("学习课程数:" + courses.getAdapter().getCount(), text(screen, R.id.tv_study_course));
        // Robolectric's shadow clicks position 0 through the list's item click listener.
        shadowOf(courses).performItemClick(0);
        Intent next = nextStarted(screen);
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        // The extra is a string, so the int course id is turned into text with "" + before
        // comparing.
        assertEquals("" + ((CoursesInfoBean) courses.getAdapter().getItem(0)).getCourseId(), next.getStringExtra("courseId"));
    }

    @Test
    public void teacherArchiveShowsTheTeachersCourses() {
        loginAs("teacher");
        TeacherInfoActivity screen = Robolectric.buildActivity(TeacherInfoActivity.class).setup().get();
        waitFor(() -> "李老师".equals(text(screen, R.id.tv_name)));
        assertEquals("工号:T2019008", text(screen, R.id.tv_number));
        ListView courses = screen.findViewById(R.id.lv_crouse);
        assertEquals("授课课程数:" + courses.getAdapter().getCount(), text(screen, R.id.tv_study_course));
    }
}
