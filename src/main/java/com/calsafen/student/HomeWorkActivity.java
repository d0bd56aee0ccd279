/*
 * Runs one homework or exam screen: it loads the exam header, fetches and shows the questions,
 * takes the student's answers and posts them for a score. Intent extras supply the ids and the
 * mType code, and mType decides which id goes out as ccId on every request. newData loads the
 * header and, depending on submit state and mType, calls getExam, which flattens the questions
 * into mTxarrList and hands them to ExamRcyAdapter. Submitting runs through the tv_commit click,
 * getExamEndTime, showCommitConfirm, a delayed popupHandler message and finally toAnswer, which
 * builds the answer lists from mTxarrList and posts them only while isLock is set.
 */
package com.calsafen.student;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calsafen.R;
import com.calsafen.common.adapter.ExamAnswerAllBean;
import com.calsafen.common.adapter.ExamRcyAdapter;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.CommitExamScoreBean;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.domain.ExamListBean;
import com.calsafen.common.domain.GetExamBean;
import com.calsafen.common.domain.GetExamInfoBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.utils.AlertDialogUtils;
import com.calsafen.common.utils.Base64Util;
import com.calsafen.common.utils.CommomDialog;
import com.calsafen.common.utils.DeleteDialog;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.ToastUtil;
import com.calsafen.common.views.ExamCountTime;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.views.MyRecyclerView;
import com.calsafen.common.views.RecycleViewDivider;
import com.calsafen.common.widget.EmptyView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Handles its own clicks in onClick; setup registers it on the back, start and commit views
 * through ViewHelper.click.
 */
