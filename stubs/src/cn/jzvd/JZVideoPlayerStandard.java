// Stand-in for the JZVideoPlayer library's standard player (not the real library): the plain
// player of JZVideoPlayer plus a title (the first of setUp's objects), a cover image and a loading
// spinner while the video prepares. From an inflated layout it takes the views with the ids
// title, thumb and loading when present; the others are built in code. Subclass it and return a
// layout from getLayoutId() to add controls.
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class JZVideoPlayerStandard extends JZVideoPlayer {

    // No initialisers here: init() runs from the super constructor and sets these.
    public TextView titleTextView;
    public ImageView thumbImageView;
    public ProgressBar loadingProgressBar;

    public JZVideoPlayerStandard(Context context) {
        super(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImageView = adopt("thumb", ImageView.class);
        if (thumbImageView == null) {
            thumbImageView = new ImageView(context);
            thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(thumbImageView, indexOfChild(textureViewContainer) + 1,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titleTextView = adopt("title", TextView.class);
        if (titleTextView == null) {
            titleTextView = new TextView(context);
            titleTextView.setTextColor(Color.WHITE);
            titleTextView.setSingleLine(true);
            topContainer.addView(titleTextView);
        }
        loadingProgressBar = adopt("loading", ProgressBar.class);
        if (loadingProgressBar == null) {
            loadingProgressBar = new ProgressBar(context);
            addView(loadingProgressBar, new LayoutParams(dp(48), dp(48), Gravity.CENTER));
        }
        loadingProgressBar.setVisibility(INVISIBLE);
    }

    @Override
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);
        titleTextView.setText(objects != null && objects.length > 0 && objects[0] != null ? objects[0].toString() : "");
    }

    @Override
    protected void updateStartButton() {
        super.updateStartButton();
        if (loadingProgressBar == null) return;
        loadingProgressBar.setVisibility(currentState == CURRENT_STATE_PREPARING ? VISIBLE : INVISIBLE);
        thumbImageView.setVisibility(currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_PREPARING
                || currentState == CURRENT_STATE_ERROR ? VISIBLE : INVISIBLE);
    }
}
