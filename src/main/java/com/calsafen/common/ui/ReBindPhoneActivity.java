/*
 * Shows the bound phone number and offers two actions. Rebind opens BindPhoneActivity with request
 * code 333, and when that screen returns the number is read again from DataProvider. Unbind posts
 * the user id to DELETEBIND and, on code "200", calls LOGOUT. It then wipes the stored session
 * values and restarts at LoginActivity in a fresh task.
 */
package com.calsafen.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ReBindPhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_rebind)
    TextView tv_rebind;
    @BindView(R.id.tv_deleteBind)
    TextView tv_deleteBind;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebind;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code counts, including a cancel, so the number is reloaded whenever the
        // rebind screen closes. 333 must match the request code used in onClick.
        if (requestCode == 333) {
            newData();
        }
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, tv_rebind, iv_back, tv_deleteBind);
        newData();
    }

    private void newData() {
        // With no stored phone the label keeps its layout text; otherwise the number is formatted
        // by HxUtils.settingphone before display.
        if (!TextUtils.isEmpty(DataProvider.getPhone())) {
            tv_phone.setText(HxUtils.settingphone(DataProvider.getPhone()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_rebind:
                Intent intent = new Intent(this, BindPhoneActivity.class);
                intent.putExtra("rebind", "come");
                // Started for a result so that onActivityResult can refresh the number once the
                // user comes back.
                startActivityForResult(intent, 333);
                break;
            case R.id.tv_deleteBind:
                Map<String, String> map = new HashMap<>();
                map.put("userId", DataProvider.getUser_Id());
                // The unbind request sends only userId; a new ConstantNetUtils is built just to
                // read its DELETEBIND value.
                Net.build(new ConstantNetUtils().DELETEBIND, map, new
                        NetCallBack<Result>() {
                            @Override
                            public void onResponse(Result result, int requestId) {
                                // Only code "200" goes on to log out. Any other code, or a failure
                                // that reaches the empty myError, leaves the screen as it is with
                                // no message.
                                if (result.getCode().equals("200")) {
                                    // Logout is chained inside the first callback, so it starts
                                    // only after the server has confirmed the unbinding.
                                    Net.buildNoMap(new ConstantNetUtils().LOGOUT, getApplicationContext(), new NetCallBack<Result>() {
                                        @Override
                                        public void onResponse(Result result, int requestId) {
                                            // The logout response code is not checked; any
                                            // response reaching onResponse completes the local
                                            // sign-out.
                                            ToastUtil.showLongToastCenter("解绑成功");
                                            // These four preference keys are set to an empty
                                            // string rather than removed.
                                            SpUtils.setString(getApplicationContext(), "userId", "");
                                            SpUtils.setString(getApplicationContext(), "schoolId", "");
                                            SpUtils.setString(getApplicationContext(), "sessionId", "");
                                            SpUtils.setString(getApplicationContext(), "headImage", "");
                                            Intent i = new Intent(LeXunApplication.get(), LoginActivity.class);
                                            // NEW_TASK with CLEAR_TASK removes every activity of
                                            // the task, so back from the login screen cannot
                                            // return here.
                                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(i);
                                        }

                                        @Override
                                        public void myError(Call call, Exception e, int requestId) {

                                        }
                                    });

                                }
                            }

                            @Override
                            public void myError(Call call, Exception e, int requestId) {

                            }
                        });
                break;
        }
    }
}
