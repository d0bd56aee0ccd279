/*
 * Shared helpers for tests of the teacher's course screen. openCourse logs in as the teacher and
 * opens a course, tab finds one of the screen's fragments by type, text reads a TextView, and menu
 * taps a labelled button inside a list row. tab only returns fragments whose view exists, and
 * openCourse waits until the statistics tab has one before it returns.
 */
package com.calsafen.teacher;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calsafen.AppTestBase;
import com.calsafen.R;

import org.robolectric.Robolectric;

/** Opens the teacher's course screen and reaches into its tabs. */
abstract class TeacherTestBase extends AppTestBase {

    static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView and NullPointerException if the
        // id is not found.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The course screen of this course, once its detail has arrived. */
    static TeacherCourseActivity openCourse(int courseId) {
        loginAs("teacher");
        Intent intent = new Intent(app(), TeacherCourseActivity.class).putExtra("courseId", courseId);
        TeacherCourseActivity screen = Robolectric.buildActivity(TeacherCourseActivity.class, intent).setup().get();
        // A non-empty title shows that the course detail arrived, and a statistics tab with a view
        // shows that the tabs were created.
        waitFor(() -> !text(screen, R.id.tv_title).isEmpty() && tab(screen, CourseStatisticsFragment.class) != null);
        return screen;
    }

    static <T extends Fragment> T tab(TeacherCourseActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Fragments whose view is not yet created are skipped, so callers can call getView on
            // the result; null means no tab of that type has a view yet.
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Taps the button of this title in the swipe menu of a row. */
    static void menu(ListView list, int row, String button) {
        // getView with no convertView builds a new row from the adapter's data rather than using
        // the row on screen, so the click goes to whatever listener the adapter sets on that new
        // view.
        find(list.getAdapter().getView(row, null, list), button).performClick();
    }

    private static View find(View v, String text) {
        // Matches any TextView, buttons included, whose text is exactly equal; the search is depth
        // first, the first match wins, and null comes back when nothing matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
