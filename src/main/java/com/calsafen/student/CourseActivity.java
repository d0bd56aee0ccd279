/*
 * Shows one course's study summary for the student named by the "stuId" extra: the course name
 * from the intent, plus a start date and twelve values from the COURSENEW response. setup reads
 * the extras, binds the EmptyView to rl_all, calls loading() on it, and then calls newData. The
 * response either opens the login screen on code "316" or fills the labels. A network failure
 * calls errorNet() on the EmptyView instead. The back arrow is the only click that is handled.
 */
package com.calsafen.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.AllScoreBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.widget.EmptyView;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CourseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_course)
    TextView tv_course;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_study_time)
    TextView tv_study_time;
    @BindView(R.id.tv_offline_time)
    TextView tv_offline_time;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_work)
    TextView tv_work;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.tv_discuss)
    TextView tv_discuss;
    @BindView(R.id.tv_pro)
    TextView tv_pro;
    //综合成绩
    @BindView(R.id.tv_score)
    TextView tv_score;
    //违纪扣分
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    //实验报告
    @BindView(R.id.shiyan)
    TextView shiyan;
    //总分
    @BindView(R.id.tv_all_grade)
    TextView tv_all_grade;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.tv_ce_level)
    TextView tv_ce_level;
    /**
     * These three are set from the intent extras in setup. courseId and stuId are sent as the
     * request's courseId and userId.
     */
    private String mCourseId;
    private String mCourseName;
    private String mStuId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back);
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
            mCourseName = getIntent().getStringExtra("coursename");
            mStuId = getIntent().getStringExtra("stuId");
        }
        // loading() is called here, and either success() or errorNet() in newData's callback moves
        // the EmptyView out of that state.
        empty_view.bind(rl_all);
        empty_view.loading();
        // Five opaque ARGB colors for the loading indicator.
        iv_loding.setColors(new int[]{0xFF0FBEF1, 0xFF41D341, 0xFFF7BD20, 0xFFF1655F, 0xFF30E6C2});
        newData();
    }

    private void newData() {
        // The course name comes from the intent, so it is shown even if the request fails.
        tv_course.setText(mCourseName);
        Map<String, String> map = new HashMap<String, String>();
        // The student id from the intent is sent as userId, so the summary is for that student.
        map.put("userId", mStuId);
        map.put("courseId", mCourseId);
        Net.build(new ConstantNetUtils().COURSENEW, map, new NetCallBack<Result<AllScoreBean>>() {
            @Override
            public void onResponse(Result<AllScoreBean> response, int id) {
                // success() runs before the code is checked, so every answer ends the loading
                // state, including "316" and empty details.
                empty_view.success();
                if ("316".equals(response.getCode())){
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else {
                    // An empty details list returns before any label is set, the start date
                    // included.
                    if (response.getData().getDetails().size() <= 0) {
                        return;
                    }
                    //开始学习时间
                    if (TextUtils.isEmpty(response.getData().getJoinTime())) {
                    } else {
                        try {
                            // The join time is parsed with the pattern yyyy-MM-dd, formatted back
                            // with the same pattern, and shown after a fixed prefix. A
                            // ParseException leaves the label unchanged.
                            tv_start_time.setText("开始学习时间:" + HxUtils.dateToString(HxUtils.stringToDate(response.getData().getJoinTime(), "yyyy-MM-dd"), "yyyy-MM-dd"));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Details are read by position: indexes 0 to 11 map in order to the twelve
                    // labels, so the list needs at least twelve entries. A non-empty list shorter
                    // than that throws IndexOutOfBoundsException partway through, after the
                    // earlier labels have been filled.
                    tv_study_time.setText(response.getData().getDetails().get(0));
                    tv_offline_time.setText(response.getData().getDetails().get(1));
                    tv_finish.setText(response.getData().getDetails().get(2));
                    tv_work.setText(response.getData().getDetails().get(3));
                    tv_note.setText(response.getData().getDetails().get(4));
                    tv_discuss.setText(response.getData().getDetails().get(5));
                    tv_pro.setText(response.getData().getDetails().get(6));
                    tv_score.setText(response.getData().getDetails().get(7));
                    tv_grade.setText(response.getData().getDetails().get(8));
                    shiyan.setText(response.getData().getDetails().get(9));
                    tv_all_grade.setText(response.getData().getDetails().get(10));
                    tv_ce_level.setText(response.getData().getDetails().get(11));
                }

            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // On a network error no label is filled, and the EmptyView switches to its error
                // state.
                empty_view.errorNet();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only iv_back has a case, and it behaves like the system back button.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
