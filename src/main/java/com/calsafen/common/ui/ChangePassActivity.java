/*
 * Lets a user set a new password for the phone number passed in the launching intent, then returns
 * to login on success. setup registers this class both as the click listener and as the text
 * watcher on the two password fields. Every edit therefore re-runs onTextChanged, which enables
 * the commit button only when both fields hold text. onClick compares the trimmed entries and, if
 * they match, posts the phone number and the new password. The button stays locked until one of
 * the two callbacks runs.
 */
package com.calsafen.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ChangePassActivity extends BaseActivity implements View.OnClickListener, TextWatcher {


    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.et_second_pass)
    EditText et_second_pass;
    @BindView(R.id.et_new_pass)
    EditText et_new_pass;
    /**
     * Starts empty. setup replaces it with the "phone" extra, which is null when the intent lacks
     * that extra.
     */
    private String mPhoneNumber = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pass;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, tv_close, btn_commit);
        et_second_pass.addTextChangedListener(this);
        et_new_pass.addTextChangedListener(this);
        if (getIntent() != null) {
            mPhoneNumber = getIntent().getStringExtra("phone");
            Log.i("wsf", "mPhoneNumber"+mPhoneNumber);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                onBackPressed();
                break;
            case R.id.btn_commit:
                String newPass = et_new_pass.getText().toString().trim();
                String secondPass = et_second_pass.getText().toString().trim();
                // Both entries are trimmed before comparison, so "abc " and "abc" count as a match
                // and "abc" is what gets sent.
                if (newPass!=null&&secondPass!=null&&!newPass.equals(secondPass)){
                    ToastUtil.showLongToastCenter("两次输入的密码不一致");
                    return;
                }
                // setClickable(false) ignores repeat taps while the request runs. Both onResponse
                // and myError turn clicks back on.
                btn_commit.setClickable(false);
                Map<String, String> map = new HashMap<>();
                map.put("mobile", mPhoneNumber);
                map.put("password", newPass);

                Net.build(new ConstantNetUtils().UPDATEPASSWORD, map, new NetCallBack<Result>() {
                    @Override
                    public void onResponse(Result response, int id) {
                        btn_commit.setClickable(true);
                        // Only code "2" counts as failure. Any other code is reported as success
                        // and moves on to login.
                        if (response.getCode().equals("2")){
                            ToastUtil.showShortToastCenter("修改失败");
                        }else {
                            ToastUtil.showShortToastCenter("修改成功");
                            // Login starts without clearing flags and this screen finishes, so
                            // Back from login does not return here.
                            startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        btn_commit.setClickable(true);
                    }
                });


                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs after an edit to either field and reads both fields. The button is enabled, with
        // the text_bottom colour, only when neither field is empty; otherwise it is disabled and
        // shown with the ccc colour.
        if (et_second_pass.getText().toString().equals("") || et_new_pass.getText().toString().equals("")) {
            btn_commit.setEnabled(false);
            btn_commit.setBackgroundResource(R.color.ccc);
        } else {
            btn_commit.setEnabled(true);
            btn_commit.setBackgroundResource(R.color.text_bottom);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
