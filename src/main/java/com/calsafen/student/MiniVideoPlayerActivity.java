/*
 * Plays one video named by the launching intent in a MiniVideoView, and lets the user like the
 * course. setup reads the extras and fixes the player's orientations and media engine. It picks
 * the fluent URL when one is given and the "fluency" preference is set, saves URL, title and
 * course id in SpUtils, and then starts playback. On network state 0 with "wifiplay" off, a
 * confirmation dialog comes first. onResume and onPause attach and detach the accelerometer
 * listener and resume, pause or release playback. The like state lives in the static
 * AppConstants.Is_DIANZAN, which onStop resets.
 */
package com.calsafen.student;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.calsafen.R;
import com.calsafen.common.CustomMediaPlayer.CustomMediaPlayerAssertFolder;
import com.calsafen.common.CustomMediaPlayer.JZMediaIjkplayer;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.AppConstants;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.utils.DeleteDialog;
import com.calsafen.common.utils.NetErrorCheck;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.ToastUtil;
import com.calsafen.common.views.MiniVideoView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MiniVideoPlayerActivity extends BaseActivity implements View.OnClickListener, JZVideoPlayer.FullScreenChangedListener {
    @BindView(R.id.back)
    ImageView iv_back;
    @BindView(R.id.videoplayer)
    MiniVideoView jcVideoPlayerStandard;
    @BindView(R.id.btn_back)
    TextView btn_back;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.iv_dianzan)
    ImageView iv_dianzan;
    private String mTitle;
    private String url;

    /**
     * Stays null unless the intent carries videoUrlFluent.
     */
    private String fluencyUrl;
    SensorManager mSensorManager;
    private String mCourseId;
    /**
     * Created together with mSensorManager in setup; it feeds accelerometer readings to the
     * player's automatic fullscreen switching.
     */
    JZVideoPlayer.JZAutoFullscreenListener mSensorEventListener;

    @Override
    protected void onResume() {
        super.onResume();
        //没有视频url时未初始化传感器
        if (mSensorManager != null) {
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mSensorManager.registerListener(mSensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        // Resumes playback that onPause stopped with goOnPlayOnPause.
        JZVideoPlayer.goOnPlayOnResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mini_videoplayer;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // onClick below handles the ids of these four views.
        ViewHelper.click(this, iv_back,tv_back,btn_back,iv_dianzan);
        if (getIntent() != null) {
            //正常播放器url
            url = getIntent().getStringExtra("videoUrl");
            mTitle = getIntent().getStringExtra("className");
            mCourseId = getIntent().getStringExtra("courseId");
            Log.i("wsf", "courseId:" + mCourseId);
            //流畅播放器url
            if (getIntent().getStringExtra("videoUrlFluent") != null) {
                Log.i("wsf", "videoUrlFluent");
                fluencyUrl = getIntent().getStringExtra("videoUrlFluent");
            }
        }
        // These are static fields on JZVideoPlayer, so they apply to every player instance, not
        // just this one.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        //监听全屏切换
        jcVideoPlayerStandard.setFullScreenChangedListener(this);
        jcVideoPlayerStandard.setmCouseId(mCourseId);
        if (!TextUtils.isEmpty(url)) {
            // For example, with a fluent URL present and "fluency" true, the fluent URL plays and
            // "normal" is saved as "fluent". With no fluent URL, the plain URL plays and "normal"
            // is saved as "normal".
            if (!TextUtils.isEmpty(fluencyUrl) && SpUtils.getBoolean(this, "fluency")) {
                //有流畅url且开启了流畅播放
                jcVideoPlayerStandard.setUp(fluencyUrl, 0, mTitle);
                SpUtils.setString(this, "normal", "fluent");//该url为流畅url
            } else {
                //没有流畅url或未开启流畅播放时加载正常的url
                jcVideoPlayerStandard.setUp(url, 0, mTitle);
                SpUtils.setString(this, "normal", "normal");//该url属普通url
            }
            // The plain URL is saved even when the fluent one is playing.
            SpUtils.setString(this, "normalVideoUrl", url);
            SpUtils.setString(this, "urlTitle", mTitle);
            SpUtils.setString(this, "minicourseid", mCourseId);
            //设置播放引擎
            JZVideoPlayer.setMediaInterface(new CustomMediaPlayerAssertFolder());
            //ijkplayer播放引擎
            JZVideoPlayer.setMediaInterface(new JZMediaIjkplayer());
            //加速度传感器
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            mSensorEventListener = new JZVideoPlayer.JZAutoFullscreenListener();

            // Playback starts only through the dialog's confirm path; a false confirm reaches no
            // startVideo call, so the video stays unstarted.
            if (NetErrorCheck.getNetWorkState(this) == 0
                    &&!SpUtils.getBoolean(LeXunApplication.get(), "wifiplay")) {
                new DeleteDialog(MiniVideoPlayerActivity.this, R.style.dialog, new DeleteDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            jcVideoPlayerStandard.startVideo();
                        }
                    }
                }).setTitle("温馨提示!").setContent("正在使用非WIFI网络，播放将产生流量费用，确定继续播放吗？").show();
            } else {
                jcVideoPlayerStandard.startVideo();
            }
        } else {
            // Without a URL the activity shows a toast and neither the sensor nor the player is
            // set up.
            ToastUtil.showLongToastCenter(getResources().getString(R.string.nourl));
        }
    }

    @Override
    public void onBackPressed() {
        // When the player reports that it consumed the press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        // All players are released before the activity is finished.
        JZVideoPlayer.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
        //准备中
        if (jcVideoPlayerStandard.currentState == JZVideoPlayer.CURRENT_STATE_PREPARING) {
            JZVideoPlayer.releaseAllVideos();
        }
        //播放中
        if (jcVideoPlayerStandard.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
            JZVideoPlayer.goOnPlayOnPause();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.iv_dianzan:
                // Because the flag is static and stays true after a success, further taps send
                // nothing until onStop clears it.
                if (!AppConstants.Is_DIANZAN) {
                    Map<String, String> map = new HashMap<>();
                    // The course id comes from the "minicourseid" preference written in setup, not
                    // from mCourseId.
                    map.put("cbiId", SpUtils.getString(this, "minicourseid"));
                    map.put("evaluateScore", "0");
                    map.put("praiseCount", "1");
                    Net.build(new ConstantNetUtils().MINIDIANZAN, map, new NetCallBack<Result>() {
                        @Override
                        public void myError(Call call, Exception e, int code) {
                            Log.i("wsf", "Exception:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(Result result, int code) {
                            Log.i("wsf", "dianzan:" + result.getCode());
                            // Any other code, and every network error, leaves the flag false, so a
                            // later tap sends the request again.
                            if ("200".equals(result.getCode())) {
                                AppConstants.Is_DIANZAN = true;
                                iv_dianzan.setBackgroundResource(R.drawable.video_dianzaiing);
                                ToastUtil.showLongToastCenter("点赞成功");
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void enterFullScreen() {

    }

    @Override
    public void quitFullScreen() {
        // Reapplies the liked icon after leaving fullscreen if a like succeeded.
        if (AppConstants.Is_DIANZAN) {
            iv_dianzan.setBackgroundResource(R.drawable.video_dianzaiing);
            Log.i("wsf", "quitFullScreeniv_dianzan:" + iv_dianzan);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both static flags reset whenever the activity stops, so liking is possible again on the
        // next visit.
        AppConstants.Is_DIANZAN=false;
        AppConstants.Is_PINGFEN=false;
    }
}
