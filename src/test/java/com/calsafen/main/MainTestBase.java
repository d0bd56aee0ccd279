/*
 * Gives main-screen tests a shared setup. start logs an account in and stores laterToUpdate as the
 * inverse of offerUpdate before building MainActivity. It keeps the controller and the activity in
 * fields that tab and the subclasses read afterwards, so tab must follow start. The text helpers
 * read a TextView's text from an activity's decor view or from any root view, and latestPopup
 * returns the application's most recent popup window.
 */
package com.calsafen.main;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calsafen.AppTestBase;
import com.calsafen.common.ui.MainActivity;
import com.calsafen.common.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Starts the main screen for an account (the update popup held back unless asked for). */
abstract class MainTestBase extends AppTestBase {
    ActivityController<MainActivity> controller;
    MainActivity main;

    MainActivity start(String account, boolean offerUpdate) {
        loginAs(account);
        // The flag is written before setup so MainActivity can read it during creation; passing
        // offerUpdate true stores false.
        SpUtils.setBoolean(app(), "laterToUpdate", !offerUpdate);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        return main;
    }

    /** Taps a bottom tab and returns the view of the fragment it shows. */
    View tab(int tabId, String tag) {
        main.findViewById(tabId).performClick();
        // Runs the main looper's queued tasks so the fragment switch caused by the click is done
        // before the lookup by tag; without it the fragment may not be found yet.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    static PopupWindow latestPopup() {
        return shadowOf(app()).getLatestPopupWindow();
    }

    static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
