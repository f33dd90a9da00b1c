/*
 * Base for activities that host a single fragment stack below a header bar. onCreate inflates
 * activity_base and roots a StackNavigator at the subclass's getRootFragment. It wraps that
 * navigator in a SingleStackNavigationHandler, which fragments reach through
 * FragmentNavigationHandlerOwner. Guest users get an interceptor configured from
 * AppConfigurationHandler. Back presses go to the handler first and fall through to the activity
 * only when the handler can't go back.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore;
import com.dalnoren.mcclient.MyMadrid.navigation.FallbackNavigationHandler;
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandler;
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandlerOwner;
import com.dalnoren.mcclient.MyMadrid.navigation.GuestDestinationInterceptor;
import com.dalnoren.mcclient.MyMadrid.navigation.GuestForbiddenConfiguration;
import com.dalnoren.mcclient.MyMadrid.navigation.SingleStackNavigationHandler;
import com.dalnoren.mcclient.MyMadrid.navigation.StackNavigator;
import com.dalnoren.mcclient.MyMadrid.navigation.stacknavigation.RootFragment;
import com.dalnoren.mcclient.MyMadrid.navigation.stacknavigation.StackNavigationController;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.ViewTitleOwner;
import com.dalnoren.mcclient.MyMadrid.views.HeaderBar;

import java.util.Collections;

public abstract class RealMadridBaseActivity extends BaseActivity implements FragmentNavigationHandlerOwner, ViewTitleOwner {

    /**
     * Id of the one root stack this activity builds.
     */
    private static final String STACK_ID = "STACK_ID";

    protected HeaderBar headerBar;

    private FragmentNavigationHandler mNavigationHandler;



    @Override
    public FragmentNavigationHandler getNavigationHandler() {
        return mNavigationHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);
        headerBar = findViewById(R.id.header_bar);
          headerBar.setCoinsIconVisible(false);
          headerBar.setNavigationIconShown(true);
          // The header's navigation icon goes through onBackPressed, so it pops the stack exactly
          // like the system back button.
          headerBar.setNavigationListener(() -> onBackPressed());

        StackNavigationController.Builder navigationControllerBuilder = StackNavigationController.newBuilder(
                null,
                getSupportFragmentManager(),
                R.id.content
        );

        // getRootFragment runs during super.onCreate of any subclass, before the subclass's own
        // onCreate body. A subclass can read its intent there but not fields it sets later.
        StackNavigator stackNavigator = new StackNavigator(
                navigationControllerBuilder.rootFragment(new RootFragment(STACK_ID, getRootFragment()))
                        .build()
        );


        // The kiosk URL is the only entry of its list, and the last list is always empty.
        GuestForbiddenConfiguration guestForbiddenConfiguration = new GuestForbiddenConfiguration(
                AppConfigurationHandler.getInstance().getGuestForbiddenDestinations(),
                AppConfigurationHandler.getInstance().getGuestForbiddeUrls(),
                AppConfigurationHandler.getInstance().getGuestForbiddenVideoUrls(),
                Collections.singletonList(AppConfigurationHandler.getInstance().getUrlKioscos()),
                Collections.emptyList());

        FallbackNavigationHandler fallbackHandler = new FallbackNavigationHandler(this, null);
        // Guest status is read once here, so a login or logout takes effect only when the activity
        // is created again. Signed-in users get no interceptors at all.
        mNavigationHandler = new SingleStackNavigationHandler(
                stackNavigator,
                AuthDataStore.INSTANCE.isGuestUser(this)
                        ? Collections.singletonList(new GuestDestinationInterceptor(this, guestForbiddenConfiguration))
                        : Collections.emptyList(),
                fallbackHandler);

    }

    protected abstract Fragment getRootFragment();

    @Override
    public void onBackPressed() {
        // Only when goBack returns false does BaseActivity.onBackPressed run, which records the
        // user-driven finish and lets the activity close.
        if (!mNavigationHandler.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public String getViewTitle() {
        return headerBar.getViewTitle();
    }

    @Override
    public void setViewTitle(String viewTitle) {
        // Setting any title makes the header visible again, even if a subclass hid it.
        headerBar.setVisibility(View.VISIBLE);
        headerBar.setViewTitle(viewTitle);
    }
}
