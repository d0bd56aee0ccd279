// Stand-in for SmartRefreshLayout (not the real library): the text line with a spinner that the
// classic header and footer show, built in code.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public abstract class ClassicsView extends LinearLayout {

    private final ProgressBar progress;
    private final TextView title;
    private final String pull;
    private final String release;
    private final String working;
    private final String done;

    protected ClassicsView(Context context, AttributeSet attrs, String pull, String release, String working, String done) {
        super(context, attrs);
        this.pull = pull;
        this.release = release;
        this.working = working;
        this.done = done;
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        setMinimumHeight(DensityUtil.dp2px(60));
        progress = new ProgressBar(context);
        int size = DensityUtil.dp2px(20);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = DensityUtil.dp2px(10);
        addView(progress, lp);
        title = new TextView(context);
        title.setTextColor(0xff666666);
        addView(title);
        onPulling(0);
    }

    public View getView() {
        return this;
    }

    /**
     * Only the text follows the pull here; the library's classic header and footer also show an
     * arrow that turns at the release point, and the header also shows a last-update time.
     */
    public void onPulling(float percent) {
        progress.setVisibility(GONE);
        title.setText(percent >= 1 ? release : pull);
    }

    /** Refreshing or loading has started. */
    protected void onWorking() {
        progress.setVisibility(VISIBLE);
        title.setText(working);
    }

    public void onFinish() {
        progress.setVisibility(GONE);
        title.setText(done);
    }
}
