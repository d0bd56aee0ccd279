/*
 * Binds or changes the user's phone number by SMS code. setup reads the "rebind" extra, and
 * initData uses it to set the title and the back icon's visibility, then adds watchers that enable
 * the get-code control at 11 phone characters and tint the confirm button at 6 code characters.
 * Tapping get-code sends userId and mobile to SENDMESSAGE and starts the TimeCount countdown;
 * confirming sends the code to MESSAGECODE and, on success, saves the number and returns to
 * MainActivity. TimeCount shares tv_getnum with the phone watcher, and each tick disables it
 * again.
 */
package com.calsafen.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_passnum)
    EditText et_passnum;
    @BindView(R.id.tv_getnum)
    TextView tv_getnum;
    @BindView(R.id.btn_sure)
    TextView btn_sure;
    @BindView(R.id.title)
    TextView tv_title;
    @BindView(R.id.iv_bind_back)
    ImageView iv_back;
    /**
     * Countdown for resending the code; a new one is created for each successful send.
     */
    private TimeCount time;
    private String isRebind;
    /**
     * Checked before a countdown is started; TimeCount.onFinish sets it to true.
     */
    private boolean isOver =true;

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(BindPhoneActivity.this, tv_getnum, btn_sure, iv_back);
        if (getIntent()!=null){
            isRebind=getIntent().getStringExtra("rebind");
        }
        initData();
    }

    private void initData() {
        // A null or empty "rebind" extra means a first binding, so the back icon is hidden; any
        // other value means changing the number, with back shown.
        if (TextUtils.isEmpty(isRebind)){
            tv_title.setText("绑定手机号码");
            iv_back.setVisibility(View.GONE);
        }else {
            tv_title.setText("更换手机号码");
            iv_back.setVisibility(View.VISIBLE);
        }
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The text is read from the field itself, which is already updated when this runs;
                // exactly 11 characters enables get-code, and any other length greys it out.
                if (11 == et_phone.getText().toString().length()) {
                    tv_getnum.setTextColor(getResources().getColor(R.color.text_bottom));
                    tv_getnum.setClickable(true);
                } else {
                    tv_getnum.setTextColor(getResources().getColor(R.color.bg_grey1));
                    tv_getnum.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_passnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the background changes here; the confirm click does its own check, on code
                // length alone.
                if (6 == et_passnum.getText().toString().length() && et_phone.getText().toString().length() == 11) {
                    btn_sure.setBackground(getResources().getDrawable(R.drawable.shape_content_blue));
                } else {
                    btn_sure.setBackground(getResources().getDrawable(R.drawable.shape_grey2));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_bind_back:
                onBackPressed();
                break;
            case R.id.tv_getnum:
                // Length is checked again here so that a click never sends a number that is not 11
                // characters.
                if (11 == et_phone.getText().toString().length()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", DataProvider.getUser_Id());
                    map.put("mobile", et_phone.getText().toString());
                    Net.build(new ConstantNetUtils().SENDMESSAGE, map, new NetCallBack<Result>() {
                        @Override
                        public void onResponse(Result response, int id) {
                            // Code "318" shows a toast and starts no countdown; every other code
                            // counts as sent and starts a 60-second timer that ticks once a
                            // second.
                            if (response.getCode().equals("318")) {
                                ToastUtil.showShortToastCenter("该手机号已经被绑定");
                            } else {
                                ToastUtil.showShortToastCenter("发送成功");
                                if (isOver){
                                    time = new TimeCount(60000, 1000);
                                    time.start();
                                }
                            }
                        }

                        @Override
                        public void myError(Call call, Exception e, int id) {

                        }
                    });
                }
                break;
            case R.id.btn_sure:
                // Only a 6-character code is submitted; shorter or longer input is ignored without
                // a message.
                if (6 == et_passnum.getText().toString().length()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", DataProvider.getUser_Id());
                    map.put("mobile", et_phone.getText().toString());
                    map.put("verificode", et_passnum.getText().toString());
                    Net.build(new ConstantNetUtils().MESSAGECODE, map, new NetCallBack<Result>() {
                        @Override
                        public void onResponse(Result response, int id) {
                            // On "200" the number is kept both in DataProvider and in stored
                            // preferences under "phone". MainActivity is then brought forward with
                            // CLEAR_TOP, which removes activities above an existing instance, and
                            // this screen finishes. Any other code is reported as a wrong code.
                            if (response.getCode().equals("200")) {
                                DataProvider.setPhone(et_phone.getText().toString());
                                SpUtils.setString(LeXunApplication.get(), "phone", et_phone.getText().toString());
                                ToastUtil.showShortToastCenter("绑定成功");
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.showShortToastCenter("验证码输入错误");
                            }
                        }

                        @Override
                        public void myError(Call call, Exception e, int id) {
                            // Network failures show the exception's message.
                            ToastUtil.showShortToastCenter(e.getMessage());
                        }
                    });

                }
                break;
        }
    }

    /**
     * Inner class, so its callbacks can update tv_getnum and isOver on the activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores clickability and the text_bottom colour so the user can request another
            // code.
            isOver=true;
            tv_getnum.setText("重新获取验证码");
            tv_getnum.setClickable(true);
            tv_getnum.setTextColor(getResources().getColor(R.color.text_bottom));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tv_getnum.setClickable(false);
            tv_getnum.setTextColor(getResources().getColor(R.color.tv_grey));
            // Integer division truncates, so 45300 ms left shows as 45 followed by the seconds
            // label.
            tv_getnum.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
