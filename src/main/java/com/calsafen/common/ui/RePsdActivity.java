/*
 * Changes the signed-in user's password. The send action checks the three fields in turn and stops
 * with a toast at the first problem. It then posts the old and new password to an endpoint chosen
 * by the stored user type. A response code "312" means the current password was wrong; any other
 * code is handled as success, which stores the new password and leaves the screen.
 */
package com.calsafen.common.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.constant.ConstantUtil;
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

public class RePsdActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.et_psd)
    EditText et_psd;
    @BindView(R.id.et_new_psd)
    EditText et_new_psd;
    @BindView(R.id.et_sure_psd)
    EditText et_sure_psd;
    /**
     * Set on each send from the user type just before the request; nothing else in this class
     * reads it.
     */
    private String mUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_psd;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back, tv_send);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_send:
                if (TextUtils.isEmpty(et_psd.getText().toString())) {
                    ToastUtil.showLongToastCenter("请输入当前密码");
                    return;
                }
                if (TextUtils.isEmpty(et_new_psd.getText().toString())) {
                    ToastUtil.showLongToastCenter("请输入新密码");
                    return;
                }
                // HxUtils.isPassword decides which new passwords are accepted. Only the new field
                // is checked against it; the confirm field just has to equal it.
                if (!HxUtils.isPassword(et_new_psd.getText().toString())) {
                    ToastUtil.showLongToastCenter("请输入正确的密码");
                    return;
                }
                if (TextUtils.isEmpty(et_sure_psd.getText().toString())) {
                    ToastUtil.showLongToastCenter("请确认您的新密码");
                    return;
                }
                // Compared as exact strings, so a trailing space in only one field fails the
                // match.
                if (!et_sure_psd.getText().toString().equals(et_new_psd.getText().toString())) {
                    ToastUtil.showLongToastCenter("请确认密码一致");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("oldPwd", et_psd.getText().toString());
                // The confirm field is sent as newPwd; after the check above it equals the new
                // field.
                map.put("newPwd", et_sure_psd.getText().toString());
                // A teacher (usertype equal to ConstantUtil.TEACHER) goes to RE_TEACHER_PSD with
                // the id under "useId". Every other type goes to RE_PSD with the id under
                // "userId".
                if (SpUtils.getInt(this, "usertype") == ConstantUtil.TEACHER) {
                    mUrl = new ConstantNetUtils().RE_TEACHER_PSD;
                    map.put("useId", DataProvider.getUser_Id());
                } else {
                    mUrl = new ConstantNetUtils().RE_PSD;
                    map.put("userId", DataProvider.getUser_Id());
                }
                Net.build(mUrl, map, new
                        NetCallBack<Result>() {
                            @Override
                            public void onResponse(Result result, int requestId) {
                                if (result.getCode().equals("312")) {
                                    ToastUtil.showLongToastCenter("请输入正确的密码");
                                } else {
                                    ToastUtil.showLongToastCenter("修改密码成功");
                                    // The new password is kept in DataProvider, while the stored
                                    // "psd" preference is set to empty.
                                    DataProvider.setPsd(et_sure_psd.getText().toString());
                                    SpUtils.setString(LeXunApplication.get(), "psd", "");
                                    onBackPressed();
                                }
                            }

                            // Network failures end here with no message, so the screen stays open
                            // with the fields as typed.
                            @Override
                            public void myError(Call call, Exception e, int requestId) {

                            }
                        });
        }
    }
}
