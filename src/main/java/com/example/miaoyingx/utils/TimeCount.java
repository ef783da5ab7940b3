package com.example.miaoyingx.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/** The SMS-code button's countdown: it shows the seconds left and can't be tapped until the end. */
public class TimeCount extends CountDownTimer {

    private final TextView textView;

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText("获取验证码");
        textView.setClickable(true);
    }
}
