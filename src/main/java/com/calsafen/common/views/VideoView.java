/*
 * On each progress update it records the furthest second reached and checks the lesson's quizzes,
 * re-read from SpUtils every time. A quiz fires when playback crosses its popupTime between the
 * previous update and this one. Jumping back before that point and playing past it again fires the
 * quiz again unless it is marked done.
 */
package com.calsafen.common.views;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.calsafen.R;
import com.calsafen.common.domain.ClassWorkListBean;
import com.calsafen.common.ui.VideoTestActivity;
import com.calsafen.common.utils.SpUtils;

import java.util.List;

/**
 * The lesson player on JZVideoPlayerStandard. It keeps the furthest position watched (in
 * seconds; VideoPlayerActivity reports it with VIDEOFPAUSE), and when playback passes the
 * popupTime of a quiz not yet done (the lesson's ClassWorkListBean list in SpUtils) it pauses and
 * opens VideoTestActivity with that quiz's index as "testPos".
 */
public class VideoView extends JZVideoPlayerStandard {

    TabLayout mTablayout;
    ViewPager mViewPager;

    private String mCataId;
    private String mCourseId;
    private String mVideoLength;
    private int mMaxTime;
    private long mLastPosition;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.videoview;
    }

    @Override
    public void setProgressAndText(int progress, long position, long duration) {
        super.setProgressAndText(progress, position, duration);
        // This value only grows during playback, so seeking back doesn't lower it; setMaxTime can
        // set any value, including a lower one.
        mMaxTime = Math.max(mMaxTime, (int) (position / 1000));
        List<ClassWorkListBean> tests = SpUtils.getDataList();
        if (tests != null && currentState == CURRENT_STATE_PLAYING) {
            for (int i = 0; i < tests.size(); i++) {
                long popupTime = tests.get(i).getPopupTime() * 1000L;
                // popupTime is in seconds: a popupTime of 30 fires when the previous position was
                // 29500 ms and this one is 30200 ms.
                if (!tests.get(i).isDone() && mLastPosition < popupTime && popupTime <= position) {
                    JZMediaManager.mediaInterface().pause();
                    // The player is paused and its UI set to paused before the quiz screen opens;
                    // break limits it to one quiz per update.
                    onStatePause();
                    Intent intent = new Intent(getContext(), VideoTestActivity.class);
                    // The index is passed as a String.
                    intent.putExtra("testPos", i + "");
                    getContext().startActivity(intent);
                    break;
                }
            }
        }
        // Saved after the check, even when not playing, so a seek while paused also moves the
        // start of the crossing window.
        mLastPosition = position;
    }

    public void setmCataId(String mCataId) {
        this.mCataId = mCataId;
    }

    public void setmCourseId(String mCourseId) {
        this.mCourseId = mCourseId;
    }

    public void setmVideoLength(String mVideoLength) {
        this.mVideoLength = mVideoLength;
    }

    public void setMaxTime(int maxTime) {
        this.mMaxTime = maxTime;
    }

    public String getMaxTime() {
        return mMaxTime + "";
    }
}
