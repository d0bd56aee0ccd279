/*
 * Passes debug messages straight to Android's Log.d with the given tag.
 */
package com.calsafen.common.utils;

import android.util.Log;

/** Debug log. */
public class MyLogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
