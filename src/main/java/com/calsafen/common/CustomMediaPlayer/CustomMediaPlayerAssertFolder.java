package com.calsafen.common.CustomMediaPlayer;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.JZVideoPlayer;

/**
 * Playback engine over android.media.MediaPlayer that can also play videos bundled in the app's
 * assets folder: a source "file:///android_asset/<path>" is opened from the assets, any other
 * source (a url or a file path) is handed to MediaPlayer as it is.
 */
public class CustomMediaPlayerAssertFolder extends JZMediaSystem {

    private static final String ASSET_PREFIX = "file:///android_asset/";

    @Override
    protected void setDataSource(MediaPlayer player, String source) throws IOException {
        JZVideoPlayer current = JZVideoPlayer.getCurrentJzvd();
        if (source != null && source.startsWith(ASSET_PREFIX) && current != null) {
            AssetFileDescriptor fd = current.getContext().getAssets().openFd(source.substring(ASSET_PREFIX.length()));
            try {
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                fd.close();
            }
        } else {
            super.setDataSource(player, source);
        }
    }
}
