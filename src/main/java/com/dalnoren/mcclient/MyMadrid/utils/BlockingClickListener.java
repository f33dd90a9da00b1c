/*
 * Passes a click to onClickEvent only if the last accepted click is more than 500 ms old.
 */
package com.dalnoren.mcclient.MyMadrid.utils;

import android.view.View;

public abstract class BlockingClickListener implements View.OnClickListener {
    private static final int LOCK_TIME = 500;
    private long clickableUntil = 0;

    public abstract void onClickEvent(View v);

    @Override
    public void onClick(View v) {
        // The test is strict: after a click accepted at t=1000, clicks up to t=1500 are dropped.
        if(clickableUntil < System.currentTimeMillis()) {
            clickableUntil = System.currentTimeMillis() + LOCK_TIME;
            onClickEvent(v);
        }
    }
}
