/*
 * Shows a student's overall score for one course. On attach it reads the course id and name from
 * the hosting ClassDetailActivity, then requests the score with the current user id and fills a
 * fixed set of labels from a positional list. setup binds the empty view to the content, shows
 * loading, loads once and installs a pull-to-refresh listener that repeats the same request. A
 * response code of "316" sends the user to the login screen in a fresh task, "200" fills the
 * labels, and any other code shows the server message.
 */
package com.calsafen.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseFragment;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.AllScoreBean;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.ToastUtil;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.widget.EmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AllScoreFragment extends BaseFragment {


    @BindView(R.id.tv_course)
    TextView tv_course;

    /**
     * Course id as text. It is set in onAttach and sent with every score request, so it is only
     * valid once the fragment is attached.
     */
    private String mCourseName;
    /**
     * Course name shown as the title label, also filled in onAttach.
     */
    private String mCourseId;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_study_time)
    TextView tv_study_time;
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
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.shiyan)
    TextView shiyan;
    @BindView(R.id.tv_all_grade)
    TextView tv_all_grade;
    @BindView(R.id.tv_ce_level)
    TextView tv_ce_level;
    @BindView(R.id.tv_offline_time)
    TextView tv_offline_time;
    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Casts the host to ClassDetailActivity, so any other host activity throws ClassCastException.
     * Appending "" turns the course id into a String; for example, 42 becomes "42".
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mCourseId = ((ClassDetailActivity) activity).getCourseId() + "";
        mCourseName = ((ClassDetailActivity) activity).getCourseDetailData().getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_score;
    }

    /**
     * The empty view is bound to rl_all before it is switched to loading. newData then runs the
     * first request, while refresh only registers the pull listener and loads nothing itself.
     */
    @Override
    protected void setup(View v, @Nullable Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        empty_view.bind(rl_all);
        empty_view.loading();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Five opaque ARGB colours for the loading indicator.
        iv_loding.setColors(new int[]{0xFF0FBEF1, 0xFF41D341, 0xFFF7BD20, 0xFFF1655F, 0xFF30E6C2});
        newData();
        refresh();
    }



    /**
     * Each call sends userId and courseId to the COURSENEW endpoint and updates the labels from
     * the callback. The course title is set before the request, so it shows even if the request
     * fails.
     */
    private void newData() {

        tv_course.setText(mCourseName );
        Map<String, String> data = new HashMap<>();
        data.put("userId", DataProvider.getUser_Id());
        data.put("courseId", mCourseId);
        Net.build(new ConstantNetUtils().COURSENEW, data, new NetCallBack<Result<AllScoreBean>>() {


            @Override
            public void onResponse(Result<AllScoreBean> allScoreBeanResult, int id) {
                // Every response, including the 316 and message-only cases, switches the empty
                // view to success. Only a failure reported through myError leaves it in an error
                // state.
                empty_view.success();
                // Code 316 is treated as a lost login. NEW_TASK together with CLEAR_TASK starts
                // LoginActivity on a cleared task, so Back cannot return to this screen.
                if ("316".equals(allScoreBeanResult.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    // 设置主页 一起杀死
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else if ("200".equals(allScoreBeanResult.getCode())) {


                    // The entries are positional: index 0 goes to study time and index 11 to the
                    // level field. A list of fewer than twelve items fills nothing.
                    if (allScoreBeanResult.getData().getDetails().size() > 11) {
                        // An empty join time leaves the start-time label unchanged. A
                        // ParseException is only logged and also leaves that label as it was,
                        // while the twelve detail labels below are still filled.
                        if (!TextUtils.isEmpty(allScoreBeanResult.getData().getJoinTime())) {
                            try {
                                Date joinTime = HxUtils.stringToDate(allScoreBeanResult.getData().getJoinTime(), "yyyy-MM-dd");
                                String time= HxUtils.dateToString(joinTime,"yyyy-MM-dd");
                                tv_start_time.setText("开始学习时间:" +time);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                        // The size check above guarantees that indexes 0 to 11 exist. Any items
                        // after index 11 are ignored.
                        tv_study_time.setText(allScoreBeanResult.getData().getDetails().get(0));
                        tv_offline_time.setText(allScoreBeanResult.getData().getDetails().get(1));
                        tv_finish.setText(allScoreBeanResult.getData().getDetails().get(2));
                        tv_work.setText(allScoreBeanResult.getData().getDetails().get(3));
                        tv_note.setText(allScoreBeanResult.getData().getDetails().get(4));
                        tv_discuss.setText(allScoreBeanResult.getData().getDetails().get(5));
                        tv_pro.setText(allScoreBeanResult.getData().getDetails().get(6));
                        tv_score.setText(allScoreBeanResult.getData().getDetails().get(7));
                        tv_grade.setText(allScoreBeanResult.getData().getDetails().get(8));
                        shiyan.setText(allScoreBeanResult.getData().getDetails().get(9));
                        tv_all_grade.setText(allScoreBeanResult.getData().getDetails().get(10));
                        tv_ce_level.setText(allScoreBeanResult.getData().getDetails().get(11));
                    }

                } else {
                    // Any other code only shows the server message, and the labels keep whatever
                    // they showed before.
                    ToastUtil.showLongToastCenter(allScoreBeanResult.getMessage());
                }
            }

            // Failures reported by Net switch the empty view to its network-error state; the
            // labels are not touched.
            @Override
            public void myError(Call call, Exception e, int id) {
                empty_view.errorNet();
            }
        });

    }

    /**
     * finishRefresh(2000) closes the header after a fixed 2000 ms, whether or not the request has
     * returned yet. newData then repeats the same request, and its callback refreshes the labels.
     */
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(2000);
                newData();

            }
        });
    }

}
