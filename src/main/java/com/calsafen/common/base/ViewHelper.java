package com.calsafen.common.base;

import android.view.View;

/**
 * Small view helpers.
 */
public class ViewHelper {
    /** Gives every view the same click listener. */
    public static void click(View.OnClickListener listener, View... views) {
        for (View v : views) {
            v.setOnClickListener(listener);
        }
    }
}
