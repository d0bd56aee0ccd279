/*
 * Sends one message with a title and content to a preset group of students. setup() finds the
 * views, wires the back and send buttons, and reads the recipient ids and names from the intent.
 * send() checks the inputs, posts them with ADD_MESSAGE, and either closes the screen, sends the
 * user to login, or shows the server's message.
 */
package com.calsafen.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 发送消息: writes a message and sends it with ADD_MESSAGE to the students whose ids come in
 * "deleteIds" (comma separated) and whose names come in "deleteNames".
 */
public class SendMessageActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_names;
    private EditText et_title;
    private EditText et_content;
    private TextView tv_send;
    /**
     * Kept exactly as received and sent unchanged as userIds; null or empty blocks sending.
     */
    private String mIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_message;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_names = (TextView) findViewById(R.id.tv_names);
        et_title = (EditText) findViewById(R.id.et_title);
        et_content = (EditText) findViewById(R.id.et_content);
        tv_send = (TextView) findViewById(R.id.tv_send);
        ViewHelper.click(this, iv_back, tv_send);
        mIds = getIntent().getStringExtra("deleteIds");
        String names = getIntent().getStringExtra("deleteNames");
        // StuManageActivity leaves a comma after the last name.
        if (names != null && names.endsWith(",")) {
            // Removes one trailing comma only; "张三,李四," becomes "张三,李四".
            names = names.substring(0, names.length() - 1);
        }
        // A null names extra leaves the names line empty.
        tv_names.setText(names);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_send:
                send();
                break;
        }
    }

    private void send() {
        // The checks run in this order: recipients, title, content. The first one that fails shows
        // a toast and nothing is sent.
        if (TextUtils.isEmpty(mIds)) {
            ToastUtil.showLongToastCenter("请选择学生!");
            return;
        }
        // Trimmed before the check, so a title of only spaces counts as empty.
        if (TextUtils.isEmpty(et_title.getText().toString().trim())) {
            ToastUtil.showLongToastCenter("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
            ToastUtil.showLongToastCenter("请输入消息内容");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("userIds", mIds);
        // The trimmed text is sent, so leading and trailing whitespace never reaches the server.
        map.put("title", et_title.getText().toString().trim());
        map.put("content", et_content.getText().toString().trim());
        Net.build(new ConstantNetUtils().ADD_MESSAGE, map, new NetCallBack<Result>() {
            @Override
            public void onResponse(Result result, int id) {
                // Code 316 is checked before 200. It opens login in a cleared new task instead of
                // showing a toast.
                if ("316".equals(result.getCode())) {
                    // The application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is
                    // needed for this start.
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                if ("200".equals(result.getCode())) {
                    ToastUtil.showLongToastCenter("发送成功");
                    // Closes only on 200. Any other code keeps the written text on screen so it
                    // can be sent again.
                    finish();
                } else {
                    ToastUtil.showLongToastCenter(result.getMessage());
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // On a request failure the screen stays open with its input intact.
                ToastUtil.showLongToastCenter("发送失败");
            }
        });
    }
}
