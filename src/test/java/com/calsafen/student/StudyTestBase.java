package com.calsafen.student;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calsafen.AppTestBase;
import com.calsafen.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Opens a course's detail screen as a logged-in user and turns its tabs. */
abstract class StudyTestBase extends AppTestBase {
    ClassDetailActivity detail;
    ActivityController<ClassDetailActivity> screen;

    /** Opens the detail of the course as the home and study screens do (no school extra). */
    ClassDetailActivity open(String account, int courseId) {
        loginAs(account);
        Intent intent = new Intent(app(), ClassDetailActivity.class).putExtra("courseId", courseId);
        screen = Robolectric.buildActivity(ClassDetailActivity.class, intent).setup();
        detail = screen.get();
        waitFor(() -> tabCount() > 0 && tabs().getChildCount() == tabCount());
        return detail;
    }

    RecyclerView tabs() {
        return detail.findViewById(R.id.rcy_tab);
    }

    int tabCount() {
        return tabs().getAdapter() == null ? 0 : tabs().getAdapter().getItemCount();
    }

    /** Clicks the tab and returns the page it shows once that page has its view. */
    Fragment page(int position) {
        waitFor(() -> tabs().getChildCount() == tabCount());
        tabs().getChildAt(position).performClick();
        String tag = "android:switcher:" + R.id.viewPager + ":" + position;
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag(tag) != null
                && detail.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return detail.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
