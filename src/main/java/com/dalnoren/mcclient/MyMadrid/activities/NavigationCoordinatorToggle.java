package com.dalnoren.mcclient.MyMadrid.activities;

import android.content.Context;
import android.os.CountDownTimer;

import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class NavigationCoordinatorToggle {

    private static final int ANIMATION_DURATION = 250;

    private boolean mIsMenuEnabled = true;

    private ArrowDrawable mArrowDrawable;

    /**
     * Progress falls from 1 to 0 over 250 ms, e.g. 125 ms left gives 0.5.
     */
    private CountDownTimer mOpenMenuTimer = new CountDownTimer(ANIMATION_DURATION, 1) {
        @Override
        public void onTick(long millisUntilFinished) {
            mArrowDrawable.setProgress(millisUntilFinished / (float) ANIMATION_DURATION);
        }

        @Override
        public void onFinish() {
            mArrowDrawable.setProgress(0f);
            // The mirror is read from the state at finish time, so it matches the latest toggle.
            mArrowDrawable.setVerticalMirror(!mIsMenuEnabled);
        }
    };

    private CountDownTimer mShowBackTimer = new CountDownTimer(ANIMATION_DURATION, 1) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Progress rises from 0 to 1, e.g. 50 ms left gives 0.8.
            mArrowDrawable.setProgress(1f - (millisUntilFinished / (float) ANIMATION_DURATION));
        }

        @Override
        public void onFinish() {
            mArrowDrawable.setProgress(1f);
            mArrowDrawable.setVerticalMirror(!mIsMenuEnabled);
        }
    };

    public NavigationCoordinatorToggle(Context context) {
        mArrowDrawable = new ArrowDrawable(context, Utils.isCurrentLanguageRTL(context));
    }

    public void showMenuIcon() {
        if (!mIsMenuEnabled) {
            mIsMenuEnabled = true;
            // Cancelling first restarts the timer from the full duration. It runs only when the
            // state actually changes.
            mOpenMenuTimer.cancel();
            mOpenMenuTimer.start();
        }
    }

    public void showBackIcon() {
        if (mIsMenuEnabled) {
            mIsMenuEnabled = false;
            mShowBackTimer.cancel();
            mShowBackTimer.start();
        }
    }

    public boolean isMenuEnabled() {
        return mIsMenuEnabled;
    }

    public ArrowDrawable getDrawerArrowDrawable() {
        return mArrowDrawable;
    }

    public void setColor(int color) {
        mArrowDrawable.setColor(color);
    }
}
