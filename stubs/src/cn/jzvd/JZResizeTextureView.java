// Stand-in for the JZVideoPlayer library's resizing TextureView (not the real library): keeps the
// aspect ratio of the size given to setVideoSize inside the space it gets.
package cn.jzvd;

import android.content.Context;
import android.view.TextureView;

public class JZResizeTextureView extends TextureView {

    private int videoWidth, videoHeight;

    public JZResizeTextureView(Context context) {
        super(context);
    }

    public void setVideoSize(int width, int height) {
        if (videoWidth != width || videoHeight != height) {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else {
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}
