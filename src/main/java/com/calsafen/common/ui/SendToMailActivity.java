/*
 * Tells the user that a verification email was sent and runs a 60-second resend countdown on
 * btnGetcode. setup wires the click handlers and starts the first countdown. Each TimeCount tick
 * greys out the button and makes it unclickable. onFinish restores the button and sets isOver, and
 * only then can a click start a new countdown. The close label returns to LoginActivity.
 */
package com.calsafen.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.utils.HxUtils;

public class SendToMailActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tv_mid)
    TextView tv_mid;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.btn_getcode)
    TextView btnGetcode;
    private TimeCount time;
    private boolean isOver;

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, tv_close, btnGetcode);
        initView();
    }

    private void initView() {
        // The address goes through HxUtils.settingemail and is wrapped in a font tag, so
        // Html.fromHtml shows it in a highlight color inside the message.
        tv_mid.setText(Html.fromHtml("我们已向你的"+"<font color='#08b2e3'>"+HxUtils.settingemail("user@mail.example")+"</font>"+"邮箱发送了一封验证邮件、请注意查收"));
        // Runs for 60000 ms with a tick every 1000 ms, so the label counts down from about 59
        // seconds.
        time = new TimeCount(60000, 1000);
        time.start();// 开始计时
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_close:
                Intent intent = new Intent(SendToMailActivity.this,LoginActivity.class);
                // CLEAR_TOP removes every activity above an existing LoginActivity in the task,
                // this one included.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            //获取验证码
            case R.id.btn_getcode:
                // isOver becomes true only in onFinish, and onTick keeps the button unclickable
                // while counting, so a resend cannot overlap a running countdown.
                if (isOver) {
                    time = new TimeCount(60000, 1000);
                    time.start();// 开始计时
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tomail;
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            isOver = true;
            btnGetcode.setText("重新获取验证码");
            btnGetcode.setClickable(true);
            btnGetcode.setTextColor(getResources().getColor(R.color.tv_black));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            btnGetcode.setClickable(false);
            btnGetcode.setTextColor(getResources().getColor(R.color.tv_grey));
            // Integer division drops the fraction; for example, 59500 ms remaining shows "59
            // S重新发送".
            btnGetcode.setText(millisUntilFinished / 1000 + " S重新发送");
        }
    }
}
