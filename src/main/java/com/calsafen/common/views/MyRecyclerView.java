/*
 * RecyclerView that ignores the height spec from its parent. It measures against a very large
 * AT_MOST limit, so it takes the full height of its content instead of limiting itself to the
 * visible space.
 */
package com.calsafen.common.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 适用于NestedScrollViwe中嵌套RecycleView
 *
 */

public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Shifting right by 2 gives 536870911, which fits in the 30 bits a MeasureSpec keeps for
        // the size.
        int mHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, mHeightSpec);
    }
}
