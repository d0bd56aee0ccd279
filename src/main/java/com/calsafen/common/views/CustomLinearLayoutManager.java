/*
 * A linear layout manager with an on/off switch for scrolling. While it is off, the RecyclerView
 * reports no scroll in either direction, so touches go to a scrolling parent.
 */
package com.calsafen.common.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/** A LinearLayoutManager whose scrolling can be turned off (then the enclosing view scrolls). */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both checks also keep the base answer, so enabling scrolling never adds scrolling along
        // the axis the orientation does not use.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
