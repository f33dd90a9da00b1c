package com.dalnoren.mcclient.MyMadrid.utils;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Click listener that lets one click through per frame across all its instances: after a handled
 * click, further clicks are dropped until the main thread has run the re-enable posted with it,
 * so a double tap (or taps on two views at once) opens one screen.
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {

    private static boolean enabled = true;

    private static final Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(@NonNull View v);
}
