/*
 * Wraps a JZVideoPlayerStandard player with like and rating buttons and a retry path after load
 * errors. init binds the extra views and routes their clicks into onClick. A like tap posts
 * praiseCount 1. A rating tap opens a SroceDialog: its rating listener stores mRatingCount, and
 * its confirm handler posts that score with praiseCount 0. The static flags
 * AppConstants.Is_DIANZAN and Is_PINGFEN are shared state. A "200" response sets them, startVideo
 * and onStateAutoComplete clear them, and init, setUp and startWindowFullscreen read the like flag
 * to show the liked drawable.
 */
package com.calsafen.common.views;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.constant.AppConstants;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.SroceDialog;
import com.calsafen.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

// 封装了jiecao视频播放器
public class MiniVideoView extends JZVideoPlayerStandard {

    public MiniVideoView(Context context) {
        super(context);
    }

    public MiniVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    public void init(Context context) {
        super.init(context);
        tv_current = (TextView) findViewById(R.id.current);
        iv_back = (ImageView) findViewById(R.id.back);
        retry_btn = (TextView) findViewById(R.id.retry_btn);
        back_btn = (TextView) findViewById(R.id.btn_back);
        tv_loading_faild = (TextView) findViewById(R.id.tv_loading_faild);
        battery = (LinearLayout) findViewById(R.id.battery_time_layout);
        iv_pingfen = (ImageView) findViewById(R.id.iv_pingfen);
        iv_dianzan = (ImageView)findViewById(R.id.iv_dianzan);
        // Back, like and rating clicks all go to onClick below, which dispatches on the view id.
        iv_back.setOnClickListener(this);
        iv_dianzan.setOnClickListener(this);
        iv_pingfen.setOnClickListener(this);
        // If a like has already succeeded, the liked background is shown as soon as the view is
        // built.
        if (AppConstants.Is_DIANZAN){
            iv_dianzan.setBackgroundResource(R.drawable.video_dianzaiing);
        }
    }

    ImageView iv_back, iv_dianzan,iv_pingfen;
    TextView tv_current;
    LinearLayout battery;
    TextView retry_btn, back_btn;// 缓冲失败重新加载按钮
    TextView tv_loading_faild;
    private String mCourseId;
    /**
     * Holds the dialog's rating as a whole-number string. An empty string means no rating has been
     * picked, which blocks the submit. The value is never cleared, so it carries over into the
     * next dialog.
     */
    public String mRatingCount = "";

    @Override
    public int getLayoutId() {
        return R.layout.mini_videoview;
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        // Only info code 703 restarts the progress timer; other codes get just the base handling.
        if (what == 703) {
            startProgressTimer();
        }
    }


    /**
     * 视频尺寸变化时按容器的宽高重新设置画面尺寸
     */
    @Override
    public void onVideoSizeChanged() {
        super.onVideoSizeChanged();
        // textureView is static and is null until a texture exists. Sizing it to the container
        // makes the picture fill the container instead of keeping the reported video size.
        if (JZMediaManager.textureView != null) {
            JZMediaManager.textureView.setVideoSize(textureViewContainer.getWidth(), textureViewContainer.getHeight());
        }
    }

