/*
 * Forwards each countdown tick and the final finish of a platform countdown timer to a listener
 * given at construction; startTimer starts counting, then calls the listener's start.
 */
package com.pelvevik.foundation.util;

import android.os.CountDownTimer;

public class TimerUtil extends CountDownTimer {

    private TimerListener mListener;

    public TimerUtil(long millisInFuture, long countDownInterval, TimerListener listener) {
        super(millisInFuture, countDownInterval);
        this.mListener = listener;
    }

    /**
     * 开始方法
     */
    public void startTimer() {
        this.start();
        mListener.start();
    }

    /**
     * Runs once per interval with the remaining milliseconds, and is forwarded only when a
     * listener is present.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        //每个计时间隔执行一次的回调
        if (mListener == null) {
            return;
        }
        mListener.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        //结束的回调
        if (mListener == null) {
            return;
        }
        mListener.onFinish();
    }

    public interface TimerListener {

        void start();

        void onTick(long millisUntilFinished);

        void onFinish();
    }

}
