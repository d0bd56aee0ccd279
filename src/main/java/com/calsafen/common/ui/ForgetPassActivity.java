/*
 * Runs the password-reset screen, where the user enters a phone number, a picture code drawn on
 * the device, and an SMS code. The send button posts the phone number to GETCODE. On success it
 * keeps the returned data as mSessionId and starts a 60-second countdown on that button. The next
 * button first checks the picture code locally and then requires a session id. It then posts the
 * phone number, SMS code and session id to VERIFICATIONCODE, and on success it opens
 * ChangePassActivity with the phone number and closes this screen. A send has to succeed before
 * the next step is accepted. One text watcher on all three fields enables the next button only
 * while none of them is empty.
 */
package com.calsafen.common.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.calsafen.common.views.CodeView;
import com.calsafen.common.views.CountTime;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 忘记密码
 */
public class ForgetPassActivity extends BaseActivity implements View.OnClickListener,TextWatcher{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pass;
    }

    /**
     * ButterKnife fills these fields from their layout ids through ForgetPassActivity_ViewBinding.
     * That class assigns them directly, so they must not be private.
     */
    @BindView(R.id.tv_close)TextView tv_close;
    @BindView(R.id.et_code)EditText et_code;
    @BindView(R.id.btn_next_step)Button btn_next_step;
    @BindView(R.id.btn_send_code)Button btn_send_code;
    @BindView(R.id.iv_code) ImageView iv_code;
    @BindView(R.id.et_image_code)EditText et_image_code;
    @BindView(R.id.et_phone)EditText et_phone;
    /**
     * Stays empty until a GETCODE request succeeds. The next-step branch refuses to send while it
     * still equals "".
     */
    private String mSessionId = "";
    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Passes the close text, both buttons and the picture-code image to ViewHelper.click with
        // this listener. onClick below handles exactly these four ids.
        ViewHelper.click(this,tv_close,btn_next_step,btn_send_code,iv_code);
        // One watcher serves all three inputs, so an edit to any of them re-checks whether the
        // next button is enabled.
        et_phone.addTextChangedListener(this);
        et_image_code.addTextChangedListener(this);
        et_code.addTextChangedListener(this);
        // The same CodeView instance later supplies getCode for the comparison in onClick, so the
        // picture shown and the expected text come from one object.
        Bitmap bitmap = CodeView.getInstance().createBitmap();
        iv_code.setImageBitmap(bitmap);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                onBackPressed();
                break;
            case R.id.btn_next_step:
                String imageCode = et_image_code.getText().toString().trim();
                // The check is case-insensitive and needs no network, so typing "ab3k" against a
                // drawn "AB3K" passes. A mismatch stops here before any request.
                if(!CodeView.getInstance().getCode().equalsIgnoreCase(imageCode)){
                    ToastUtil.showLongToastCenter("验证码错误");
                    return;
                }
                String code = et_code.getText().toString().trim();
                // An SMS code typed before any successful send is rejected, because the server
                // check needs the session id from GETCODE.
                if (mSessionId.equals("")){
                    ToastUtil.showLongToastCenter("请获取短信验证码");
                    return;
                }
                Map<String, String> params1 = new HashMap<String, String>();
                params1.put("mobile", et_phone.getText().toString());
                params1.put("verifiyCode", code);
                params1.put("sessionId", mSessionId);

                Net.build(new ConstantNetUtils().VERIFICATIONCODE,params1, new NetCallBack<Result>() {
                    @Override
                    public void onResponse(Result result, int id) {
                        // Only the result code "2" counts as failure and shows the server's
                        // message. Any other code is treated as success.
                        if (result.getCode().equals("2")) {
                            ToastUtil.showShortToastCenter(result.getMessage());
                        }else {
                            ToastUtil.showShortToastCenter("验证成功");
                            // The trimmed phone number travels as the "phone" extra. finish()
                            // removes this screen, so going back from ChangePassActivity skips it.
                            Intent intent = new Intent(LeXunApplication.get(), ChangePassActivity.class);
                            intent.putExtra("phone", et_phone.getText().toString().trim());
                            startActivity(intent);
                            finish();
                        }
                    }
                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
                break;
            case R.id.btn_send_code:
                String  phone=et_phone.getText().toString().trim();
                // The trimmed text and the raw text must both be exactly 11 characters. A number
                // padded with spaces passes the first test but fails the second, so nothing is
                // sent and no message appears.
                if (phone!=null&&phone.length()==11){
                    if(11 == et_phone.getText().toString().length()){
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("mobile", et_phone.getText().toString());
                        Net.build(new ConstantNetUtils().GETCODE,params, new NetCallBack<Result>() {
                            @Override
                            public void onResponse(Result result, int id) {
                                Log.i("wsf","responseCode:"+result.getCode());
                                Log.i("wsf","message:"+result.getMessage());
                                // On code "2", one particular server message is shown without its
                                // final exclamation mark. Any other message is shown as the server
                                // sent it.
                                if(result.getCode().equals("2")){
                                    if(result.getMessage().equals("该手机号未绑定账户！")){
                                        ToastUtil.showShortToastCenter("该手机号未绑定账户");
                                    }else {
                                        ToastUtil.showShortToastCenter(result.getMessage());
                                    }
                                    return;
                                }
                                else {
                                    ToastUtil.showShortToastCenter("发送成功");
                                    // The countdown runs 60,000 ms in 1,000 ms ticks and is given
                                    // the send button.
                                    new CountTime(60 * 1000, 1000, btn_send_code).start();
                                    // The next step needs this value, so it is stored only in the
                                    // success branch.
                                    mSessionId = result.getData().toString();
                                }
                            }
                            @Override
                            public void myError(Call call, Exception e, int id) {
                                Log.i("wsf","Exception:"+e.getMessage());
                            }
                        });
                    }
                }else {
                    ToastUtil.showLongToastCenter("请输入正确的手机号码");
                }
                break;
            // Tapping the picture draws a new code and replaces the image, giving the user a fresh
            // picture to read.
            case R.id.iv_code:
                Bitmap bitmap = CodeView.getInstance().createBitmap();
                iv_code.setImageBitmap(bitmap);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The test uses the untrimmed text, so a field holding only spaces still counts as filled.
        // The button's background colour switches together with its enabled state.
        if(!et_phone.getText().toString().equals("")&&!et_image_code.getText().toString().equals("")&&!et_code.getText().toString().equals("")){
            btn_next_step.setEnabled(true);
            btn_next_step.setBackgroundResource(R.color.text_bottom);
        }else {
            btn_next_step.setEnabled(false);
            btn_next_step.setBackgroundResource(R.color.ccc);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
