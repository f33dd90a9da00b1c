package com.dalnoren.mcclient.MyMadrid.activities;

import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.browser.WebViewFragment;
import com.dalnoren.mcclient.MyMadrid.views.HeaderBarSimpleListener;

public class BrowserActivity extends RealMadridBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        headerBar.enableBackButton();
        headerBar.setListener(new HeaderBarSimpleListener() {
            @Override
            public void onNavigationIconClicked() {
                finish();
            }
        });

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            setMainContent(WebViewFragment.newInstance(getIntent().getExtras()));
        }

    }

    @Override
    public String getScreenParams() {
        // Null when the launching intent has no "URL" extra.
        return getIntent().getStringExtra("URL");
    }
}
