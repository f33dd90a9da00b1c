/*
 * Hosts SingleSignOnFragment as its only stack root, built from the "ClientId" and "TemporaryHash"
 * extras that start passes in its bundle. The header bar is hidden and system back presses are
 * ignored. The activity leaves only when its fragment asks to finish.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable;
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentContainer;
import com.dalnoren.mcclient.MyMadrid.sso.SingleSignOnFragment;

/*
 * SingleSignOnActivity
 * Activity that handles the single sign-on
 * */

@Trackable(name = "SSO")
public class SingleSignOnActivity extends RealMadridBaseActivity implements FragmentContainer {

    /*
     * Start this activity with SingleSignOnFragment
     * */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SingleSignOnActivity.class);
        // With a null bundle the intent has no extras, so the fragment is built with a null client
        // id and a null hash.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hidden after super.onCreate, which has already set up the header; a later setViewTitle
        // call would show it again.
        headerBar.setVisibility(View.GONE);
    }

    @Override
    protected Fragment getRootFragment() {
        String ssoClientId = getIntent().getStringExtra("ClientId");
        String ssoHash = getIntent().getStringExtra("TemporaryHash");
        return SingleSignOnFragment.newInstance(ssoClientId, ssoHash);
    }

    @Override
    public void onFragmentCreated(Fragment fragment) {

    }

    @Override
    public void onFragmentRequestedToFinish() {
        // Goes to RealMadridBaseActivity.onBackPressed, so the navigation handler pops first and
        // the activity finishes only when the handler can't go back.
        super.onBackPressed();
    }

    /**
     * Left empty so the system back button has no effect on this screen.
     */
    @Override
    public void onBackPressed(){}
}