public class HomeWorkActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lv_exam)
    MyRecyclerView lv_exam;
    @BindView(R.id.tv_know_name)
    TextView tv_know_name;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.btn_start_exam)
    Button btn_start_exam;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.rl_center)
    RelativeLayout rl_center;
    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_cata_name)
    TextView tv_cata_name;
    @BindView(R.id.tv_exam_time)
    TextView tv_exam_time;
    @BindView(R.id.tv_myclass)
    TextView tv_myclass;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.empty_view)
    EmptyView empty_view;

    /**
     * Shared by getExam and the submit path: getExam binds it unlocked, while the confirm action
     * and a successful submission set it locked.
     */
    private ExamRcyAdapter mExamAdapter;
    private String mCourseId;
    private String mChapterId;
    /**
     * Question groups parsed from the exam's filePath JSON, replaced on each getExam response.
     */
    private List<ExamListBean> mListExam;
    /**
     * Flat list of every question across all groups, shared with the adapter; getExam rewrites
     * each trueOrder to the matched answer-entry id, and toAnswer reads the student answers back
     * from it.
     */
    private List<ExamListBean.TxarrBean> mTxarrList;
    /**
     * Answer-key entries from the server; getExam appends each response's entries to it and
     * matches them against questions.
     */
    private List<GetExamBean.ExamAnswerBean> mExamAnswerList;
    /**
     * Rebuilt by toAnswer for each submission and cleared at its start, one entry per answered
     * fill-in question.
     */
    private List<ExamAnswerAllBean.BlankAnswersBean> mBlankAnswersList;
    private List<ExamAnswerAllBean.AnswersBean> mAnswersList;
    private List<String> mAnswerItem;
    private List<String> mBlankAnswerItem;
    /**
     * Deadline string from the server, compared against the device time in getExamEndTime.
     */
    private String mEndTime;
    /**
     * Id of the loaded examination, set from the getExam response; sent as exId on submission and
     * used in the signed token and the local cache key.
     */
    private String mExamId;
    /**
     * Exam id sent as exId when fetching questions; starts empty and is filled from the header
     * response or the "id" extra.
     */
    private String mId = "";
    private String mKnowId;
    /**
     * The "type" extra; every request branches on it with equals, so the intent must supply it
     * before newData runs.
     */
    private String mType;
    private String mTitle;
    private String mCommitStatus;
    /**
     * Set only by the confirm button in showCommitConfirm; toAnswer posts answers only while it is
     * true and clears it first, and each commit click resets it.
     */
    private boolean isLock = false;
    private ExamCountTime mTimer;
    /**
     * Exam length in minutes from the header; only set for types other than "1" and "2", and
     * getExam converts it to milliseconds for the countdown.
     */
    private long mExamTime = 0;
    /**
     * Scratch beans for toAnswer, which creates fresh ones on every outer loop pass so each list
     * entry is a separate object.
     */
    private ExamAnswerAllBean.AnswersBean mAnswerBean;
    private ExamAnswerAllBean.BlankAnswersBean mBlankAnswerBean;
    /**
     * Earlier answers that getExam writes back into matching questions when the list is non-empty.
     */
    private List<ExamAnswerAllBean.AnswersBean> mMyAnswerList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back, btn_start_exam, tv_commit);
        // Ids, type, title and submit state all come from the launching intent, and every later
        // request is built from them.
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
            mChapterId = getIntent().getStringExtra("cataId");
            mKnowId = getIntent().getStringExtra("ccId");
            mType = getIntent().getStringExtra("type");
            mTitle = getIntent().getStringExtra("title");
            mCommitStatus = getIntent().getStringExtra("commitStatus");
        }
        //错误界面绑定视图
        empty_view.bind(scroll_view);
        tv_myclass.setText(mTitle);
        mListExam = new ArrayList<>();
        mTxarrList = new ArrayList<>();
        mExamAnswerList = new ArrayList<>();
        mBlankAnswersList = new ArrayList<>();
        mAnswersList = new ArrayList<>();
        mAnswerItem = new ArrayList<>();
        mBlankAnswerItem = new ArrayList<>();
        mMyAnswerList = new ArrayList<>();
        mExamAdapter = new ExamRcyAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        iv_loding.setColors(new int[]{0xff0fbef1, 0xff41d341, 0xfff7bd20, 0xfff1655f, 0xff30e6c2});
        lv_exam.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.bg_grey)));
        lv_exam.setLayoutManager(manager);
        lv_exam.setHasFixedSize(true);
        // Nested scrolling is off so the list moves with the enclosing scroll_view instead of
        // scrolling on its own.
        lv_exam.setNestedScrollingEnabled(false);
        // Loading starts last, after the lists and adapter exist, because the response callbacks
        // write into them.
        newData();
    }

    /**
     * Requests the exam header with ids chosen by mType; for type "1" it also starts loading the
     * questions right away.
     */
    private void newData() {
        Map<String, String> map = new HashMap<>();
        // Type "1" sends the knowledge id as ccId; "2" sends the chapter id as both ccId and
        // chapterId; any other type sends ccId "0" with the course id as chapterId.
        if (mType.equals("1")) {
            map.put("ccId", mKnowId);
            map.put("chapterId", mChapterId);
        } else if (mType.equals("2")) {
            map.put("ccId", mChapterId);
            map.put("chapterId", mChapterId);
        } else {
            map.put("ccId", "0");
            map.put("chapterId", mCourseId);
        }
        map.put("type", mType);
        map.put("courseId", mCourseId);
        Net.build(new ConstantNetUtils().GETEXAMBASEINFO, map, new NetCallBack<Result<GetExamInfoBean>>() {
            @Override
            public void onResponse(Result<GetExamInfoBean> response, int id) {
                // A non-200 code only shows the server message; the header stays blank.
                if (!"200".equals(response.getCode())) {
                    ToastUtil.showLongToastCenter(response.getMessage());
                    return;
                }
                // Type "1" loads its questions directly at the end of newData, so it gets no start
                // button.
                if (mType.equals("1")) {
                    btn_start_exam.setVisibility(View.GONE);
                } else {
                    btn_start_exam.setVisibility(View.VISIBLE);
                }
                if (mType.equals("1")) {
                    tv_cata_name.setText("第" + response.getData().getExamTitle().getChapterOrder() + "章" + response.getData().getExamTitle().getChapterName());
                    tv_know_name.setText(response.getData().getExamTitle().getCatalogOrder() + response.getData().getExamTitle().getKnowledgeName());
                    tv_end_time.setText("截止日期:" + response.getData().getExamTitle().getEndTime());
                } else if (mType.equals("2")) {
                    // An empty file name falls back to the course name as the heading.
                    if ("".equals(response.getData().getExamTitle().getFileName())) {
                        tv_cata_name.setText(response.getData().getExamTitle().getCourseName());
                    } else {
                        tv_cata_name.setText(response.getData().getExamTitle().getFileName());
                    }
                    tv_know_name.setText("第" + response.getData().getExamTitle().getChapterOrder() + "章  " + response.getData().getExamTitle().getChapterName());
                    tv_end_time.setText("截止日期:" + response.getData().getExamTitle().getEndTime());
                } else {
                    if ("".equals(response.getData().getExamTitle().getFileName())) {
                        tv_cata_name.setText(response.getData().getExamTitle().getCourseName());
                    } else {
                        tv_cata_name.setText(response.getData().getExamTitle().getFileName());
                    }
                    tv_know_name.setText("开始时间:" + response.getData().getExamTitle().getBegintime());
                    tv_end_time.setText("时长:" + response.getData().getExamTitle().getKeepLong() + "分钟  及格分:" + response.getData().getExamTitle().getJigeScore() + "分   总分:" + response.getData().getExamTitle().getTotalScore() + "分");
                    // Only this branch sets mExamTime, so only these types get a non-zero
                    // countdown length.
                    mExamTime = response.getData().getExamTitle().getKeepLong();
                }
                // The header id becomes the exId used by getExam and getExamEndTime.
                mId = response.getData().getExamTitle().getId();
                // Server commitStatus 1 means already submitted: the list and buttons are hidden,
                // the score is shown to one decimal, and questions are fetched with type 1, which
                // skips the answering setup in getExam.
                if (response.getData().getCommitStatus() == 1) {
                    tv_know_name.setVisibility(View.GONE);
                    lv_exam.setVisibility(View.GONE);
                    tv_score.setVisibility(View.VISIBLE);
                    getExam(1);
                    tv_commit.setVisibility(View.GONE);
                    btn_start_exam.setVisibility(View.GONE);
                    tv_score.setText(Html.fromHtml("得分:" + "<font color='#FF0000'><big>" + HxUtils.getOneDecimal(Double.valueOf(response.getData().getStuScore())) + "</font>"));
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
        // Runs right after the header request is queued, not after its reply: for type "1" it
        // shows loading, hides commit when the intent says submitted, takes exId from the "id"
        // extra and loads questions in answer mode; other types wait for btn_start_exam.
        if (!mType.equals("1") || TextUtils.isEmpty(mType)) {
        } else {
            empty_view.loading();
            if (mCommitStatus.equals("1")) {
                tv_commit.setVisibility(View.GONE);
            }
            mId = getIntent().getStringExtra("id");
            getExam(2);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_exam:
                // The start button stays unclickable until a getExam callback restores it, so
                // repeated taps do not send duplicate requests.
                empty_view.loading();
                btn_start_exam.setClickable(false);
                getExam(2);
                break;
            case R.id.tv_commit:
                // Cleared so a submission can only happen through a fresh confirm in
                // showCommitConfirm.
                isLock = false;
                // With nothing answered a dialog asks for answers first; otherwise the deadline is
                // checked before confirming.
                if (mExamAdapter.isExamEmpty()) {
                    AlertDialogUtils dialog = new AlertDialogUtils();
                    dialog.creatWriteImageDialog(this, "请作答之后再提交", findViewById(R.id.rl_homework_root));
                } else {
                    getExamEndTime();
                }
                break;
            case R.id.iv_back:
                // A visible commit button means answering is in progress, so the student must
                // confirm before leaving.
                if (tv_commit.getVisibility() == View.VISIBLE) {
                    showExitExamAlert();
                } else {
                    onBackPressed();
                }
                break;
        }
    }

    /**
     * Turns the answers held in mTxarrList into two lists keyed by question id and posts them if
     * isLock is set. For each i from 0 to size-1 it takes the first question whose trueOrder
     * equals i as text; an index with no matching question adds nothing.
     */
    private void toAnswer() {
        mAnswersList.clear();
        mBlankAnswersList.clear();
        for (int i = 0; i < mTxarrList.size(); i++) {
            mAnswerBean = new ExamAnswerAllBean.AnswersBean();
            mBlankAnswerBean = new ExamAnswerAllBean.BlankAnswersBean();
            mAnswerItem = new ArrayList<>();
            mBlankAnswerItem = new ArrayList<>();
            for (int j = 0; j < mTxarrList.size(); j++) {
                if (("" + i).equals(mTxarrList.get(j).getTrueOrder())) {
                    // An unanswered question gets "" so the split and equals calls below have a
                    // string to work on.
                    if (mTxarrList.get(j).getMyAnswer() == null) {//未作答的题目
                        mTxarrList.get(j).setMyAnswer("");
                    }
                    // Type "4" answers are split on commas into blank answers, e.g. "x,y" becomes
                    // ["x","y"].
                    if (mTxarrList.get(j).getType().equals("4")) {
                        String[] s = mTxarrList.get(j).getMyAnswer().split(",");
                        mBlankAnswerItem.addAll(Arrays.asList(s));
                        mBlankAnswerBean.setQid(Integer.parseInt(mTxarrList.get(j).getTrueOrder()));
                        mBlankAnswerBean.setValue(mBlankAnswerItem);
                        mBlankAnswersList.add(mBlankAnswerBean);
                    } else {
                        // Type "3" maps "A" to "0" and "B" to "1"; anything else, including no
                        // answer, becomes "".
                        if (mTxarrList.get(j).getType().equals("3")) {
                            if (mTxarrList.get(j).getMyAnswer().equals("A")) {
                                mAnswerItem.add(0 + "");
                            } else if (mTxarrList.get(j).getMyAnswer().equals("B")) {
                                mAnswerItem.add(1 + "");
                            } else {
                                mAnswerItem.add("");
                            }
                        } else if (mTxarrList.get(j).getType().equals("5")) {
                            // Type "5" keeps the whole answer string as a single item.
                            mAnswerItem.add(mTxarrList.get(j).getMyAnswer());
                        } else {
                            // Other types split the answer into single characters, e.g. "AC" gives
                            // ["A","C"], and removeBlanks drops empty pieces.
                            String answer = mTxarrList.get(j).getMyAnswer();
                            String[] answerStringArrays = answer.split("");
                            List<String> answerArrays = Arrays.asList(answerStringArrays);
                            mAnswerItem.addAll(removeBlanks(answerArrays));
                        }

                        mAnswerBean.setQid(Integer.parseInt(mTxarrList.get(j).getTrueOrder()));
                        mAnswerBean.setValue(mAnswerItem);
                        mAnswersList.add(mAnswerBean);
                    }

                    // Stops at the first match so each index contributes at most one entry.
                    break;
                }
            }


        }

        // Cleared before the request so another delayed popupHandler message cannot post the same
        // answers again.
        if (isLock) {
            isLock = false;
            // The token is the md5 of a fixed prefix, the stored userId and the exam id joined
            // with underscores.
            String sign = "YOUR_TOKEN_SALT_" + SpUtils.getString(LeXunApplication.get(), "userId") + "_" + mExamId;
            Map<String, String> map = new HashMap<>();
            map.put("courseId", mCourseId);
            map.put("type", mType);
            // Same ccId choice as newData; knoId always mirrors ccId.
            if (mType.equals("1")) {
                map.put("ccId", mKnowId);
                map.put("knoId", mKnowId);
            } else if (mType.equals("2")) {
                map.put("ccId", mChapterId);
                map.put("knoId", mChapterId);
            } else {
                map.put("ccId", "0");
                map.put("knoId", "0");
            }
            map.put("exId", mExamId);
            map.put("examination", "");
            // Entries sharing a qid are reduced to the first one before being serialised to JSON.
            map.put("answers", JSON.toJSONString(removeMutilyCwId(mAnswersList)));
            map.put("blankAnswers", JSON.toJSONString(removeMutilyCwIdBlank(mBlankAnswersList)));
            map.put("token", Base64Util.md5(sign));
            // The log copy leaves out the token.
            Map<String, String> logMap = new HashMap<>(map);
            logMap.remove("token");
            Log.e("提交答案======", logMap.toString());
            Net.build(new ConstantNetUtils().COMMITEXAM, map, new NetCallBack<Result<CommitExamScoreBean>>() {
                @Override
                public void onResponse(Result<CommitExamScoreBean> response, int id) {
                    empty_view.success();
                    // On 200 it shows the score dialog, whose close finishes the activity, locks
                    // the list with the final answers and hides the timer.
                    if (response.getCode().equals("200")) {
                        showResultDialog("" + HxUtils.getOneDecimal(response.getData().getScore()));
                        tv_commit.setVisibility(View.GONE);
                        btn_start_exam.setVisibility(View.GONE);
                        tv_score.setVisibility(View.VISIBLE);
                        tv_score.setText(Html.fromHtml("得分:" + "<font color='#FF0000'><big>" + HxUtils.getOneDecimal(response.getData().getScore()) + "</font>"));
                        //考试结束清除本地保存的缓存
                        SpUtils.removeMapInfo(LeXunApplication.get(), DataProvider.getUser_Id() + mExamId, answer);
                        mExamAdapter.setData(mTxarrList);
                        mExamAdapter.setLock(true);
                        lv_exam.setAdapter(mExamAdapter);
                        mExamAdapter.notifyDataSetChanged();
                        tv_exam_time.setVisibility(View.GONE);
                    } else {//不能提交考试
                        for (int i = 0; i < mBlankAnswersList.size(); i++) {
                            mAnswerBean = new ExamAnswerAllBean.AnswersBean();
                            mAnswerBean.setQid(mBlankAnswersList.get(i).getQid());
                            mAnswerBean.setValue(mBlankAnswersList.get(i).getValue());
                            mAnswersList.add(mAnswerBean);
                        }
                    }
                }

                @Override
                public void myError(Call call, Exception e, int id) {
                    Log.i("wsf", "Exception:" + e.getMessage());
                    // A network failure swaps in the network error view.
                    empty_view.errorNet();

                }
            });
        }
    }

    /**
     * Fetches the questions; type 2 also sets up answering (commit button, countdown), while type
     * 1 only parses and shows them.
     */
    private void getExam(int type) {
        Map<String, String> map = new HashMap<>();
        if (mType.equals("1")) {
            map.put("ccId", mKnowId);
        } else if (mType.equals("2")) {
            map.put("ccId", mChapterId);
        } else {
            map.put("ccId", "0");
        }
        map.put("type", mType);
        map.put("courseId", mCourseId);
        map.put("exId", mId);
        Net.build(new ConstantNetUtils().GETEXAM, map, new NetCallBack<Result<GetExamBean>>() {
            @Override
            public void onResponse(Result<GetExamBean> response, int id) {
                // Loading ends and the start button is re-enabled before the code is checked, so
                // both recover on a failed reply too.
                empty_view.success();
                btn_start_exam.setClickable(true);
                if (response.getCode().equals("200")) {
                    if (type == 2) {
                        // When the intent says already submitted, the list is shown without the
                        // commit button or timer.
                        if (!TextUtils.isEmpty(mCommitStatus) && mCommitStatus.equals("1")) {//0未提交，1提交结束
                            lv_exam.setVisibility(View.VISIBLE);
                            tv_commit.setVisibility(View.GONE);
                            btn_start_exam.setVisibility(View.GONE);
                            tv_exam_time.setVisibility(View.GONE);
                        } else {
                            tv_commit.setVisibility(View.VISIBLE);
                            lv_exam.setVisibility(View.VISIBLE);
                            btn_start_exam.setVisibility(View.GONE);
                            Log.i("wsf", "exam time:" + mExamTime);
                            // Only types "3", "4" and "5" count down: mExamTime minutes times
                            // 60000 ticking every second, e.g. 45 minutes gives 2,700,000 ms.
                            if (mType.equals("3") || mType.equals("4") || mType.equals("5")) {

                                mTimer = new ExamCountTime(mExamTime * 60 * 1000, 1000, tv_exam_time);
                                mTimer.start();
                            }
                        }
                    }
                    mEndTime = response.getData().getExamination().getEndTimeToDate();
                    //解析完整是响应数据
                    mListExam = JSONArray.parseArray(response.getData().getExamination().getFilePath(), ExamListBean.class);
                    mExamId = response.getData().getExamination().getId() + "";
                    // Appended to, not replaced, on each response.
                    mExamAnswerList.addAll(response.getData().getExamAnswer());
                    mTxarrList.clear();
                    for (int i = 0; i < mListExam.size(); i++) {
                        List<ExamListBean.TxarrBean> binList = mListExam.get(i).getTxarr();
                        // examOrder 1 shuffles the questions inside each group in place; the
                        // groups keep their order.
                        if (response.getData().getExamination().getExamOrder() == 1) {//随机选题目
                            Collections.shuffle(binList);
                        }
                        mTxarrList.addAll(binList);
                    }
                    // Each question takes option count, score and a new trueOrder (the answer
                    // entry's id) from the first answer entry whose order with one added matches
                    // its trueOrder; from here on trueOrder serves as the question id sent as qid.
                    for (int i = 0; i < mTxarrList.size(); i++) {
                        for (int j = 0; j < mExamAnswerList.size(); j++) {
                            if (mTxarrList.get(i).getTrueOrder().equals(mExamAnswerList.get(j).getOrder() + 1 + "")) {
                                mTxarrList.get(i).setOptionCount(mExamAnswerList.get(j).getOptionCount() + "");
                                mTxarrList.get(i).setTrueOrder(mExamAnswerList.get(j).getId() + "");
                                mTxarrList.get(i).setScore(mExamAnswerList.get(j).getScore() + "");
                                break;
                            }
                        }
                    }

                    // Earlier answers, joined by HxUtils.listToString, are written back into the
                    // question whose trueOrder matches their qid.
                    if (mMyAnswerList.size() > 0) {
                        for (int i = 0; i < mMyAnswerList.size(); i++) {
                            for (int j = 0; j < mExamAnswerList.size(); j++) {
                                if (mTxarrList.get(i).getTrueOrder().equals(mMyAnswerList.get(j).getQid() + "")) {
                                    mTxarrList.get(i).setMyAnswer(HxUtils.listToString(mMyAnswerList.get(j).getValue()));
                                    break;
                                }
                            }
                        }
                    }

                    // Rebinds the unlocked adapter to the list so the new questions are drawn.
                    mExamAdapter.setData(mTxarrList);
                    mExamAdapter.setLock(false);
                    lv_exam.setAdapter(mExamAdapter);
                    mExamAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showLongToastCenter(response.getMessage());
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // Re-enables start so the student can retry after a network error.
                btn_start_exam.setClickable(true);
                Log.i("wsf", "myError:" + e.getMessage());
                empty_view.errorNet();
            }
        });
    }


    /**
     * Removes entries with a repeated qid in place, keeping the first, and returns the same list.
     * j walks from the end down to i+1 so removals never shift an index still to be visited, e.g.
     * qids [3,5,3,5]: i=0 removes index 2 giving [3,5,5], then i=1 removes index 2 giving [3,5].
     */
    public List<ExamAnswerAllBean.AnswersBean> removeMutilyCwId(List<ExamAnswerAllBean.AnswersBean> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getQid() == (list.get(i).getQid())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * Same in-place duplicate removal by qid for fill-in answers, keeping the first of each.
     */
    public List<ExamAnswerAllBean.BlankAnswersBean> removeMutilyCwIdBlank(List<ExamAnswerAllBean.BlankAnswersBean> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getQid() == (list.get(i).getQid())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * Works on a copy, so the fixed-size list from Arrays.asList is never changed; a copy with
     * fewer than two items comes back unchanged. It removes empty items before the last one, e.g.
     * ["","A","C"]: i=0 removes the empty item giving ["A","C"], then the loop ends.
     */
    public List<String> removeBlanks(List<String> list) {
        List<String> listemp = new ArrayList(list);
        if (listemp.size() < 2)
            return listemp;
        for (int i = 0; i < listemp.size() - 1; i++) {
            if (TextUtils.isEmpty(listemp.get(i))) {
                listemp.remove(i);
            }
        }

        return listemp;
    }

    /**
     * Shows a bottom popup built from the pop_clean_cache layout with btn_camera relabelled as
     * confirm; the window is dimmed to alpha 0.5 while it is open and set back to 1 on dismiss.
     */
    private void showCommitConfirm() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_clean_cache, null);
        TextView btn_confirm = (TextView) view.findViewById(R.id.btn_camera);
        btn_confirm.setText("确认");
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View rootView = getWindow().getDecorView();
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params);
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                empty_view.loading();
                // Confirm locks the adapter and sets isLock; once the adapter calls the data
                // listener, message 1 is posted with a 1000 ms delay and popupHandler then runs
                // toAnswer.
                isLock = true;
                mExamAdapter.setLock(true);
                mExamAdapter.notifyDataSetChanged();
                mExamAdapter.setOnDataNotifiListener(new ExamRcyAdapter.OnDataNotifiListener() {
                    @Override
                    public void onItemClick(List<ExamListBean.TxarrBean> data) {
                        popupHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                });
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * The special value "end" is replaced by a fixed notice; any other text, such as a score, is
     * shown as given.
     */
    private void showResultDialog(String result) {
        if (result.equals("end")) {
            result = "考试已经结束不能提交";
        }
        CommomDialog dialog = new CommomDialog(this, R.style.dialog, result, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Every close press installs a dismiss listener that finishes the activity, but
                // the dialog is only dismissed when confirm is true.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
                if (confirm) {
                    dialog.dismiss();
                }
            }
        }, 1);
        dialog.show();
    }

    /**
     * Repeats the GETEXAM request only to refresh mEndTime, then decides between the deadline
     * notice and the confirm popup.
     */
    private void getExamEndTime() {
        Map<String, String> map = new HashMap<>();
        if (mType.equals("1")) {
            map.put("ccId", mKnowId);
        } else if (mType.equals("2")) {
            map.put("ccId", mChapterId);
        } else {
            map.put("ccId", "0");
        }
        map.put("type", mType);
        map.put("courseId", mCourseId);
        map.put("exId", mId);
        Net.build(new ConstantNetUtils().GETEXAM, map, new NetCallBack<Result<GetExamBean>>() {
            @Override
            public void onResponse(Result<GetExamBean> response, int id) {
                if (!"200".equals(response.getCode())) {
                    ToastUtil.showLongToastCenter(response.getMessage());
                    return;
                }
                mEndTime = response.getData().getExamination().getEndTimeToDate();
                //当前系统时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String dateStr = sdf.format(new Date());
                // The current time is formatted as "yyyy-MM-dd HH:mm:ss" for HxUtils.compare_date;
                // a result of 1 counts as past the deadline, which hides commit and shows the end
                // notice, and any other result opens the confirm popup.
                int isTimeOver = HxUtils.compare_date(dateStr, mEndTime);
                if (1 == isTimeOver) {
                    showResultDialog("end");
                    tv_commit.setVisibility(View.GONE);
                } else {
                    showCommitConfirm();
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    //退出答题对话框弹出
    private void showExitExamAlert() {
        // Leaves the screen only when the student confirms; otherwise the answering stays open.
        DeleteDialog dialog = new DeleteDialog(HomeWorkActivity.this, R.style.dialog, new DeleteDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {//退出按钮
                    onBackPressed();
                }
            }
        });
        dialog.setTitle("提示").setContent("正在答题中，请确认是否退出").show();
    }

    /**
     * Handler bound to the thread that creates the activity; message 1 runs toAnswer for the
     * delayed submission.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                toAnswer();
            }
        }
    };

    /**
     * Passed as the value argument when the cached answers are removed after a successful
     * submission.
     */
    private List<Map<String, String>> answer = new ArrayList<>();
    private Map<String, String> answerItem = new HashMap<>();

    /**
     * Cancels the countdown started in getExam so it stops updating tv_exam_time, and drops the
     * reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = null;
    }
}
