/*
 * Shows one discussion question whose details arrive as Intent extras, loads its replies into a
 * list and lets the user post a new reply. setup reads the extras into fields, hides the reply bar
 * when the status is "finish", then calls newData and addlistener. newData fills the time-ago
 * label, reply count, question text and adapter when the response code is "200". onClick posts the
 * reply to one of two endpoints, chosen by the stored user type. On success it clears the input
 * and calls newData again so the list reloads. In every response handler, code "316" starts
 * LoginActivity in a new task, clearing the task first.
 */
package com.calsafen.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.adapter.TeacherProblemAdapter;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.constant.ConstantUtil;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.domain.DiscussListBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.ToastUtil;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MyProActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_minago)
    TextView tv_minago;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_myclass)
    TextView tv_myclass;
    @BindView(R.id.tv_sum)
    TextView tv_sum;
    @BindView(R.id.et_replay)
    EditText et_replay;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.lv_teacher_list)
    ListView lv_teacher_list;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Created once in setup. It is attached to the list view only inside a successful load, so the
     * list stays empty until then.
     */
    private TeacherProblemAdapter mAdapter;
    /**
     * Creation time from the "proTime" extra. It must match yyyy-MM-dd HH:mm:ss, or the time-ago
     * label is never set.
     */
    private String mTime;
    private String mContent;
    private String mCourseId;
    private String mTitle;
    /**
     * Question id from the "proId" extra. It is sent as dissId when loading, and as parentId when
     * replying (students also send it as cataId).
     */
    private String mId;
    /**
     * Only the value "finish" is checked; it hides the reply bar.
     */
    private String mStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_pro;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back, tv_send);
        mAdapter = new TeacherProblemAdapter(this);

        // A missing extra leaves its field null.
        if (getIntent() != null) {
            mId = getIntent().getStringExtra("proId");
            mTime = getIntent().getStringExtra("proTime");
            mContent = getIntent().getStringExtra("proContent");
            mCourseId = getIntent().getStringExtra("courseId");
            mTitle = getIntent().getStringExtra("title");
            mStatus = getIntent().getStringExtra("status");
        }
        // The constant is compared first, so a null status leaves the reply bar visible instead of
        // throwing.
        if ("finish".equals(mStatus)) {
            ll_bottom.setVisibility(View.GONE);
        }
        tv_myclass.setText(mTitle);
        // Must run after the extras are read, because the request uses mId and mCourseId.
        newData();
        addlistener();
    }

    private void newData() {
        Map<String, String> params = new HashMap<>();
        params.put("dissId", mId);
        params.put("courseId", mCourseId);
        Net.build(new ConstantNetUtils().PRODETAIL, params, new NetCallBack<Result<DiscussListBean>>() {
            @Override
            public void onResponse(Result<DiscussListBean> response, int id) {
                // On "316" the flags start LoginActivity in a new task and clear that task first,
                // so earlier screens are not left behind it.
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(),
                            LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                // Any other non-200 code only shows the server message. The views keep whatever
                // they showed before.
                if (!"200".equals(response.getCode())) {
                    ToastUtil.showLongToastCenter(response.getMessage());
                    return;
                }
                // The time-ago text comes from the Intent's creation time, not from the response.
                // If parsing fails, the error is printed and the label keeps its old text.
                try {
                    tv_minago.setText(HxUtils.timeAgo(HxUtils.stringToDate(mTime, "yyyy-MM-dd HH:mm:ss")));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tv_sum.setText(response.getData().getSubCount());
                tv_content.setText(mContent);
                // The adapter's rows are replaced with the reply list. The adapter is set on the
                // list view again on every reload.
                mAdapter.setData(response.getData().getSubList());
                lv_teacher_list.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }

            // Network failures are ignored, so the screen stays as it was.
            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Puts the reply icon at the start of the hint and recolours the send button as the input
     * changes.
     */
    private void addlistener() {
        ImageSpan imageSpan = new ImageSpan(this, R.drawable.icon_replay);
        SpannableString spannableString = new SpannableString("_回复...");
        // The span covers index 0 to 1, so the drawable is drawn in place of the leading
        // underscore and the hint reads as icon, then text.
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        et_replay.setHint(spannableString);
        et_replay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's whole text rather than s. Any text makes the button white on
                // the blue shape; emptying the field turns it back to grey on grey.
                if (!TextUtils.isEmpty(et_replay.getText().toString())) {
                    tv_send.setTextColor(getResources().getColor(R.color.white));
                    tv_send.setBackground(getResources().getDrawable(R.drawable.shape_content_blue_mypro));
                } else {
                    tv_send.setTextColor(getResources().getColor(R.color.tv_grey));
                    tv_send.setBackground(getResources().getDrawable(R.drawable.shape_grey_myanswer));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Handles the back icon and the send button, both registered for clicks in setup through
     * ViewHelper.click.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_send:
                // Empty input does nothing, which matches the grey state of the send button.
                if (TextUtils.isEmpty(et_replay.getText().toString())) {
                    return;
                }
                // The stored "usertype" picks the endpoint and the parameters. Teachers send type
                // 2 with cbiId to TEACHER_REPLAY_DIS. Everyone else sends userId, courseId and
                // cataId to ANSWER. Both send mId as parentId and the typed text as content.
                if (SpUtils.getInt(this, "usertype") == ConstantUtil.TEACHER) {
                    // The button stays unclickable until a response or error arrives, so a second
                    // tap cannot post the same reply twice. Every path in both callbacks makes it
                    // clickable again.
                    tv_send.setClickable(false);
                    Map<String, String> params = new HashMap<>();
                    params.put("type", "2");
                    params.put("cbiId", mCourseId);
                    params.put("parentId", mId);
                    params.put("content", et_replay.getText().toString());
                    Net.build(new ConstantNetUtils().TEACHER_REPLAY_DIS, params, new NetCallBack<Result>() {
                        @Override
                        public void onResponse(Result response, int id) {
                            tv_send.setClickable(true);
                            if ("316".equals(response.getCode())) {
                                Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                return;
                            }
                            if (!"200".equals(response.getCode())) {
                                ToastUtil.showLongToastCenter(response.getMessage());
                                return;
                            }
                            // After a successful post, clearing the input returns the button to
                            // grey. Calling newData makes the new reply appear in the list.
                            et_replay.setText("");
                            ToastUtil.showLongToastCenter("提交成功");
                            newData();
                        }

                        @Override
                        public void myError(Call call, Exception e, int id) {
                            // A failed request re-enables the button without showing any message.
                            tv_send.setClickable(true);
                        }
                    });
                } else {
                    // Same guard against double taps as the teacher branch.
                    tv_send.setClickable(false);
                    Map<String, String> params = new HashMap<>();
                    // mId goes out as both cataId and parentId for this endpoint.
                    params.put("userId", DataProvider.getUser_Id());
                    params.put("courseId", mCourseId);
                    params.put("cataId", mId);
                    params.put("parentId", mId);
                    params.put("content", et_replay.getText().toString());
                    Net.build(new ConstantNetUtils().ANSWER, params, new NetCallBack<Result>() {
                        @Override
                        public void onResponse(Result response, int id) {
                            tv_send.setClickable(true);
                            if ("316".equals(response.getCode())) {
                                Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                return;
                            }
                            if (!"200".equals(response.getCode())) {
                                ToastUtil.showLongToastCenter(response.getMessage());
                                return;
                            }
                            et_replay.setText("");
                            ToastUtil.showLongToastCenter("提交成功");
                            newData();
                        }

                        @Override
                        public void myError(Call call, Exception e, int id) {
                            tv_send.setClickable(true);
                        }
                    });
                }
                break;
        }
    }
}
