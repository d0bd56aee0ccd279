package com.calsafen.common.CustomMediaPlayer;

import cn.jzvd.JZMediaSystem;

/**
 * Playback engine the video screens choose with JZVideoPlayer.setMediaInterface. The ijkplayer
 * native library is not part of this build, so this engine plays through the platform
 * android.media.MediaPlayer (all of it inherited from the player's MediaPlayer engine).
 */
public class JZMediaIjkplayer extends JZMediaSystem {
}
