/*
 * Keeps player screens in low-profile system UI. The flag is applied again each time the window
 * regains focus and on any visibility change that comes without the fullscreen flag.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.os.Bundle;
import android.view.View;

public abstract class PlayerBaseActivity extends BaseActivity implements View.OnSystemUiVisibilityChangeListener {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) hideSystemBars();
    }

    private void hideSystemBars() {
        View decorView = getWindow().getDecorView();
        // ORed into the current flags so other visibility flags already set are kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Any reported visibility without SYSTEM_UI_FLAG_FULLSCREEN applies low profile again.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            hideSystemBars();
        }
    }
}
