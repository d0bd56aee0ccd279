/*
 * Shows the after-class homework state for the current course inside a VideoPlayerActivity and
 * opens the homework screen. At setup and on each pull-to-refresh, examIsHaveFirst asks the server
 * about the exam, stores the returned cbiId as the chapter id, then chains to newData. newData
 * loads the exam's base info and shows either the score or the deadline, labelling the button to
 * match. A button tap runs examIsHave, which launches HomeWorkActivity with request code 333 when
 * the status allows it; the returned result unlocks the button and reloads. Every request reads
 * the catalog id from shared preferences under "cataId".
 */
package com.calsafen.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.base.BaseFragment;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.ExamIsHaveBean;
import com.calsafen.common.domain.GetExamInfoBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.ToastUtil;
import com.calsafen.student.HomeWorkActivity;
import com.calsafen.student.VideoPlayerActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class HomeWorkFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    @BindView(R.id.btn_start_exam)
    Button btn_start_exam;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;//刷新控件

    /**
     * Set when HomeWorkActivity is launched so further taps do nothing; cleared when a 333 result
     * comes back or when the server answers with a non-zero status.
     */
    private boolean isLock = false;


    /**
     * Sent with every request; set only once, in onAttach.
     */
    private String mCourseId;
    /**
     * Holds cbiId as text; examIsHaveFirst sets it before calling newData, which needs it.
     */
    private String mChapterId;
    /**
     * Commit status from newData, passed to HomeWorkActivity; null until newData succeeds.
     */
    private String mCommitStatus;

    /**
     * Exam title id from newData, passed as the "id" extra; stays empty if no exam title came
     * back.
     */
    private String mId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homework;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means the host must be a VideoPlayerActivity; any other activity throws
        // ClassCastException here.
        mCourseId = ((VideoPlayerActivity)activity).getmCourseId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so backing out of the homework screen also unlocks the button
        // and reloads the state.
        if (requestCode == 333){
            isLock = false;
            examIsHaveFirst();
        }
    }

    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);


        ViewHelper.click(this,btn_start_exam);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));//指定为经典Header，默认是 贝塞尔雷达Header
        //刷新监听
        refresh();

        examIsHaveFirst();
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Ends the header animation after 2000 ms whether or not the request has finished.
                refreshlayout.finishRefresh(2000);
                examIsHaveFirst();
            }
        });
    }

    /**
     * Sends the same request as examIsHave but ignores status and launches nothing; it only picks
     * up the chapter id for newData, and null data stops the chain quietly.
     */
    private void examIsHaveFirst() {
        Map<String, String> map = new HashMap<>();
        map.put("ccId", SpUtils.getString(getActivity(), "cataId"));
        map.put("type", "1");
        map.put("courseId", mCourseId);
        Net.build(new ConstantNetUtils().EXAMISHAVE, map, new NetCallBack<Result<ExamIsHaveBean>>() {
            @Override
            public void myError(Call call, Exception e, int id) {
                ToastUtil.showLongToastCenter(e.getMessage());
            }

            @Override
            public void onResponse(Result<ExamIsHaveBean> response, int id) {
                if (response.getData() == null) {
                    return;
                }
                mChapterId = response.getData().getCbiId() + "";
                newData();
            }
        });
    }

    /**
     * Runs on a button tap; the server's status decides whether the homework opens or its message
     * is shown.
     */
    private void examIsHave() {
        Map<String, String> map = new HashMap<>();
        map.put("ccId", SpUtils.getString(getActivity(), "cataId"));
        map.put("type", "1");
        map.put("courseId", mCourseId);
        Net.build(new ConstantNetUtils().EXAMISHAVE, map, new NetCallBack<Result<ExamIsHaveBean>>() {
            @Override
            public void onResponse(Result<ExamIsHaveBean> response, int id) {
                if (response.getData() == null) {
                    ToastUtil.showLongToastCenter(response.getMessage());
                    return;
                }
                // Only status 0 opens the homework; any other value shows the server's message and
                // leaves the button unlocked.
                if (response.getData().getStatus() == 0) {
                    isLock = true;
                    mChapterId = response.getData().getCbiId() + "";
                    Intent intent = new Intent(getActivity(), HomeWorkActivity.class);
                    intent.putExtra("courseId", mCourseId);
                    // "cataId" here carries the chapter id (cbiId), while "ccId" carries the
                    // preference value stored under "cataId".
                    intent.putExtra("cataId", mChapterId);
                    intent.putExtra("ccId", SpUtils.getString(getActivity(), "cataId"));
                    // These hold whatever the last newData set; before newData completes they are
                    // null and "".
                    intent.putExtra("commitStatus", mCommitStatus);
                    intent.putExtra("type", "1");
                    intent.putExtra("title", "课后作业");
                    intent.putExtra("id", mId);
                    startActivityForResult(intent, 333);
                } else {
                    isLock = false;
                    ToastUtil.showLongToastCenter(response.getData().getMessage());
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                ToastUtil.showLongToastCenter(e.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Taps while locked are ignored, so only one HomeWorkActivity is opened per lock.
        if (v.getId() == R.id.btn_start_exam && !isLock) {
            examIsHave();
        }

    }


    /**
     * Fills in the status text and button from the exam's base info, keyed by mChapterId.
     */
    private void newData() {

        Map<String, String> map = new HashMap<>();
        map.put("ccId", SpUtils.getString(getActivity(), "cataId"));
        map.put("chapterId", mChapterId);
        map.put("type", "1");
        map.put("courseId", mCourseId);
        Net.build(new ConstantNetUtils().GETEXAMBASEINFO, map, new NetCallBack<Result<GetExamInfoBean>>() {
            // Failures, and answers without data, are silent and leave the button and text
            // unchanged.
            @Override
            public void myError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Result<GetExamInfoBean> response, int id) {
                if (response.getData() == null) {
                    return;
                }
                // The button appears only once exam info has loaded.
                btn_start_exam.setVisibility(View.VISIBLE);
                mCommitStatus = response.getData().getCommitStatus() + "";
                if (response.getData() != null && response.getData().getExamTitle() != null) {
                    mId = response.getData().getExamTitle().getId();
                }
                // Commit status 1 shows the score, rounded by HxUtils.getOneDecimal, in red, and
                // turns the button into a paper viewer; any other value shows the deadline and
                // offers to start.
                if (response.getData().getCommitStatus() == 1) {
                    tv_nodata.setText(Html.fromHtml("得分:" + "<font color='#FF0000'>" + "<big>" + HxUtils.getOneDecimal(Double.valueOf(response.getData().getStuScore())) + "</font>"));
                    btn_start_exam.setText("查看试卷");
                } else {
                    // A missing exam title and an empty end time both show the deadline as none.
                    if (response.getData().getExamTitle() == null) {
                        tv_nodata.setText("截止日期:无");
                    } else if (TextUtils.isEmpty(response.getData().getExamTitle().getEndTime())) {
                        tv_nodata.setText("截止日期:无");
                    } else {
                        tv_nodata.setText("截止日期:" + response.getData().getExamTitle().getEndTime());
                    }
                    btn_start_exam.setText("开始答题");
                }
            }
        });
    }
}
