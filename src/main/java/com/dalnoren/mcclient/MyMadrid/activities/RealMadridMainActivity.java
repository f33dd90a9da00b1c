/*
 * Hosts the main screen: a side drawer menu, a header bar, a bottom nav bar and a content
 * container whose fragments NavigationHandler pushes and pops. onCreate builds the views and menu
 * fragment, prepares the TokTv SDK and sets navigation listeners that send analytics events on
 * every push and pop. Each new fragment reports back through onFragmentCreated, and
 * updateDecorViews then syncs the header icon, menu highlight, sport switcher and nav bar to that
 * fragment's menu tag. Launch intents carrying a notification or deep link are handled once, on
 * the first onResume; later deep links arrive through onNewIntent. A stadium Wi-Fi flow subscribes
 * to match data, registers a stadium geofence during a home pre-match window once location
 * permission is granted, and shows a Wi-Fi dialog on entry. The listeners it adds to shared
 * singletons are removed in onDestroy.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.AccessToken;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinkingFactory;
import com.dalnoren.mcclient.MyMadrid.friends.FriendsHandler;
import com.dalnoren.mcclient.MyMadrid.fcm.FcmTokenRegistrationTask;
import com.dalnoren.mcclient.MyMadrid.gcm.GCMUtils;
import com.dalnoren.mcclient.MyMadrid.geofencing.GeofenceObject;
import com.dalnoren.mcclient.MyMadrid.geofencing.GeofenceRegisterTask;
import com.dalnoren.mcclient.MyMadrid.geofencing.GeofenceUnregisterTask;
import com.dalnoren.mcclient.MyMadrid.geofencing.StadiumWifiDialog;
import com.dalnoren.mcclient.MyMadrid.geofencing.StadiumWifiGeofenceTriggerConsumer;
import com.dalnoren.mcclient.MyMadrid.home.HomeFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.menu.DrawerMenuClickListener;
import com.dalnoren.mcclient.MyMadrid.menu.DrawerMenuProxyClickListener;
import com.dalnoren.mcclient.MyMadrid.menu.MainMenuFragment;
import com.dalnoren.mcclient.MyMadrid.menu.MainMenuGridFragment;
import com.dalnoren.mcclient.MyMadrid.menu.MainMenuGroupsFragment;
import com.dalnoren.mcclient.MyMadrid.menu.MenuClickEvent;
import com.dalnoren.mcclient.MyMadrid.menu.MenuClickEventHandler;
import com.dalnoren.mcclient.MyMadrid.menu.ViewDrawerTranslator;
import com.dalnoren.mcclient.MyMadrid.notification.NotificationHandler;
import com.dalnoren.mcclient.MyMadrid.notification.NotificationHandlingCallbackImpl;
import com.dalnoren.mcclient.MyMadrid.notification.NotificationReceiver;
import com.dalnoren.mcclient.MyMadrid.permissions.PermissionGroup;
import com.dalnoren.mcclient.MyMadrid.permissions.PermissionsHandler;
import com.dalnoren.mcclient.MyMadrid.playlists.PlaylistHandler;
import com.dalnoren.mcclient.MyMadrid.social.SocialException;
import com.dalnoren.mcclient.MyMadrid.social.SocialHandler;
import com.dalnoren.mcclient.MyMadrid.social.SocialLoginListener;
import com.dalnoren.mcclient.MyMadrid.social.SocialUser;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.HighLightCoordinator;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SimpleResponseListener;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DecisionDialog;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.BackgroundHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FavoritesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FragNavController;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.MatchAreaDataHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.MenuItemsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.LoadingOverlayOwner;
import com.dalnoren.mcclient.MyMadrid.views.HeaderBar;
import com.dalnoren.mcclient.MyMadrid.views.HeaderBarListener;
import com.dalnoren.mcclient.MyMadrid.views.InAppNotificationViewHub;
import com.dalnoren.mcclient.MyMadrid.views.SportSwitch;
import com.dalnoren.mcclient.MyMadrid.views.navbar.NavBar;
import com.dalnoren.mcclient.MyMadrid.virtualstore.GamificationStatusHandler;
import com.dalnoren.mcclient.MyMadrid.virtualstore.VirtualStoreHandler;
import com.dalnoren.mcclient.MyMadrid.virtualticket.MyTokTvInjectedAuthHandler;
import com.dalnoren.mcclient.MyMadrid.virtualticket.TokSocialSelfieDataProvider;
import com.dalnoren.mcclient.MyMadrid.zoovel.ZoovelHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.videoeventhub.EventHub;

import tv.tok.TokTv;

public class RealMadridMainActivity extends RealMadridBaseActivity implements
        HeaderBarListener, RealMadridFragmentContainer, InAppNotificationViewHub.InAppNotificationClickListener,
        NotificationHandler.NotificationHandlingCallback, LayoutCoordinatorEventListener,
        BackgroundHandler.Listener, DrawerMenuClickListener, LoadingOverlayOwner {

    /**
     * Banner used for in-app notifications that the top fragment does not take itself (see
     * showNotification).
     */
    protected InAppNotificationViewHub notification;
    /**
     * Matches only the app's own broadcast action. The receiver is registered in onResume and
     * unregistered in onPause, so broadcasts reach it only while the activity is in the
     * foreground.
     */
    protected IntentFilter filter;
    protected NotificationReceiver receiver;
    protected NavBar navBar;
    private DrawerLayout mDrawerLayout;
    private FrameLayout mainMenuLayout;
    /**
     * Links the nav bar to the content layout so the bar can be hidden, shown or pinned for each
     * destination and can react to content scrolling.
     */
    private LayoutCoordinator mCoordinator;
    /**
     * Set by onBecameForeground and cleared in the next onResume, which then tells the top
     * fragment exactly once.
     */
    private boolean comingFromBackground = false;
    private MainMenuFragment mainMenuFragment;
    /**
     * Keeps the current destination highlighted in both the nav bar and the drawer menu.
     */
    private HighLightCoordinator mHighLightCoordinator;
    private PermissionsHandler mPermissionsHandler;
    // TODO: Refactor this to shouldCheckForDeepLinking, as it affects both deep linking and notifications
    private boolean mShouldCheckForNavigation = true;
    /**
     * Shown while a notification is being resolved into a destination and hidden again when
     * navigateToScreen is called back.
     */
    private View overlayView;

    private MenuClickEventHandler mMenuClickEventHandler;
    /**
     * Gets main-menu clicks after the drawer starts closing. It is also registered as a drawer
     * listener, so it can react to drawer state before passing clicks to mMenuClickEventHandler.
     */
    private DrawerMenuProxyClickListener mDrawerMenuProxyClickListener;

    /**
     * Receives the current match from MatchAreaDataHandler and decides whether to register the
     * stadium geofence. It does nothing unless the app configuration has a match-day placeholder.
     */
    private SimpleResponseListener<CompetitionMatch> defaultMatchListener = new SimpleResponseListener<CompetitionMatch>() {
        @Override
        public void onResponse(final CompetitionMatch response) {
            if (AppConfigurationHandler.getInstance().isMatchDayPlaceholderPresent()) {
                // The Boolean is null-checked before unboxing. Registration needs a home match
                // that has reached pre-match and is not finished, so an away match or a finished
                // match does nothing.
                if (response.getIsHomeMatch() != null && response.getIsHomeMatch() && Utils.isAtLeastInPreMatch(response) && !Utils.isMatchFinished(response)) {
                    // Built once so both the already-granted path and the permission callback
                    // register the same geofence. Its id matches the one GeofenceUnregisterTask
                    // removes in checkWifiRequestDialog, and its lifetime runs until the match's
                    // pre-match expiration time.
                    final Runnable geofenceRegisterRunnable = () -> GeofenceRegisterTask.launch(RealMadridMainActivity.this,
                            new GeofenceObject(
                                    "com.dalnoren.mcclient.MyMadrid:stadium:geofence",
                                    AppConfigurationHandler.getInstance().getStadiumLocationLatitude(),
                                    AppConfigurationHandler.getInstance().getStadiumLocationLongitude(),
                                    AppConfigurationHandler.getInstance().getStadiumLocationRadius(),
                                    StadiumWifiGeofenceTriggerConsumer.remainingTimeUntilExpiration(Utils.getPreMatchTime(response)),
                                    1
                            ));

                    if (PermissionsHandler.areGranted(RealMadridMainActivity.this, PermissionGroup.LOCATION.getPermissionsIds())) {
                        geofenceRegisterRunnable.run();
                    } else if (!PermissionsHandler.arePermissionOutOfContextExplained(RealMadridMainActivity.this, PermissionGroup.LOCATION.getPermissionsIds())) {
                        // The explanation dialog appears only when it has not been shown before.
                        // The group is marked as explained right after showing it, so a later
                        // match response without permission registers nothing and shows no dialog.
                        final DecisionDialog dialog = DecisionDialog.newInstance(Utils.getResource(RealMadridMainActivity.this, "PermissionRequestTitle"),
                                Utils.getResource(RealMadridMainActivity.this, "LocationPermissionRequestDescription"));
                        dialog.setListener(new DecisionDialog.DecisionCallback() {
                            @Override
                            public void onOk() {
                                // The geofence is registered only if every requested location
                                // permission comes back granted. A partial grant leaves it
                                // unregistered.
                                mPermissionsHandler.requestPermissions(PermissionGroup.LOCATION.getPermissionsIds(), permissions1 -> {
                                    if (PermissionsHandler.areAllResultsGranted(permissions1)) {
                                        geofenceRegisterRunnable.run();
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {
                                // Ignore
                            }
                        });
                        DialogFragmentStateHandler.getInstance().showDialog(RealMadridMainActivity.this, dialog);
                        PermissionsHandler.setPermissionsOutOfContextExplained(RealMadridMainActivity.this, PermissionGroup.LOCATION.getPermissionsIds());
                    }
                }
            }
        }
    };

    /**
     * Exit events are ignored. On entry it shows the Wi-Fi dialog and reports the dialog as shown
     * to the trigger consumer. onResume also calls this with true when a dialog is pending, so an
     * entry detected while the activity was away still shows the dialog.
     */
    private StadiumWifiGeofenceTriggerConsumer.StadiumWifiGeofenceListener stadiumWifiDialogListener = entered -> {
        if (!entered) return;
        DialogFragmentStateHandler.getInstance().showDialog(RealMadridMainActivity.this, new StadiumWifiDialog());
        StadiumWifiGeofenceTriggerConsumer.getInstance(getApplication()).notifyDialogShown();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved state is not handed to the superclass, so the framework does not restore
        // fragments from it. The same bundle is still passed to TokTv.onActivityCreate below.
        super.onCreate(null);
        MenuItemsHandler.init();
        // Right-to-left languages get a mirrored layout, and the view ids looked up below must
        // exist in both layouts.
        setContentView(Utils.isCurrentLanguageRTL(this) ? R.layout.activity_main_rtl : R.layout.activity_main);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mainMenuLayout = (FrameLayout) findViewById(R.id.drawer);
        FrameLayout contentLayout = (FrameLayout) findViewById(R.id.content);

        mMenuClickEventHandler = new MenuClickEventHandler(this, this);

        // A menu template of "0" selects the grid menu; any other value selects the grouped menu.
        boolean useOldMenuTemplate = AppConfigurationHandler.getInstance().getMenuTemplate().equalsIgnoreCase("0");
        mainMenuFragment = useOldMenuTemplate ? new MainMenuGridFragment() : new MainMenuGroupsFragment();
        mDrawerMenuProxyClickListener = new DrawerMenuProxyClickListener(mMenuClickEventHandler);
        mDrawerLayout.addDrawerListener(mDrawerMenuProxyClickListener);

        View root = findViewById(R.id.rlContainer);
        mDrawerLayout.addDrawerListener(new ViewDrawerTranslator(root, 0.15F));

        // The chosen menu fragment fills the drawer container. It is also registered with
        // mHighLightCoordinator, so it must be this same instance.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.drawer, mainMenuFragment)
                .commit();

        headerBar = (HeaderBar) findViewById(R.id.header_bar);
        if (headerBar != null) {
            headerBar.setListener(RealMadridMainActivity.this);
        }
        navBar = (NavBar) findViewById(R.id.top_bar);
        notification = (InAppNotificationViewHub) findViewById(R.id.realmadrid_notification);
        overlayView = findViewById(R.id.view_overlay);
        filter = new IntentFilter("com.dalnoren.mcclient.MyMadrid");
        receiver = new NotificationReceiver(this);
        notification.setClickListener(this);
        // Tablets show the sport switcher from the start. After that, updateDecorViews shows it
        // only on the HOME destination and hides it elsewhere.
        if (Utils.isTablet(this)) {
            headerBar.showSportSwitcher();
        }

        // Lets onBecameForeground set comingFromBackground. The matching unregister happens in
        // onDestroy.
        BackgroundHandler.getInstance(getApplication()).registerListener(RealMadridMainActivity.this);
        mCoordinator = new LayoutCoordinator(navBar, contentLayout);
        navBar.setParentLayoutCoordinator(mCoordinator);

        mHighLightCoordinator = new HighLightCoordinator();
        mHighLightCoordinator.addCoordinableView(navBar);
        mHighLightCoordinator.addCoordinableView(mainMenuFragment);

        // Created here because defaultMatchListener uses it to request location permission from
        // this activity.
        mPermissionsHandler = new PermissionsHandler(this);

        if (AccessToken.getCurrentAccessToken() != null) {
            // Since we already have the Facebook accessToken, we can set here the token used by TokTV SDK
            TokTv.setUserIdentity("facebook", AccessToken.getCurrentAccessToken().getToken());
        } else {
            // TokTV supports injecting a custom AuthHandler. We inject our MyTokTvInjectedAuthHandler and,
            // once the login completes, pass the obtained facebook access token to the TokTV sdk
            MyTokTvInjectedAuthHandler injectedAuthHandler = new MyTokTvInjectedAuthHandler(this, new SocialLoginListener() {
                @Override
                public void onCompleted(int provider, SocialUser user, SocialException e) {
                    // A failed or cancelled login gives a null user, and the TokTv identity is
                    // then left unset.
                    if (user != null) {
                        TokTv.setUserIdentity("facebook", user.getAuthToken().getAccessToken());
                    }
                }
            });
            /*
             * The setInjectedAuthHandler() needs to be called before initializing TokTV
             * by calling TokTv.onActivityCreate
             */
            TokTv.setInjectedAuthHandler(injectedAuthHandler);
        }
        // Selfie data is cleared before the SDK is initialised on the next line.
        TokSocialSelfieDataProvider.clearData();
        TokTv.onActivityCreate(this, savedInstanceState);
        // The TokTv floating button starts hidden, and onResume hides it again each time it runs.
        TokTv.setButtonVisibility(false);

        // The title is cleared here. Fragments set it later through updateDecorViews or
        // setContainerTitle.
        setTitle(null);
        // Create the navigation system and set the container id
        NavigationHandler.getInstance().init(getSupportFragmentManager(), R.id.content);
        NavigationHandler.getInstance().setHomeNavigationListener(new NavigationHandler.HomeNavigationListener() {
            @Override
            public void navigatedToHome() {
                // The current fragment is assumed to be a RealMadridFragment, and the cast fails
                // otherwise.
                RealMadridFragment f = (RealMadridFragment) NavigationHandler.getInstance().getCurrentFrag();
                f.sendAppInsightsNavigationEvent();
            }

            @Override
            public void onHomeSportChanged(Bundle fragmentParams) {
                // Only a positive "Sport" value is saved and propagated. For example, Sport=2
                // stores sport type 2 and calls onSportChanged(null, 2). The null view is not the
                // header bar, so the header's switcher is set to 2, the menus are refreshed, and
                // checkWifiRequestDialog unregisters the stadium geofence.
                if (fragmentParams != null) {
                    int sport = fragmentParams.getInt("Sport");
                    if (sport > 0) {
                        SettingsHandler.setSportType(RealMadridMainActivity.this, sport);
                        RealMadridMainActivity.this.onSportChanged(null, fragmentParams.getInt("Sport"));
                    }
                }
            }
        });
        NavigationHandler.getInstance().setNavigationListener(new FragNavController.NavListener() {
            @Override
            public void onFragmentPushed(Fragment fragment) {
                if (fragment instanceof RealMadridFragment) {
                    RealMadridFragment f = (RealMadridFragment) fragment;
                    // send navigation to view event
                    f.sendAppInsightsNavigationEvent();
                }
            }

            @Override
            public void onFragmentPopped(Fragment fragment) {
                if (fragment instanceof RealMadridFragment) {
                    final RealMadridFragment f = (RealMadridFragment) fragment;
                    // The navigation handler is told which fragment is now on top before the
                    // analytics event is sent.
                    NavigationHandler.getInstance().poppedBackTo(f);
                    // send navigation to view event
                    f.sendAppInsightsNavigationEvent();
                }
            }

            @Override
            public void onStackCleared() {
            }
        });

        // Called only after both navigation listeners are set, so they are in place for whatever
        // initHome navigates to.
        NavigationHandler.getInstance().initHome();

        PlaylistHandler.init();
        DigitalPlatformClient.getInstance().getVideoEventHubHandler().setEventHub(new EventHub(AppConfigurationHandler.getInstance().getEventHubConfig()));

        FavoritesHandler.getInstance().loadFavorites(this, false);
        GamificationStatusHandler.init();
        FriendsHandler.init();

        // Runs once at creation and again after every sport change from onSportChanged.
        checkWifiRequestDialog();
    }


    /**
     * Called for each fragment through onFragmentCreated. A fragment with no menu gets the tag "",
     * which hides the sport switcher, keeps the buy-coins button enabled and highlights nothing.
     */
    private void updateDecorViews(RealMadridFragment f) {

        String tag = f.getMenu() != null ? NavigationHandler.preprocessDestination(f.getMenu().getIdItem()) : "";

        setTitle(f.getTitle());

        if (f.getMenu() != null) {
            // Menu levels 1 and 99 are treated as top-level and show the drawer icon with a
            // highlight. Any other level, such as 2, shows the back icon and leaves the highlight
            // unchanged.
            if (f.getMenu().getIdLevel() != 1 && f.getMenu().getIdLevel() != 99) {
                headerBar.setNavigationIconShown(true);
            } else {
                headerBar.showMenu();
                // A "WEBVIEW" tag is shared by many entries, so the highlight uses the entry's
                // localized text to tell them apart.
                if (tag.equals("WEBVIEW")) {
                    if (f.getMenu() != null) {
                        mHighLightCoordinator.highLight(Utils.getLocaleDescription(this, f.getMenu().getText()));
                    }
                } else {
                    mHighLightCoordinator.highLight(tag);
                }
            }
        }

        // Show buy coins button for all except the buy coins view
        boolean showBuyCoinsBtn = !tag.equals("BUY_COINS");
        // The right header button opens the buy-coins view and is disabled only while that view is
        // shown.
        headerBar.enableRightButton(showBuyCoinsBtn);

        // This comparison ignores case and hides the switcher on every non-home view, tablets
        // included.
        if (tag.equalsIgnoreCase("HOME")) {
            headerBar.showSportSwitcher();
        } else {
            headerBar.hideSportSwitcher();
        }

        // Hiding has priority: a tag that matches both checks gets a hidden nav bar.
        if (NavigationHandler.shouldHideNavBar(tag)) {
            mCoordinator.hideDependentView();
        } else if (NavigationHandler.shouldShowWithoutScroll(tag)) {
            mCoordinator.showDependentViewDisablingScroll();
        } else {
            mCoordinator.showDependentView();
        }
        // This must be done here for cases where we go back from menus without showing keyboard
        // In this case, the EditText can still have focus and must be cleared
        Utils.hideKeyboard(this);
    }

    /**
     * When notifyFragments is true and the top fragment accepts the notification type, the
     * fragment handles the extras; otherwise the banner shows them. The one-argument overload
     * passes false, so the banner is always used there.
     */
    public void showNotification(Bundle extras, boolean notifyFragments) {
        if (notifyFragments && getTopFragment() != null && getTopFragment().assignableFromNotification(extras.getString("NotificationType"))) {
            // Check extras to perform tasks!
            getTopFragment().checkNotificationsExtras(extras);
        } else {
            notification.show(extras);
        }
    }

    /**
     * Sport type 1, a connection that is not the configured Wi-Fi, and the stadium location
     * feature enabled together subscribe to geofence entry and match data, unless a dialog is
     * already pending. Sport type 2 removes the stadium geofence, and any other value changes
     * nothing.
     */
    public void checkWifiRequestDialog() {
        if (SettingsHandler.getSportType(this) == 1 &&
                !Utils.isConnectedToConfigWifi(this) &&
                AppConfigurationHandler.getInstance().isLocationStadiumEnabled()) {
            if (!StadiumWifiGeofenceTriggerConsumer.getInstance(getApplication()).isDialogPendingToShow()) {
                StadiumWifiGeofenceTriggerConsumer.getInstance(getApplication()).addListener(stadiumWifiDialogListener);
                MatchAreaDataHandler.getInstance().addListener(defaultMatchListener);
            }
        } else if (SettingsHandler.getSportType(RealMadridMainActivity.this) == 2) {
            GeofenceUnregisterTask.launch(RealMadridMainActivity.this, "com.dalnoren.mcclient.MyMadrid:stadium:geofence");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        TokTv.onActivityResume(this);
        TokTv.setButtonVisibility(false);
        // The TokTv button's position and margins are set again on every resume, after the SDK
        // resumes.
        TokTv.forceButtonPosition(TokTv.HorizontalPosition.CENTER, TokTv.VerticalPosition.BOTTOM);
        TokTv.forceButtonMargins(0, 0, 0, 0);

        // register tokens with GCM
        if (GCMUtils.checkPlayServices(this))
            new FcmTokenRegistrationTask(this).run();

        // When returning by back navigation, the navigation event is re-sent and the current tag
        // is updated from the top fragment's class name.
        if (getTopFragment() != null && BITracker.comingFromBack()) {
            getTopFragment().sendAppInsightsNavigationEvent();
            // Update navigation tag
            NavigationHandler.setCurrentTag(BITracker.getNavigationTagForClass(getTopFragment().getClass().getSimpleName()));
        }
        if (comingFromBackground) {
            comingFromBackground = false;
            // Assumes a top fragment exists whenever the activity comes back from the background.
            getTopFragment().onComingFromBackground();
        }

        registerReceiver(receiver, filter);
        // The flag is cleared first, so the launch intent's notification or deep link is handled
        // only on the first resume and not every time the activity returns. Deep links arriving
        // later are handled in onNewIntent.
        if (mShouldCheckForNavigation) {
            mShouldCheckForNavigation = false;
            if (getIntent().hasExtra("NotificationType")) {
                // The overlay covers the screen until navigateToScreen hides it.
                toggleOverlayVisibility(true);
                NotificationHandler.getInstance(this).handleNotification(this, getIntent().getExtras(), this);
            }

            if (DeepLinkingFactory.INSTANCE.isDeepLinking(getIntent())) {
                NavigationHandler.getInstance().handleDeepLinkingDestination(
                        this,
                        getIntent().getData(),
                        true,
                        true
                );
            }
        }

        // Shows a stadium dialog that became pending while the activity was not in the foreground.
        if (StadiumWifiGeofenceTriggerConsumer.getInstance(getApplication()).isDialogPendingToShow()) {
            stadiumWifiDialogListener.onEnteredInStadium(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        TokTv.onActivityPause(this);
        unregisterReceiver(receiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // check if the virtual store or TokTv handled the result
        if (VirtualStoreHandler.getInstance(this).onActivityResult(requestCode, resultCode, data))
            return;
        if (TokTv.onActivityResult(this, requestCode, resultCode, data))
            return;
        // check if notification activity is the caller
        if (NotificationHandler.onActivityResult(requestCode)) {
            // A cancelled notification activity, or one that returns no data, is ignored, and the
            // overlay is not shown.
            if (resultCode == Activity.RESULT_OK && data != null) {
                toggleOverlayVisibility(true);
                NotificationHandler.getInstance(this).handleNotification(this, data.getExtras(), this);
            }
        } else {
            // forward the result to the Social Handler
            SocialHandler.getInstance().onActivityResult(this, requestCode, resultCode, data);
            // try to send the callback to the current attached fragment, if available
            final RealMadridFragment f = getTopFragment();
            // The result is forwarded only to fragments that opt in through
            // shouldNotifyFromActivityResult.
            if (f != null && f.shouldNotifyFromActivityResult())
                f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onNavigationIconClicked() {
        // With the menu enabled the icon opens the drawer, or closes it if it is already open.
        // Otherwise the icon acts as back.
        if (headerBar.isMenuEnabled()) {
            if (!closeDrawer()) {
                mDrawerLayout.openDrawer(mainMenuLayout);
            }
        } else {
            onBackPressed();
        }
    }

    /**
     * Returns true only if the drawer was open and is now closing. Callers use this to treat a
     * click or back press as consumed.
     */
    public boolean closeDrawer() {
        boolean closed;
        if (mDrawerLayout.isDrawerOpen(mainMenuLayout)) {
            mDrawerLayout.closeDrawer(mainMenuLayout);
            closed = true;
        } else {
            closed = false;
        }
        return closed;
    }

    @Override
    public void onBackPressed() {
        // Back presses are handled in order: close the drawer, let TokTv consume it, pop the
        // navigation stack, and only then close the app.
        if (!closeDrawer() && !TokTv.onActivityBackPressed(this)) {
            if (NavigationHandler.getInstance().canNavigateBack()) {
                BITracker.performBackNavigation();
                NavigationHandler.getInstance().navigateBack();
            } else {
                // Closing is tracked as a "CloseApp" event from the home view with the trigger
                // "System", before Zoovel is stopped and the activity finishes.
                BITracker.trackBusinessNavigationAtOnce("CloseApp",
                        BITracker.getNavigationTagForClass(HomeFragment.class.getSimpleName()),
                        null, null, null, null, "System", null, null, null);
                // Stop Zoovel by force when closing the app
                ZoovelHandler.getInstance().stopZoovel();
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Pass the configuration change to TokTv
        TokTv.onActivityConfigurationChanged(this, newConfig);
    }

    @Override
    public void onDestroy() {
        // Removes the listeners added in onCreate and checkWifiRequestDialog, so the shared
        // singletons no longer reference this activity.
        super.onDestroy();
        TokTv.onActivityDestroy(this);
        BackgroundHandler.getInstance(getApplication()).unregisterListener(RealMadridMainActivity.this);
        MatchAreaDataHandler.getInstance().removeListener(defaultMatchListener);
        StadiumWifiGeofenceTriggerConsumer.getInstance(getApplication()).removeListener(stadiumWifiDialogListener);
    }

    @Override
    public void onRightButtonClicked() {
        // With no top fragment, the tracking fields stay empty strings.
        RealMadridFragment fragment = getTopFragment();
        String fromView = "";
        String section = "";
        String subsection = "";
        if (fragment != null) {
            fromView = BITracker.getNavigationTagForClass(fragment.getClass().getSimpleName());
            section = fragment.getSection();
            subsection = fragment.getSubSection();
        }
        BITracker.setTriggeredBy("BuyCoins", fromView, section, subsection, null, null);
        NavigationHandler.getInstance().navigateToView(this, "BUY_COINS");
    }

    @Override
    public void onSportChanged(View v, int sport) {
        // v is the view the change came from. The header switcher is updated only when the change
        // did not start there, so the header does not set itself again.
        if (v != headerBar && headerBar.getSportSwitcher() != null) {
            headerBar.getSportSwitcher().setSport(sport);
        }

        if (getTopFragment() instanceof SportSwitch.SportSwitchListener) {
            ((SportSwitch.SportSwitchListener) getTopFragment()).onSportChanged(v, sport);
        }

        // Cached menu items are cleared before the header, bottom bar, toolbar and drawer refresh,
        // so they rebuild for the new sport.
        MenuItemsHandler.getInstance().clearData();
        updateNavigationViewHeader();
        updateBottomBar();
        updateToolbar();
        updateNavigationView();
        checkWifiRequestDialog();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see this one. The deep link is
        // handled right away instead of waiting for the one-time check in onResume.
        setIntent(intent);

        if (DeepLinkingFactory.INSTANCE.isDeepLinking(intent)) {
            NavigationHandler.getInstance().handleDeepLinkingDestination(
                    this,
                    intent.getData(),
                    true,
                    true
            );
        }
    }

    @Override
    public void onNotificationClick(@NonNull Bundle extras) {
        toggleOverlayVisibility(true);
        NotificationHandler.getInstance(this).handleNotification(this, extras, this);
    }

    @Override
    public void navigateToScreen(@Nullable String navigationId, @Nullable Bundle extraData) {
        // The overlay shown when notification handling started is hidden before navigating.
        toggleOverlayVisibility(false);
        new NotificationHandlingCallbackImpl(this).navigateToScreen(navigationId, extraData);
    }

    private void toggleOverlayVisibility(boolean show) {
        overlayView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Derives the tag the same way updateDecorViews does and compares it without regard to case,
     * so a fragment with no menu matches only "".
     */
    public boolean isFragmentOnTop(String fragmentTag) {
        RealMadridFragment f = (RealMadridFragment) NavigationHandler.getInstance().getCurrentFrag();
        String tag = f.getMenu() != null ? NavigationHandler.preprocessDestination(f.getMenu().getIdItem()) : "";
        return tag.equalsIgnoreCase(fragmentTag);
    }

    /**
     * Returns null when nothing is current. Callers such as onRightButtonClicked and
     * showNotification check for that.
     */
    public RealMadridFragment getTopFragment() {
        return (RealMadridFragment) NavigationHandler.getInstance().getCurrentFrag();
    }

    // region RealMadridFragmentContainer implementation
    @Override
    public void onFragmentCreated(@NonNull RealMadridFragment fragment) {
        updateDecorViews(fragment);

    }

    @Override
    public void setContainerTitle(@Nullable String title) {
        setTitle(title);
    }

    @Override
    public void onFragmentFinished(@NonNull RealMadridFragment fragment) {
        // A finished fragment is popped only when back navigation is possible. Unlike
        // onBackPressed, this never closes the app.
        if (NavigationHandler.getInstance().canNavigateBack()) {
            BITracker.performBackNavigation();
            NavigationHandler.getInstance().navigateBack();
        }
    }
    // endregion

    @Override
    public void updateToolbar() {
        headerBar.update();
        headerBar.updateUi();
    }

    @Override
    public void updateNavigationViewHeader() {
        mainMenuFragment.updateHeaderView();
    }

    @Override
    public void updateNavigationView() {
        mainMenuFragment.update();
    }

    @Override
    public void updateBottomBar() {
        navBar.update();
    }

    /**
     * Fragments are never consulted on this path; the banner is always used.
     */
    @Override
    public void showNotification(Bundle extras) {
        showNotification(extras, false);
    }

    @Override
    public void onChildScrolled(boolean up) {
        // Passes the scroll direction to the coordinator, which moves the nav bar in response.
        mCoordinator.contentScrolledInsideParent(up);
    }

    @Nullable
    @Override
    public LayoutCoordinator getCoordinator() {
        return mCoordinator;
    }

    /**
     * The activity reports no navigation or back events of its own; the fragments' analytics calls
     * cover them.
     */
    @Override
    public boolean doNotTrackNavigationEvents() {
        return true;
    }

    @Override
    public boolean doNotTrackBackEvents() {
        return true;
    }

    @Override
    public void onBecameForeground() {
        // Only records the transition. The top fragment is told on the next onResume.
        comingFromBackground = true;
    }

    @Override
    public void onBecameBackground() {
        // Do nothing
    }

    @Override
    public void onHeaderClicked() {
        closeDrawer();
        // Opening the profile is tracked as triggered from the main menu, after the drawer is
        // closed.
        BITracker.setTriggeredBy("MainMenu_Profile");
        NavigationHandler.getInstance().navigateToView(this, "PROFILE");
    }

    @Override
    public void onMenuClicked(@NonNull MenuClickEvent menu) {
        // Main-menu clicks close the drawer and go through the proxy listener. Clicks from the nav
        // bar, the gamification page and any other origin go straight to mMenuClickEventHandler.
        switch (menu.getOrigin()) {

            case "MainMenu": {
                closeDrawer();
                mDrawerMenuProxyClickListener.onMenuClicked(menu);
                break;
            }

            case "NavBar":
            case "GamificationPage":
            default: {
                mMenuClickEventHandler.onMenuClicked(menu);
                break;
            }

        }
    }

    @Override
    public void showOverlay(boolean show) {
        // Lets other components drive the same overlay the notification flow uses.
        toggleOverlayVisibility(show);
    }
}
