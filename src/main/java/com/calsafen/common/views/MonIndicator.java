/*
 * Draws one dot per colour in equal cells and lifts dot step % n by one radius. Each draw while
 * the view is shown bumps step and schedules the next draw, so the lift moves along every 150 ms
 * and stops when the view is hidden.
 */
package com.calsafen.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Loading indicator: a row of coloured dots that rise one after the other while shown. */
public class MonIndicator extends View {
    private int[] colors = {0xFF0FBEF1, 0xFF41D341, 0xFFF7BD20, 0xFFF1655F, 0xFF30E6C2};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;

    public MonIndicator(Context context) {
        super(context);
    }

    public MonIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The dots' colours (packed ARGB), one dot per colour. */
    public void setColors(int[] colors) {
        // Null or empty arrays are ignored, which keeps n above zero for onDraw.
        if (colors != null && colors.length > 0) {
            this.colors = colors;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = colors.length;
        float cell = getWidth() / (float) n;
        // The radius is a quarter of the smaller of cell width and height, so a lifted dot stays
        // inside the view.
        float r = Math.min(cell, getHeight()) / 4f;
        for (int i = 0; i < n; i++) {
            paint.setColor(colors[i]);
            float cy = getHeight() / 2f - (step % n == i ? r : 0);
            canvas.drawCircle(cell * i + cell / 2f, cy, r, paint);
        }
        if (isShown()) {
            step++;
            postInvalidateDelayed(150);
        }
    }
}
