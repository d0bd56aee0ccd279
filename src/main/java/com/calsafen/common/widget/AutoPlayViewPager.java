/*
 * Turns the pager's pages on a timer. start() posts the next runnable after INTERVAL, and each run
 * steps one page and posts itself again, so a single chain of posts keeps playing until stop()
 * removes it. The playing flag is shared by start(), stop(), the runnable and the touch handling.
 * A finger held down suspends the chain, and lifting it restarts a full wait.
 */
package com.calsafen.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A ViewPager that turns its pages by itself every few seconds after start(); a touch pauses it. */
public class AutoPlayViewPager extends ViewPager {

    public enum Direction {LEFT, RIGHT}

    /**
     * Milliseconds between page turns, and also the wait after start() and after a touch ends.
     */
    private static final long INTERVAL = 3000;
    private Direction direction = Direction.LEFT;
    private boolean playing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!playing || getAdapter() == null || getAdapter().getCount() == 0) {
                return;
            }
            // LEFT steps forward and RIGHT steps back; from item 2 of 5, LEFT gives 3 and RIGHT
            // gives 1.
            int item = getCurrentItem() + (direction == Direction.LEFT ? 1 : -1);
            // Out-of-range targets are skipped without wrapping. On item 4 of 5 going LEFT, the
            // target is 5, so the pager stays on the last page while the timer keeps running.
            if (item >= 0 && item < getAdapter().getCount()) {
                setCurrentItem(item, true);
            }
            // Reposting from inside run() is what keeps the chain alive; stop() and
            // removeCallbacks(next) break it.
            postDelayed(this, INTERVAL);
        }
    };

    public AutoPlayViewPager(Context context) {
        super(context);
    }

    public AutoPlayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void start() {
        // Clearing first means a second start() still leaves only one pending post, so pages never
        // turn twice per interval.
        stop();
        playing = true;
        postDelayed(next, INTERVAL);
    }

    public void stop() {
        playing = false;
        removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Holding a finger on the pager cancels the pending turn so the page cannot move under the
        // user.
        if (action == MotionEvent.ACTION_DOWN && playing) {
            removeCallbacks(next);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && playing) {
            removeCallbacks(next);
            // After lift or cancel, the next turn waits a whole INTERVAL from that moment. Nothing
            // restarts if stop() was called.
            postDelayed(next, INTERVAL);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending turn when the view leaves the window. playing stays set, so a later
        // touch-up can resume the chain.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
