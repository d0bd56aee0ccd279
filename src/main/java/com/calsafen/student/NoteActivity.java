/*
 * Adds a question or a note for a course catalogue item. The "tag" extra picks the mode: "problem"
 * means question, anything else means note. The mode sets the title, label, hint and the endpoint
 * each send uses. A send posts the text with user, course and catalogue ids, and notes also carry
 * the school id. isLock stops repeat sends; success closes the screen, and an empty text, a
 * refused send or a network error clear the lock.
 */
package com.calsafen.student;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 笔记和问题添加
 */
public class NoteActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    TextView iv_back;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    /**
     * The "tag" extra must be present, since newData and doNetWork call equals on this value.
     */
    private String mTag;
    private String mCourseId;
    private String mCataId;
    /**
     * Chosen once in newData and used by every send.
     */
    private String mUrl;
    /**
     * Blocks repeat sends while a send is under way. It is reset when the input is empty or the
     * send fails.
     */
    private boolean isLock;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back, tv_send);
        if (getIntent() != null) {
            mTag = getIntent().getStringExtra("tag");
            mCourseId = getIntent().getStringExtra("courseId");
            mCataId = getIntent().getStringExtra("cataId");
        }
        // The lock starts cleared so the first tap on send goes through.
        isLock = false;
        newData();
    }

    private void newData() {
        if (mTag.equals("problem")) {
            tv_title.setText("我的问题");
            tv_comment.setText("问题:  ");
            et_comment.setHint("请填写您的问题");
            mUrl = new ConstantNetUtils().ANSWER;
        } else {
            tv_title.setText("我的笔记");
            tv_comment.setText("笔记:  ");
            et_comment.setHint("请填写您的笔记");
            mUrl = new ConstantNetUtils().NOTE;
        }
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only warns; the watcher does not cut the text, so each change at 140
                // characters or more shows the toast again.
                if (s.length() >= 140) {//达到140字时提示
                    ToastUtil.showLongToastCenter("最多输入140字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_send:
                // Taps while a send holds the lock are ignored.
                if (!isLock) {
                    doNetWork();
                }
                break;
        }
    }

    private void doNetWork() {
        // The lock is set before the empty check, so that early return must clear it again.
        isLock = true;
        // Only an exactly empty text is rejected; text of spaces alone is sent.
        if (et_comment.getText().toString().equals("")) {
            isLock = false;
            if (mTag.equals("problem")) {
                ToastUtil.showLongToastCenter("请填写您的问题");
                return;
            } else {
                ToastUtil.showLongToastCenter("请填写您的笔记");
                return;
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("courseId", mCourseId);
        map.put("cataId", mCataId);
        // The school id is added for notes only.
        if (!mTag.equals("problem")) {
            map.put("schoolId", DataProvider.getSchoolId());
        }
        map.put("content", et_comment.getText().toString());
        Net.build(mUrl, map, new NetCallBack<Result>() {
            @Override
            public void onResponse(Result response, int id) {
                // Any code other than "200" shows the server's message and keeps the screen and
                // its text for another try.
                if (!"200".equals(response.getCode())) {
                    isLock = false;
                    ToastUtil.showLongToastCenter(response.getMessage());
                    return;
                }
                ToastUtil.showLongToastCenter("提交成功");
                // The lock stays set on success because the screen is closing.
                onBackPressed();
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // Clearing the lock keeps the typed text and lets the user send again.
                isLock = false;
                ToastUtil.showLongToastCenter("网络错误,请检查网络连接");
            }
        });
    }
}
