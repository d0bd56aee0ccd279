// Stand-in for the JZVideoPlayer library's default engine (not the real library): plays with
// android.media.MediaPlayer and reports to the current player on the main thread.
package cn.jzvd;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.io.IOException;
import java.util.Map;

public class JZMediaSystem extends JZMediaInterface implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener {

    protected MediaPlayer mediaPlayer;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The url or path to play: a string source, or the first value of a Map source. */
    protected String sourceString() {
        Object source = currentDataSource;
        if (source instanceof Map && !((Map<?, ?>) source).isEmpty()) {
            source = ((Map<?, ?>) source).values().iterator().next();
        }
        return source == null ? null : source.toString();
    }

    /** Hands the data source to the MediaPlayer; engines for other kinds of sources override it. */
    protected void setDataSource(MediaPlayer player, String source) throws IOException {
        player.setDataSource(source);
    }

    @Override
    public void prepare() {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        try {
            // Only the url string reaches the MediaPlayer in this stub; the library's engine also
            // applies looping and request headers taken from further entries of dataSourceObjects.
            setDataSource(mediaPlayer, sourceString());
            if (JZMediaManager.surface != null) mediaPlayer.setSurface(JZMediaManager.surface);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A source that cannot be opened is reported like a playback error, after this call.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    JZVideoPlayer player = JZVideoPlayer.getCurrentJzvd();
                    if (player != null) player.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                }
            });
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null) mediaPlayer.start();
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (mediaPlayer != null) mediaPlayer.seekTo((int) time);
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    @Override
    public void setSurface(Surface surface) {
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The engine does not start playback itself here, so JZVideoPlayer.onPrepared has to call
        // start; in the library the engine starts the MediaPlayer before it reports.
        JZVideoPlayer player = JZVideoPlayer.getCurrentJzvd();
        if (player != null) player.onPrepared();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        JZVideoPlayer player = JZVideoPlayer.getCurrentJzvd();
        if (player != null) player.onAutoCompletion();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        JZVideoPlayer player = JZVideoPlayer.getCurrentJzvd();
        if (player != null) player.setBufferProgress(percent);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        JZVideoPlayer player = JZVideoPlayer.getCurrentJzvd();
        if (player != null) player.onSeekComplete();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        JZVideoPlayer player = JZVideoPlayer.getCurrentJzvd();
        if (player != null) player.onError(what, extra);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        JZVideoPlayer player = JZVideoPlayer.getCurrentJzvd();
        if (player != null) player.onInfo(what, extra);
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        JZMediaManager.currentVideoWidth = width;
        JZMediaManager.currentVideoHeight = height;
        JZVideoPlayer player = JZVideoPlayer.getCurrentJzvd();
        if (player != null) player.onVideoSizeChanged();
    }
}
