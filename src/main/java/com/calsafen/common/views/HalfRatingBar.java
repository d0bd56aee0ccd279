/*
 * Draws five ten-point stars in grey, each overlaid in gold up to the rating. Touches along the
 * width become ratings from 0.5 to 5 in half steps, and they go through setStar, so the listener
 * always gets the rounded value.
 */
package com.calsafen.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars in half steps. A touch sets the rating (when the bar is clickable) and tells the
 * listener; setStar only shows a value.
 */
public class HalfRatingBar extends View {
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private OnRatingChangeListener listener;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public HalfRatingBar(Context context) {
        this(context, null);
    }

    public HalfRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setStar(float rating) {
        // Rounds to the nearest half and clamps to 0..5: 3.3 gives round(6.6) / 2 = 3.5, and 7
        // gives 5.
        this.rating = Math.max(0, Math.min(STARS, Math.round(rating * 2) / 2f));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At 24 dp per star, a wrap_content bar is 120 dp wide and 24 dp high.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero width would divide by zero below. Returning false also lets a non-clickable bar
        // pass touches on.
        if (!isClickable() || getWidth() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            // Each star has two halves: a touch on the left half of the third star gives 2.5.
            float halves = (float) Math.ceil(event.getX() * STARS * 2 / getWidth());
            // x = 0 gives 0 halves, which is lifted to the 0.5 floor, so a touch can't clear the
            // bar. For a 500 px bar, x = 230 gives ceil(4.6) = 5 halves, which is 2.5.
            float value = Math.max(0.5f, Math.min(STARS, halves / 2));
            if (value != rating) {
                setStar(value);
                if (listener != null) {
                    listener.onRatingChange(rating);
                }
            }
        }
        // Consuming DOWN keeps MOVE and UP coming, so dragging keeps updating the rating.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STARS;
        float r = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < STARS; i++) {
            float cx = cell * i + cell / 2, cy = getHeight() / 2f;
            star.reset();
            // Ten vertices start at the top, 36° apart, alternating between the outer radius and
            // 0.45 of it for the inner corners.
            for (int k = 0; k < 10; k++) {
                double a = Math.PI / 5 * k - Math.PI / 2;
                float rr = k % 2 == 0 ? r : r * 0.45f;
                float x = cx + (float) (rr * Math.cos(a)), y = cy + (float) (rr * Math.sin(a));
                if (k == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(star, paint);
            // This is the part of star i to fill. Rating 2.5 gives 1 for stars 0 and 1, 0.5 for
            // star 2 (its left half clipped), and 0 after that.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(cx - r, cy - r, cx - r + 2 * r * fill, cy + r);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }
}
