/*
 * Runs the quiz attached to one video: the "testPos" extra picks an entry of
 * SpUtils.getDataList(), and its questions fill the list through VideoTestAdapter. setData builds
 * one answer key per question from each question's answer JSON, with index i matching mList.
 * Tapping tv_know sets isLock and registers a listener on the adapter. When the adapter calls it,
 * every question must have an answer; then each answer is graded against its key, one bean per
 * cwId is posted to COMMIT, and a dialog lists the wrong question numbers or marks the entry done.
 */
package com.calsafen.common.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.calsafen.R;
import com.calsafen.common.adapter.VideoTestAdapter;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.ClassWorkListBean;
import com.calsafen.common.domain.CommitAnswerBean;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.utils.AlertDialogUtils;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

/**
 * 视频试讲习题界面
 */
public class VideoTestActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Assigned by VideoTestActivity_ViewBinding before setup runs, since setup already uses both
     * views.
     */
    @BindView(R.id.lv_video_test)
    MyListView lv_video_test;
    @BindView(R.id.tv_know)
    TextView tv_know;

    private VideoTestAdapter mAdapter;
    private List<CommitAnswerBean> mCommitList;
    private List<ClassWorkListBean.ListBean> mList;
    /**
     * Comma-ended, 1-based numbers of wrongly answered questions, e.g. "2,5,"; reset at the start
     * of each check.
     */
    private String mWrongNumbers = "";
    private CommitAnswerBean answerBean;
    private String mTestPostion;
    /**
     * Answer keys by question index, filled only in setData and read while grading.
     */
    private String[] mRightAnswers;
    /**
     * Accumulator for setData; it is never cleared, so a second setData call would append to the
     * first run's keys.
     */
    private String mJoinedAnswers = "";
    /**
     * Set on each tap and cleared by the first check that follows, so each tap posts answers at
     * most once.
     */
    private boolean isLock = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_test;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this,tv_know);
        mAdapter = new VideoTestAdapter(this);
        mList = new ArrayList<>();
        answerBean = new CommitAnswerBean();
        mCommitList = new ArrayList<>();
        // Integer.parseInt throws NumberFormatException if "testPos" is missing or not a number.
        if (getIntent() != null) {
            //获取视频的位置,关闭时更新状态
            mTestPostion = getIntent().getStringExtra("testPos");
            mList = SpUtils.getDataList().get(Integer.parseInt(mTestPostion)).getList();
        }
        setData();
    }

    /**
     * Builds mRightAnswers so that mRightAnswers[i] holds the sorted answer keys of mList.get(i),
     * each question's keys being ended by "#".
     */
    private void setData() {
        //循环得到 array[i]
        for (int i = 0; i < mList.size(); i++) {
            // Each key of the question's answer JSON object is part of the right answer; keys of
            // one question are joined without a separator.
            Set<String> keys = JSON.parseObject(mList.get(i).getAnswer()).keySet();
            for (String s : keys) {
                //将收到的数据排序一下
                String sorted = HxUtils.sortString(s);
                mJoinedAnswers += sorted;
            }
            mJoinedAnswers = mJoinedAnswers + "#";
        }
        // Drops the final "#" and splits, e.g. "AB#0#" becomes "AB#0" and then ["AB", "0"], one
        // entry per question.
        mRightAnswers = TextUtils.substring(mJoinedAnswers, 0, mJoinedAnswers.length() - 1).split("#");
        mAdapter.setData(mList);
        lv_video_test.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The tap submits nothing by itself; grading and posting happen only when the adapter
            // invokes the listener set here.
            case R.id.tv_know:
                //提交接口
                isLock = true;
                mAdapter.notifyDataSetChanged();
                mAdapter.setOnDataNotifiListener(new VideoTestAdapter.OnDataNotifiListener() {
                    @Override
                    public void onItemClick( List<ClassWorkListBean.ListBean> list) {
                        mWrongNumbers = "";
                        mCommitList.clear();
                        for (int i = 0; i < mList.size(); i++) {
                            // Any unanswered question stops the check before anything is sent;
                            // the next check gathers every bean afresh.
                            if (TextUtils.isEmpty(mList.get(i).getMyAnswer())) {
                                AlertDialogUtils dialogUtils = new AlertDialogUtils();
                                dialogUtils.creatDialog(VideoTestActivity.this, "请完成随堂测试", findViewById(R.id.scrollview));
                                return;
                            }
                        /*提交接口*/
                            answerBean = new CommitAnswerBean();
                            answerBean.setUserId(DataProvider.getUser_Id());

                            answerBean.setCwId(mList.get(i).getId() + "");
                            answerBean.setCourseId(mList.get(i).getCbiId() + "");
                            answerBean.setCataId(mList.get(i).getCcId() + "");

                         /*如果是判断题，将答案改成0,1*/
                            if (mList.get(i).getType() == 3) {
                                if (mList.get(i).getMyAnswer().equals("A")) {
                                    answerBean.setAnswer("0");
                                } else {
                                    answerBean.setAnswer("1");
                                }
                            } else {
                                answerBean.setAnswer(mList.get(i).getMyAnswer());
                            }

                            if (mList.get(i).getType() == 3) {
                                // For type 3 the key is "0" or "1", so "A" is right only against
                                // "0" and "B" only against "1".
                                if (mList.get(i).getMyAnswer().equals("A") && mRightAnswers[i].equals("0")) {
                                    answerBean.setCorrect("1");
                                } else if (mList.get(i).getMyAnswer().equals("B") && mRightAnswers[i].equals("1")) {
                                    answerBean.setCorrect("1");
                                } else {
                                    // Question numbers start at 1, so index 1 is recorded as "2,".
                                    mWrongNumbers += (i + 1) + ",";
                                    answerBean.setCorrect("0");
                                }
                            } else {
                                // The stored answer is compared as it stands with the sorted key,
                                // so for key "AC" only the exact string "AC" counts as correct.
                                if (!mList.get(i).getMyAnswer().equals(HxUtils.sortString(mRightAnswers[i]))) {
                                    mWrongNumbers += (i + 1) + ",";
                                    answerBean.setCorrect("0");
                                } else {
                                    answerBean.setCorrect("1");
                                }
                            }
                            // mCommitList holds this tap's beans; repeats of a cwId are dropped
                            // before sending.
                            mCommitList.add(answerBean);
                        }

                        /*提交接口*/
                        if (isLock) {
                            // Only the first check after a tap posts; later checks still grade and
                            // show dialogs.
                            isLock = false;
                            Map<String, String> mMap = new HashMap<>();
                            // Answers go as one JSON array string under "answers".
                            mMap.put("answers", JSON.toJSONString(removeMutilyCwId(mCommitList)));
                            // The dialogs below are shown right away; neither callback changes the
                            // screen.
                            Net.build(new ConstantNetUtils().COMMIT, mMap, new NetCallBack<Result>() {
                                @Override
                                public void myError(Call call, Exception e, int id) {
                                }

                                @Override
                                public void onResponse(Result response, int id) {
                                    if (response.getCode().equals("200")) {

                                    }
                                }
                            });
                        }

                        if (!TextUtils.isEmpty(mWrongNumbers)) {
                            AlertDialogUtils dialogUtils = new AlertDialogUtils();
                            // The substring drops the trailing comma, so "2,5," shows as
                            // 第2,5道题解答错误.
                            dialogUtils.creatDialog(VideoTestActivity.this, "第" + TextUtils.substring(mWrongNumbers, 0, mWrongNumbers.length() - 1) + "道题解答错误", findViewById(R.id.scrollview));
                        } else {
                            // Marks the same shared entry read in setup as done, which only
                            // happens when every answer is correct.
                            SpUtils.getDataList().get(Integer.parseInt(mTestPostion)).setDone(true);
                            AlertDialogUtils dialogUtils = new AlertDialogUtils();
                            dialogUtils.creatDialogFinish(VideoTestActivity.this, "提交正确", findViewById(R.id.scrollview));

                        }


                    }
                });

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key reaches the base handling; every other key returns false at once.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return super.onKeyDown(keyCode, event);
        } else {
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returns false for every key and never passes key-up events to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return false;
        } else {
            return false;
        }

    }

    // 解决提交问答题重复的问题
    public List<CommitAnswerBean> removeMutilyCwId(List<CommitAnswerBean> list) {

        // Edits the list in place and returns it, keeping the first bean of each cwId; j counts
        // down so a removal never shifts an index still to be checked. With cwIds [5, 7, 5], i=0
        // and j=2 match, leaving [5, 7].
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getCwId().equals(list.get(i).getCwId())) {
                    list.remove(j);
                }
            }
        }
        return list;

    }

}
