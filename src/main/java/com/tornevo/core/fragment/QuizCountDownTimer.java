package com.tornevo.core.fragment;

import android.os.CountDownTimer;

/**
 * The quiz's time: the label counts down each second; when the time is up the quiz ends with the
 * end dialog.
 */
public class QuizCountDownTimer extends CountDownTimer {
    private final QuizMainFragment fragment;

    public QuizCountDownTimer(QuizMainFragment fragment, long length) {
        super(length, 1000);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        QuizMainFragment.setTimerLength(fragment, millisUntilFinished);
        QuizMainFragment.refreshTimer(fragment);
    }

    @Override
    public void onFinish() {
        QuizMainFragment.setTimerLength(fragment, 0);
        QuizMainFragment.refreshTimer(fragment);
        if (fragment.isAdded()) {
            fragment.showEndDialog();
        }
    }
}
