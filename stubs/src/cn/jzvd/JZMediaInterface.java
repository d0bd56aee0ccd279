// Stand-in for the JZVideoPlayer library's JZMediaInterface (not the real library): the playback
// engine a player drives. Engines report back to the playing player through
// JZVideoPlayer.getCurrentJzvd() (onPrepared, onAutoCompletion, onError, onInfo, ...).
package cn.jzvd;

import android.view.Surface;

public abstract class JZMediaInterface {

    /** What is played now: a url or path string (or a Map of them, whose first value plays). */
    public Object currentDataSource;
    /** The objects given to JZVideoPlayer.setUp. */
    public Object[] dataSourceObjects;

    public abstract void start();

    public abstract void prepare();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void setSurface(Surface surface);
}
