/*
 * Converts dp to whole pixels by screen density.
 */
package com.calsafen.common.utils;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels.
 */
public class PixelUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds: 3dp at density 1.5 gives 4.5+0.5=5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
