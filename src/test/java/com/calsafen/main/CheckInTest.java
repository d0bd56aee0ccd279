/*
 * Tests of the daily check-in popup shown on a student's start. signPopup waits until the latest
 * popup is showing and holds the check-in note view, so other popups are not taken for it. A click
 * on today's icon must show success. A later start must show no new popup, and a teacher never
 * gets one.
 */
package com.calsafen.main;

import android.view.View;
import android.widget.PopupWindow;

import com.calsafen.R;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertSame;

/** B3 the daily check-in popup of a student. */
public class CheckInTest extends MainTestBase {
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1: Sunday, 1, picks index 0 and Saturday, 7, picks index
     * 6.
     */
    private static final int[] DAY_ICONS = {R.id.iv_sevwn, R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four,
            R.id.iv_five, R.id.iv_six};

    private static PopupWindow signPopup() {
        waitFor(() -> latestPopup() != null && latestPopup().isShowing()
                && latestPopup().getContentView().findViewById(R.id.tv_singn_note) != null);
        return latestPopup();
    }

    @Test
    public void todaysIconSignsInOnceADay() {
        start("homestudent", false);
        View popup = signPopup().getContentView();
        popup.findViewById(DAY_ICONS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]).performClick();
        waitFor(() -> popup.findViewById(R.id.rl_sisn_succeed).getVisibility() == View.VISIBLE
                && popup.findViewById(R.id.tv_no_sign).getVisibility() == View.GONE);

        // signed today: the next start asks no more
        PopupWindow before = latestPopup();
        start("homestudent", false);
        idleFor(2500);
        // The same popup object means the second start showed no new popup.
        assertSame(before, latestPopup());
    }

    @Test
    public void teacherGetsNoCheckIn() {
        PopupWindow before = latestPopup();
        start("teacher", false);
        idleFor(2500);
        // Waiting 2.5 seconds gives a late popup time to appear before the check.
        assertSame(before, latestPopup());
    }
}
