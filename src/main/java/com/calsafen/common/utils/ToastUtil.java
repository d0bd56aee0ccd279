/*
 * Shows a toast centred on screen, long or short, through the application context from
 * LeXunApplication.get(), so no Activity is needed.
 */
package com.calsafen.common.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.calsafen.common.application.LeXunApplication;

/**
 * Toasts shown in the middle of the screen.
 */
public class ToastUtil {
    public static void showLongToastCenter(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showShortToastCenter(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    private static void show(String text, int duration) {
        Toast toast = Toast.makeText(LeXunApplication.get(), text, duration);
        // Zero x and y offsets keep the toast exactly centred.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
