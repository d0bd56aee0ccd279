// Stand-in for the JZVideoPlayer library's JZMediaManager (not the real library): the one engine,
// texture view and surface shared by all players (one video plays at a time).
package cn.jzvd;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

public class JZMediaManager implements TextureView.SurfaceTextureListener {

    public static JZResizeTextureView textureView;
    public static SurfaceTexture savedSurfaceTexture;
    public static Surface surface;
    public static int currentVideoWidth;
    public static int currentVideoHeight;
    static JZMediaInterface jzMediaInterface;
    static final JZMediaManager LISTENER = new JZMediaManager();

    /** The engine set with JZVideoPlayer.setMediaInterface, else a MediaPlayer engine. */
    public static JZMediaInterface mediaInterface() {
        if (jzMediaInterface == null) jzMediaInterface = new JZMediaSystem();
        return jzMediaInterface;
    }

    /** Stops playback and drops the surface; the texture view leaves the screen but stays referenced. */
    public static void releaseMedia() {
        mediaInterface().release();
        if (textureView != null && textureView.getParent() instanceof ViewGroup) {
            ((ViewGroup) textureView.getParent()).removeView(textureView);
        }
        currentVideoWidth = 0;
        currentVideoHeight = 0;
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (savedSurfaceTexture != null) {
            savedSurfaceTexture.release();
            savedSurfaceTexture = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        if (savedSurfaceTexture == null) {
            savedSurfaceTexture = texture;
            surface = new Surface(texture);
            mediaInterface().setSurface(surface);
        } else if (textureView != null && textureView.getSurfaceTexture() != savedSurfaceTexture) {
            // Moved to another parent (full screen and back): keep showing the same frames.
            textureView.setSurfaceTexture(savedSurfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Kept for the next attach; releaseMedia() releases it.
        return savedSurfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
