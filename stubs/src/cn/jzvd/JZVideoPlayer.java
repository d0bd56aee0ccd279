// Stand-in for the JZVideoPlayer library's base player view (not the real library): a plain
// renderer over the engine in JZMediaManager (android.media.MediaPlayer unless set otherwise).
// It shows the video in a TextureView with a start/pause button, a seek bar with the current and
// total time and a full-screen button. When getLayoutId() names a layout, that layout is inflated
// into the player first and these views are taken from it when it has them under the ids
// surface_container, start, bottom_seek_progress, current, total, fullscreen, layout_top and
// layout_bottom; the ones it lacks are built in code. One video plays at a time.
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;
import java.util.Map;

public class JZVideoPlayer extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public static final int SCREEN_LAYOUT_NORMAL = 0;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** Orientations the activity gets on entering and leaving full screen. */
    public static int FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    public static int NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /** When true the position of each url is stored on release and playback resumes there. */
    public static boolean SAVE_PROGRESS = true;

    private static JZVideoPlayer currentJzvd;
    private static boolean pausedByLifecycle;

    public int currentState = CURRENT_STATE_NORMAL;
    public int currentScreen = SCREEN_LAYOUT_NORMAL;
    public Object[] dataSourceObjects;
    public int currentUrlMapIndex;
    public Object[] objects;

    public ViewGroup textureViewContainer;
    public ViewGroup topContainer, bottomContainer;
    public ImageView startButton, fullscreenButton;
    public SeekBar progressBar;
    public TextView currentTimeTextView, totalTimeTextView;

    protected boolean touchingProgressBar;
    private FullScreenChangedListener fullScreenChangedListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable progressTask;
    private View normalPlaceholder;

    /** Told when the player enters or leaves full screen. */
    public interface FullScreenChangedListener {
        void enterFullScreen();

        void quitFullScreen();
    }

    /** Accelerometer listener: tilting the device sideways while a video plays goes full screen. */
    public static class JZAutoFullscreenListener implements SensorEventListener {
        private long lastChange;

        @Override
        public void onSensorChanged(SensorEvent event) {
            JZVideoPlayer player = currentJzvd;
            if (player == null || player.currentState != CURRENT_STATE_PLAYING) return;
            // Any sideways reading above 8 while playing goes full screen in this stub; the
            // library's listener checks a narrower band on two axes, also reacts while paused, and
            // picks normal or reverse landscape from the sign of the reading.
            if (Math.abs(event.values[0]) > 8 && player.currentScreen != SCREEN_WINDOW_FULLSCREEN
                    && System.currentTimeMillis() - lastChange > 2000) {
                lastChange = System.currentTimeMillis();
                player.startWindowFullscreen();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    public JZVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** A layout to inflate into the player, or 0 for the controls built in code. */
    public int getLayoutId() {
        // Returns 0 in this stub, so a subclass without an override gets the controls that init
        // builds in code; in the library this method is abstract and every player must name its
        // own layout.
        return 0;
    }

    /** Finds a view of the inflated layout by id name, if it is there with the given type. */
    protected <T extends View> T adopt(String idName, Class<T> type) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        return type.isInstance(view) ? type.cast(view) : null;
    }

    protected int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void init(Context context) {
        if (getLayoutId() != 0) View.inflate(context, getLayoutId(), this);
        textureViewContainer = adopt("surface_container", ViewGroup.class);
        if (textureViewContainer == null) {
            textureViewContainer = new FrameLayout(context);
            textureViewContainer.setBackgroundColor(Color.BLACK);
            addView(textureViewContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        topContainer = adopt("layout_top", ViewGroup.class);
        if (topContainer == null) {
            LinearLayout top = new LinearLayout(context);
            top.setGravity(Gravity.CENTER_VERTICAL);
            top.setPadding(dp(8), dp(4), dp(8), dp(4));
            addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
            topContainer = top;
        }
        bottomContainer = adopt("layout_bottom", ViewGroup.class);
        currentTimeTextView = adopt("current", TextView.class);
        progressBar = adopt("bottom_seek_progress", SeekBar.class);
        totalTimeTextView = adopt("total", TextView.class);
        fullscreenButton = adopt("fullscreen", ImageView.class);
        if (currentTimeTextView == null || progressBar == null || totalTimeTextView == null || fullscreenButton == null) {
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setPadding(dp(8), 0, dp(8), 0);
            addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40), Gravity.BOTTOM));
            if (bottomContainer == null) bottomContainer = bar;
            if (currentTimeTextView == null) {
                currentTimeTextView = timeText(context);
                bar.addView(currentTimeTextView);
            }
            if (progressBar == null) {
                progressBar = new SeekBar(context);
                bar.addView(progressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            if (totalTimeTextView == null) {
                totalTimeTextView = timeText(context);
                bar.addView(totalTimeTextView);
            }
            if (fullscreenButton == null) {
                fullscreenButton = new ImageView(context);
                fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
                bar.addView(fullscreenButton, new LinearLayout.LayoutParams(dp(32), dp(32)));
            }
        }
        startButton = adopt("start", ImageView.class);
        if (startButton == null) {
            startButton = new ImageView(context);
            addView(startButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
        }
        progressBar.setMax(100);
        progressBar.setOnSeekBarChangeListener(this);
        startButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        updateStartButton();
    }

    private TextView timeText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(stringForTime(0));
        return text;
    }

    public void setFullScreenChangedListener(FullScreenChangedListener listener) {
        fullScreenChangedListener = listener;
    }

    public void setUp(String url, int screen, Object... objects) {
        setUp(new Object[]{url}, 0, screen, objects);
    }

    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        this.dataSourceObjects = dataSourceObjects;
        this.currentUrlMapIndex = defaultUrlMapIndex;
        this.currentScreen = screen;
        this.objects = objects;
        onStateNormal();
    }

    /** The source to play: the object at the chosen index (a Map gives its first value). */
    public Object getCurrentUrl() {
        if (dataSourceObjects == null || currentUrlMapIndex >= dataSourceObjects.length) return null;
        Object source = dataSourceObjects[currentUrlMapIndex];
        if (source instanceof Map && !((Map<?, ?>) source).isEmpty()) {
            source = ((Map<?, ?>) source).values().iterator().next();
        }
        return source;
    }

    public static JZVideoPlayer getCurrentJzvd() {
        return currentJzvd;
    }

    public static void setMediaInterface(JZMediaInterface mediaInterface) {
        if (JZMediaManager.jzMediaInterface != null && JZMediaManager.jzMediaInterface != mediaInterface) {
            JZMediaManager.jzMediaInterface.release();
        }
        JZMediaManager.jzMediaInterface = mediaInterface;
    }

    public void startVideo() {
        if (currentJzvd != null && currentJzvd != this) releaseAllVideos();
        currentJzvd = this;
        JZMediaManager.releaseMedia();
        addTextureView();
        JZMediaInterface engine = JZMediaManager.mediaInterface();
        engine.dataSourceObjects = dataSourceObjects;
        engine.currentDataSource = getCurrentUrl();
        onStatePreparing();
        engine.prepare();
    }

    private void addTextureView() {
        if (JZMediaManager.textureView != null && JZMediaManager.textureView.getParent() != null) {
            ((ViewGroup) JZMediaManager.textureView.getParent()).removeView(JZMediaManager.textureView);
        }
        JZMediaManager.textureView = new JZResizeTextureView(getContext());
        JZMediaManager.textureView.setSurfaceTextureListener(JZMediaManager.LISTENER);
        textureViewContainer.addView(JZMediaManager.textureView,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** The engine has the video ready: playback starts (where it was left, with SAVE_PROGRESS). */
    public void onPrepared() {
        if (currentState != CURRENT_STATE_PREPARING) return;
        JZMediaInterface engine = JZMediaManager.mediaInterface();
        engine.start();
        if (SAVE_PROGRESS) {
            long position = getSavedProgress(getContext(), getCurrentUrl());
            if (position > 0) engine.seekTo(position);
        }
        onStatePlaying();
    }

    public void onAutoCompletion() {
        if (SAVE_PROGRESS) saveProgress(getContext(), getCurrentUrl(), 0);
        onStateAutoComplete();
    }

    public void onError(int what, int extra) {
        JZMediaManager.releaseMedia();
        onStateError();
    }

    /** Engine information codes (buffering and the like); nothing to do in the plain player. */
    public void onInfo(int what, int extra) {
    }

    public void onVideoSizeChanged() {
        if (JZMediaManager.textureView != null) {
            JZMediaManager.textureView.setVideoSize(JZMediaManager.currentVideoWidth, JZMediaManager.currentVideoHeight);
        }
    }

    public void setBufferProgress(int percent) {
        progressBar.setSecondaryProgress(percent);
    }

    public void onSeekComplete() {
    }

    public void onStateNormal() {
        currentState = CURRENT_STATE_NORMAL;
        cancelProgressTimer();
        updateStartButton();
    }

    public void onStatePreparing() {
        currentState = CURRENT_STATE_PREPARING;
        progressBar.setProgress(0);
        progressBar.setSecondaryProgress(0);
        currentTimeTextView.setText(stringForTime(0));
        totalTimeTextView.setText(stringForTime(0));
        updateStartButton();
    }

    public void onStatePlaying() {
        currentState = CURRENT_STATE_PLAYING;
        startProgressTimer();
        updateStartButton();
    }

    public void onStatePause() {
        currentState = CURRENT_STATE_PAUSE;
        startProgressTimer();
        updateStartButton();
    }

    public void onStateError() {
        currentState = CURRENT_STATE_ERROR;
        cancelProgressTimer();
        updateStartButton();
    }

    public void onStateAutoComplete() {
        currentState = CURRENT_STATE_AUTO_COMPLETE;
        cancelProgressTimer();
        progressBar.setProgress(100);
        currentTimeTextView.setText(totalTimeTextView.getText());
        updateStartButton();
    }

    protected void updateStartButton() {
        startButton.setImageResource(currentState == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        startButton.setVisibility(currentState == CURRENT_STATE_PREPARING ? INVISIBLE : VISIBLE);
    }

    public void startProgressTimer() {
        cancelProgressTimer();
        progressTask = new Runnable() {
            @Override
            public void run() {
                if (currentState != CURRENT_STATE_PLAYING && currentState != CURRENT_STATE_PAUSE) return;
                long position = getCurrentPositionWhenPlaying();
                long duration = getDuration();
                int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
                setProgressAndText(progress, position, duration);
                handler.postDelayed(this, 300);
            }
        };
        handler.post(progressTask);
    }

    public void cancelProgressTimer() {
        if (progressTask != null) {
            handler.removeCallbacks(progressTask);
            progressTask = null;
        }
    }

    public void setProgressAndText(int progress, long position, long duration) {
        if (!touchingProgressBar) progressBar.setProgress(progress);
        currentTimeTextView.setText(stringForTime(position));
        totalTimeTextView.setText(stringForTime(duration));
    }

    public long getCurrentPositionWhenPlaying() {
        if (currentState != CURRENT_STATE_PLAYING && currentState != CURRENT_STATE_PAUSE) return 0;
        try {
            return JZMediaManager.mediaInterface().getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public long getDuration() {
        try {
            return JZMediaManager.mediaInterface().getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == startButton) {
            Object url = getCurrentUrl();
            // A missing or empty url makes the click do nothing at all here, while the library's
            // player shows a short toast saying there is no url.
            if (url == null || url.toString().isEmpty()) return;
            if (currentState == CURRENT_STATE_PLAYING) {
                JZMediaManager.mediaInterface().pause();
                onStatePause();
            } else if (currentState == CURRENT_STATE_PAUSE) {
                JZMediaManager.mediaInterface().start();
                onStatePlaying();
            } else if (currentState != CURRENT_STATE_PREPARING) {
                startVideo();
            }
        } else if (v == fullscreenButton) {
            if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                backPress();
            } else {
                startWindowFullscreen();
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) currentTimeTextView.setText(stringForTime(progress * getDuration() / 100));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        touchingProgressBar = true;
        cancelProgressTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        touchingProgressBar = false;
        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
            JZMediaManager.mediaInterface().seekTo(seekBar.getProgress() * getDuration() / 100);
            startProgressTimer();
        }
    }

    /** Moves this player over the whole activity content; a placeholder keeps its slot. */
    public void startWindowFullscreen() {
        Activity activity = scanForActivity(getContext());
        if (activity == null || currentScreen == SCREEN_WINDOW_FULLSCREEN || !(getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) getParent();
        // This same view moves into the activity content, and a blank view holds its old slot and
        // layout params; the library instead creates a second player of the same class for full
        // screen and sets it up with this one's sources and state, so code keeping a reference to
        // this instance acts on a different object there.
        normalPlaceholder = new View(getContext());
        parent.addView(normalPlaceholder, parent.indexOfChild(this), getLayoutParams());
        parent.removeView(this);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        currentScreen = SCREEN_WINDOW_FULLSCREEN;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(FULLSCREEN_ORIENTATION);
        if (fullScreenChangedListener != null) fullScreenChangedListener.enterFullScreen();
    }

    /** Puts the player back into its slot in the screen's layout. */
    public void quitWindowFullscreen() {
        if (currentScreen != SCREEN_WINDOW_FULLSCREEN) return;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (normalPlaceholder != null && normalPlaceholder.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) normalPlaceholder.getParent();
            parent.addView(this, parent.indexOfChild(normalPlaceholder), normalPlaceholder.getLayoutParams());
            parent.removeView(normalPlaceholder);
        }
        normalPlaceholder = null;
        currentScreen = SCREEN_LAYOUT_NORMAL;
        Activity activity = scanForActivity(getContext());
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(NORMAL_ORIENTATION);
        }
        if (fullScreenChangedListener != null) fullScreenChangedListener.quitFullScreen();
    }

    /** Leaves full screen if the playing video is in it; true when it was. */
    public static boolean backPress() {
        JZVideoPlayer player = currentJzvd;
        if (player != null && player.currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            player.quitWindowFullscreen();
            return true;
        }
        return false;
    }

    /** Stops the playing video (keeping its position with SAVE_PROGRESS) and frees the engine. */
    public static void releaseAllVideos() {
        JZVideoPlayer player = currentJzvd;
        if (player != null) {
            if (SAVE_PROGRESS && (player.currentState == CURRENT_STATE_PLAYING || player.currentState == CURRENT_STATE_PAUSE)) {
                saveProgress(player.getContext(), player.getCurrentUrl(), player.getCurrentPositionWhenPlaying());
            }
            player.quitWindowFullscreen();
            player.onStateNormal();
            currentJzvd = null;
        }
        pausedByLifecycle = false;
        JZMediaManager.releaseMedia();
    }

    /** Pauses the playing video when the screen goes away; goOnPlayOnResume continues it. */
    public static void goOnPlayOnPause() {
        JZVideoPlayer player = currentJzvd;
        if (player != null && player.currentState == CURRENT_STATE_PLAYING) {
            JZMediaManager.mediaInterface().pause();
            player.onStatePause();
            pausedByLifecycle = true;
        }
    }

    public static void goOnPlayOnResume() {
        JZVideoPlayer player = currentJzvd;
        if (pausedByLifecycle && player != null && player.currentState == CURRENT_STATE_PAUSE) {
            JZMediaManager.mediaInterface().start();
            player.onStatePlaying();
        }
        pausedByLifecycle = false;
    }

    private static SharedPreferences progressStore(Context context) {
        return context.getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE);
    }

    public static void saveProgress(Context context, Object url, long progress) {
        if (url != null) progressStore(context).edit().putLong(url.toString(), progress).apply();
    }

    public static long getSavedProgress(Context context, Object url) {
        return url == null ? 0 : progressStore(context).getLong(url.toString(), 0);
    }

    public static String stringForTime(long timeMs) {
        long totalSeconds = Math.max(0, timeMs) / 1000;
        long seconds = totalSeconds % 60, minutes = (totalSeconds / 60) % 60, hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
