package com.calsafen.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.calsafen.R;

/**
 * Stands in for a content view while it loads, has no data or the network failed.
 * Put it in a layout as an empty tag beside (not inside) the content it covers; it fills itself
 * with layout/view_empty, which holds the ids callers bind: iv_loding (MonIndicator),
 * empty_iv_nodata (ImageView) and empty_nodata_notice (TextView).
 * bind(content) names the content; loading()/nodata()/errorNet() hide it and show that state;
 * success() shows the content and hides this view.
 */
public class EmptyView extends FrameLayout {
    private View content;

    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_empty, this, true);
        }
    }

    public void bind(View content) {
        this.content = content;
    }

    public void loading() {
        show(R.id.empty_loading);
    }

    public void nodata() {
        show(R.id.empty_nodata);
    }

    public void errorNet() {
        show(R.id.empty_error);
    }

    public void success() {
        setVisibility(GONE);
        if (content != null) {
            content.setVisibility(VISIBLE);
        }
    }

    /** The content stays laid out behind the state shown, so its lists still bind. */
    private void show(int stateId) {
        if (content != null) {
            content.setVisibility(INVISIBLE);
        }
        setVisibility(VISIBLE);
        int[] states = {R.id.empty_loading, R.id.empty_nodata, R.id.empty_error};
        for (int id : states) {
            View v = findViewById(id);
            if (v != null) {
                v.setVisibility(id == stateId ? VISIBLE : GONE);
            }
        }
    }
}
