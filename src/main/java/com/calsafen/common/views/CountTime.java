package com.calsafen.common.views;

import android.os.CountDownTimer;
import android.widget.Button;

import com.calsafen.R;

/**
 * The countdown of a "send code" button: while it runs the button shows the seconds left and
 * cannot be pressed; at the end it can be pressed again.
 */
public class CountTime extends CountDownTimer {
    private final Button button;

    public CountTime(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        button.setTextColor(button.getResources().getColor(R.color.tv_grey));
        button.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        button.setText("重新获取验证码");
        button.setClickable(true);
        button.setTextColor(button.getResources().getColor(R.color.text_bottom));
    }
}
