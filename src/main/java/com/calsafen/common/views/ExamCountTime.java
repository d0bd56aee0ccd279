package com.calsafen.common.views;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The exam countdown: shows the time left in the given text view each tick, then "考试时间到".
 */
public class ExamCountTime extends CountDownTimer {
    private TextView textView;

    public ExamCountTime(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        textView.setText(String.format("剩余时间 %02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        textView.setText("考试时间到");
    }
}