    @Override
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);
        // Here the liked state is set as the image, while init and startWindowFullscreen set it as
        // the background.
        if (AppConstants.Is_DIANZAN){
            iv_dianzan.setImageDrawable(getResources().getDrawable(R.drawable.video_dianzaiing));
        }
    }



        @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.iv_dianzan) {
            // A request is sent only while no like is recorded, so taps after a successful like do
            // nothing. The course id comes from the "minicourseid" preference, not from mCourseId.
            if (!AppConstants.Is_DIANZAN){
                Map<String, String> map = new HashMap<>();
                map.put("cbiId", SpUtils.getString(getContext(), "minicourseid"));
                map.put("evaluateScore", "0");
                map.put("praiseCount", "1");
                Net.build(new ConstantNetUtils().MINIDIANZAN, map, new NetCallBack<Result>() {
                    @Override
                    public void onResponse(Result result, int code) {
                        Log.i("wsf","dianzan:"+result.getCode());
                        // Only code "200" sets the flag. Any other code, or myError, leaves it
                        // false, so the user can tap again.
                        if ("200".equals(result.getCode())){
                            AppConstants.Is_DIANZAN = true;
                            iv_dianzan.setBackgroundResource(R.drawable.video_dianzaiing);
                            ToastUtil.showLongToastCenter("点赞成功");
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int code) {
                        Log.i("wsf","Exception:"+e.getMessage());
                    }
                });

            }

        } else if (i == R.id.iv_pingfen) {
            if (!AppConstants.Is_PINGFEN){
                new SroceDialog(getContext(), R.style.dialog, new SroceDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // An empty mRatingCount means onRatingChange never fired, so this returns
                        // before any request is built.
                        if (mRatingCount.equals("")){
                            ToastUtil.showLongToastCenter("请对当前视频评分");
                            return;
                        }
                        // Same endpoint as the like. Here praiseCount is 0 and evaluateScore
                        // carries the chosen score.
                        Map<String, String> map = new HashMap<>();
                        map.put("cbiId", SpUtils.getString(getContext(), "minicourseid"));
                        map.put("evaluateScore", mRatingCount);
                        map.put("praiseCount", "0");
                        Net.build(new ConstantNetUtils().MINIDIANZAN, map, new NetCallBack<Result>() {
                            @Override
                            public void onResponse(Result result, int code) {
                                Log.i("wsf","pngfen:"+result.getCode());
                                if ("200".equals(result.getCode())){
                                    ToastUtil.showLongToastCenter("评分成功");
                                    // Only a "200" reply locks rating. After a failed call the
                                    // dialog can be opened and submitted again.
                                    AppConstants.Is_PINGFEN = true;
                                }
                            }

                            @Override
                            public void myError(Call call, Exception e, int code) {

                            }
                        });
                    }
                }, new HalfRatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChange(float rating) {
                        // The cast truncates, so a half-star rating of 3.5 is sent as "3" and 0.5
                        // as "0".
                        mRatingCount = ((int)rating)+"";
                        Log.i("wsf","mRatingCount:"+mRatingCount);
                    }
                }).show();
            }else {
                ToastUtil.showLongToastCenter("您已对该视频评价过了");
            }
        } else if (i == R.id.retry_btn) {
            // Reloads from the "normalVideoUrl" and "urlTitle" preferences. startVideo then clears
            // both flags, so after a retry the video can be liked and rated again.
            setUp(SpUtils.getString(LeXunApplication.get(), "normalVideoUrl")
                    , JZVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, SpUtils.getString(LeXunApplication.get(), "urlTitle"));
            startVideo();
        }
    }

    @Override
    public void setUp(String dataSource, int screen, Object... objects) {
        super.setUp(dataSource, screen, objects);
        // Both branches do the same thing: whatever the screen mode, the current time and back
        // button are shown and the battery/time layout is hidden.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            tv_current.setVisibility(View.VISIBLE);
            iv_back.setVisibility(View.VISIBLE);
            battery.setVisibility(View.INVISIBLE);
        } else {
            tv_current.setVisibility(View.VISIBLE);
            iv_back.setVisibility(View.VISIBLE);
            battery.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        // The prompt appears only when the network is up, "fluency" is true and "normal" is
        // "fluent". Because "normal" is overwritten at once, a later error does not show the
        // prompt again.
        if (HxUtils.isNetworkAvalible(LeXunApplication.get())) {
            if (SpUtils.getBoolean(LeXunApplication.get(), "fluency")) {
                if ("fluent".equals(SpUtils.getString(LeXunApplication.get(), "normal"))) {
                    tv_loading_faild.setText("视频加载失败，是否切换到清晰模式？");
                    retry_btn.setText("确定");
                    SpUtils.setString(LeXunApplication.get(), "normal", "normal");
                    back_btn.setVisibility(VISIBLE);
                }
            }
        }
    }

    public void setmCouseId(String mCourseId) {
        this.mCourseId = mCourseId;
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
        // Re-applies the liked background after the base class has switched to fullscreen.
        if (AppConstants.Is_DIANZAN){
            iv_dianzan.setBackgroundResource(R.drawable.video_dianzaiing);
        }
    }

    @Override
    public void startVideo() {
        super.startVideo();
        // Each start clears both flags, allowing one like and one rating per playback.
        AppConstants.Is_DIANZAN = false;
        AppConstants.Is_PINGFEN = false;
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // Completion also clears the flags, so replaying the same video allows a new like and
        // rating.
        AppConstants.Is_DIANZAN = false;
        AppConstants.Is_PINGFEN = false;
    }
}
