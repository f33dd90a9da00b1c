package com.dalnoren.mcclient.MyMadrid.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalnoren.mcclient.MyMadrid.browser.WebViewFragment;
import com.dalnoren.mcclient.MyMadrid.navigation.toolbar.NavigationIconListener;

public class BrowserActivity extends RealMadridBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        headerBar.setNavigationIconShown(true);
        headerBar.setNavigationListener(new NavigationIconListener() {
            @Override
            public void onNavigationIconClicked() {
                finish();
            }
        });
    }

    @Override
    protected Fragment getRootFragment() {
        return WebViewFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public String getParameters() {
        // Null when the launching intent has no "URL" extra.
        return getIntent().getStringExtra("URL");
    }
}
