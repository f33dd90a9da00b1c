/*
 * Base for the app's activities, giving each a localized, database-backed string context, an
 * orientation chosen from intent extras, and a no-connection dialog. The dialog is driven by a
 * ConnectionReceiver that is registered in onResume and unregistered in onPause. Save, resume and
 * destroy events go on to DialogFragmentStateHandler. NavigationTracker observes the lifecycle and
 * reads the TrackableScreen values.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.NavigationTracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable;
import com.dalnoren.mcclient.MyMadrid.insights.internal.TrackableScreen;
import com.dalnoren.mcclient.MyMadrid.presentation.providers.DiContainer;
import com.dalnoren.mcclient.MyMadrid.resources.AppLanguageConfiguration;
import com.dalnoren.mcclient.MyMadrid.resources.DbStringsResourceProvider;
import com.dalnoren.mcclient.MyMadrid.resources.ProxyStringContextWrapper;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;

import java.util.Collections;

public abstract class BaseActivity extends AppCompatActivity implements ConnectionReceiver.ConnectionListener, TrackableScreen {

    private ConnectionReceiver mConnectionReceiver;
    private Dialog mConnectionDialog;

    private boolean isBackPressed = false;

    /**
     * The language-configured context becomes the base that ProxyStringContextWrapper wraps, while
     * the database string provider is built from the unwrapped newBase.
     */
    @Override
    protected void attachBaseContext(Context newBase) {

        Context configurationContext = AppLanguageConfiguration.createConfigurationContext(newBase);

        super.attachBaseContext(new ProxyStringContextWrapper(configurationContext,
                Collections.singletonList(new DbStringsResourceProvider(newBase, DiContainer.INSTANCE.getDbResourcesManager()))));
    }

    /**
     * Phones default to portrait; a "portrait" extra of false picks sensor landscape. Tablets
     * always use sensor landscape. On either, an "ignore_orientation" extra of true leaves the
     * orientation unspecified. Example: a phone intent with portrait=false and no ignore extra
     * gets SCREEN_ORIENTATION_SENSOR_LANDSCAPE.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!Utils.isTablet(this)){
            boolean portrait = true;
            if (getIntent().hasExtra("portrait")) {
                portrait = getIntent().getBooleanExtra("portrait", true);
            }
            boolean ignore = false;
            if (getIntent().hasExtra("ignore_orientation")) {
                ignore = getIntent().getBooleanExtra("ignore_orientation", false);
            }
            setRequestedOrientation(!ignore ? (portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                    : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }else{
            boolean ignore = false;
            if (getIntent().hasExtra("ignore_orientation")) {
                ignore = getIntent().getBooleanExtra("ignore_orientation", false);
            }
            setRequestedOrientation(!ignore ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // Created once per instance and reused by each onResume/onPause pair. The calls must stay
        // balanced, because unregistering a receiver that isn't registered throws
        // IllegalArgumentException.
        mConnectionReceiver = new ConnectionReceiver(this);

        getLifecycle().addObserver(NavigationTracker.INSTANCE);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(mConnectionReceiver, ConnectionReceiver.getIntentFilter());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Called after super so the handler acts once the fragment state has been saved.
        DialogFragmentStateHandler.getInstance().onSaveInstanceState(this);
    }


    @Override
    protected void onPostResume() {
        super.onPostResume();
        DialogFragmentStateHandler.getInstance().onPostResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(mConnectionReceiver);
    }

    // Shows a popup while there is no connection
    @Override
    public void onConnection(boolean connected, String ssid) {
        // A new dialog is created only when none is showing, so repeated disconnected broadcasts
        // don't stack dialogs; a connected broadcast dismisses the one that is open.
        if(connected) {
            if(mConnectionDialog != null && mConnectionDialog.isShowing()) {
                mConnectionDialog.dismiss();
            }
        } else {
            if ((mConnectionDialog == null) || (mConnectionDialog != null && !mConnectionDialog.isShowing())) {
                mConnectionDialog = Utils.showNonCancelableDialog(this, getString(R.string.NoConnectionTitle), getString(R.string.NoConnectionDescription), null, null);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window doesn't outlive the activity.
        if (mConnectionDialog != null && mConnectionDialog.isShowing()) {
            mConnectionDialog.dismiss();
        }
        super.onDestroy();

        DialogFragmentStateHandler.getInstance().onDestroy(this);
    }

    @Override
    public void onBackPressed() {
        // The flag is set before super so that, once the activity is finishing,
        // isFinishingFromUserInteraction reports true.
        setFinishingFromUserInteraction(true);
        super.onBackPressed();
    }


    @Override
    public String getName() {
        // The screen name comes from the @Trackable annotation on the concrete class, so
        // SingleSignOnActivity reports "SSO". An unannotated class reports null.
        final Trackable trackableAnnotation = this.getClass().getAnnotation(Trackable.class);
        return trackableAnnotation != null ? trackableAnnotation.name() : null;
    }

    @Override
    public String getParameters() {
        return null;
    }

    @Override
    public String getSection() {
        return null;
    }

    @Override
    public String getSubSection() {
        return null;
    }
    
    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public boolean isFinishingFromUserInteraction() {
        // True only when the activity is finishing and a back press was recorded.
        return isFinishing() && isBackPressed;
    }

    @Override
    public void setFinishingFromUserInteraction(boolean isBackPressed) {
        this.isBackPressed = isBackPressed;
    }

    @Override
    public boolean isFinishing() {
        return super.isFinishing();
    }
}
