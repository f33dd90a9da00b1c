/*
 * Hosts the app's single main screen: it wires the header bar, the bottom bar, an arc-shaped sport
 * picker, the match area sheet with its radio playback, and a multi-stack fragment navigator whose
 * stacks come from the bottom bar menu items. onCreate builds the navigation handler and starts
 * the menu, likes, billing, topic and fan-tag work. Later lifecycle callbacks connect and
 * disconnect the media browser, register the local push receiver and replay deep links or push
 * payloads carried by the launching intent. The navigation handler, the bottom bar menu holder and
 * the current sport setting are the shared state most methods read or change. Switching sport
 * refetches the menu and then resets every stack to the sport's predefined one.
 */
package com.dalnoren.mcclient.MyMadrid.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.Toast

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.oblazo.android.models.Push
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.audio.MediaBrowserManager
import com.dalnoren.mcclient.MyMadrid.audio.PlaybackState
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.authorization.UserType
import com.dalnoren.mcclient.MyMadrid.base.SportAware
import com.dalnoren.mcclient.MyMadrid.base.SportChangeListener
import com.dalnoren.mcclient.MyMadrid.billing.BillingManager
import com.dalnoren.mcclient.MyMadrid.billing.ItemPurchaseListenerAdapter
import com.dalnoren.mcclient.MyMadrid.coins.CoinsStoreNavigator
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinkingFactory
import com.dalnoren.mcclient.MyMadrid.deeplinking.DefaultDeepLinkingDispatcher
import com.dalnoren.mcclient.MyMadrid.fcm.FcmTokenRegistrationTask
import com.dalnoren.mcclient.MyMadrid.friends.FriendsHandler
import com.dalnoren.mcclient.MyMadrid.geofencing.StadiumWifiGeofenceTriggerConsumer
import com.dalnoren.mcclient.MyMadrid.oblazo.OblazoFanType
import com.dalnoren.mcclient.MyMadrid.oblazo.OblazoLanguage
import com.dalnoren.mcclient.MyMadrid.oblazo.OblazoSportType
import com.dalnoren.mcclient.MyMadrid.oblazo.OblazoTopic
import com.dalnoren.mcclient.MyMadrid.oblazo.OblazoTopicsManager
import com.dalnoren.mcclient.MyMadrid.oblazo.SportTypeTopic
import com.dalnoren.mcclient.MyMadrid.oblazo.UserLanguageTopic
import com.dalnoren.mcclient.MyMadrid.oblazo.UserTypeTopic
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsNavigationTransaction
import com.dalnoren.mcclient.MyMadrid.insights.internal.TrackableScreen
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.AnalyticsTrackerHandler
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.BottomBarMenuEvent
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.SwitchSportEvent
import com.dalnoren.mcclient.MyMadrid.logger.Logger
import com.dalnoren.mcclient.MyMadrid.madridistas.signup.MadridistasSignUpResponseResolverTask
import com.dalnoren.mcclient.MyMadrid.matcharea.StadiumWifiHandler
import com.dalnoren.mcclient.MyMadrid.matcharea.football.MatchAreaCamerasFieldView
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.MatchAreaSheetView
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.MatchAreaSheetViewActionsHandler
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.MatchAreaSheetViewActionsListener
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data.MatchAreaSheetLogicHandler
import com.dalnoren.mcclient.MyMadrid.matchfinder.MatchFinderNavigator
import com.dalnoren.mcclient.MyMadrid.menu.BottomBarMenuHolder
import com.dalnoren.mcclient.MyMadrid.menu.DefaultMenuClickEventDispatcher
import com.dalnoren.mcclient.MyMadrid.menu.MainMenuFragment
import com.dalnoren.mcclient.MyMadrid.menu.MenuClickEvent
import com.dalnoren.mcclient.MyMadrid.menu.MenuClickEventDispatcher
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.navigation.BackPressedHandler
import com.dalnoren.mcclient.MyMadrid.navigation.FallbackNavigationHandler
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentContainer
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandler
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandlerOwner
import com.dalnoren.mcclient.MyMadrid.navigation.GuestDestinationInterceptor
import com.dalnoren.mcclient.MyMadrid.navigation.GuestForbiddenConfiguration
import com.dalnoren.mcclient.MyMadrid.navigation.MultiStackNavigationHandler
import com.dalnoren.mcclient.MyMadrid.navigation.addParameters
import com.dalnoren.mcclient.MyMadrid.navigation.NoOpNavigationHandler
import com.dalnoren.mcclient.MyMadrid.navigation.StackNavigator
import com.dalnoren.mcclient.MyMadrid.navigation.TabletMenuDestinationInterceptor
import com.dalnoren.mcclient.MyMadrid.navigation.stacknavigation.RootFragment
import com.dalnoren.mcclient.MyMadrid.navigation.stacknavigation.StackNavigationController
import com.dalnoren.mcclient.MyMadrid.navigation.stacknavigation.TransactionOptions
import com.dalnoren.mcclient.MyMadrid.navigation.toolbar.NavigationIconListener
import com.dalnoren.mcclient.MyMadrid.navigation.toolbar.ToolbarActionsOwner
import com.dalnoren.mcclient.MyMadrid.notification.LocalPushNotificationReceiver
import com.dalnoren.mcclient.MyMadrid.notification.PushNotificationConsumer
import com.dalnoren.mcclient.MyMadrid.notification.PushNotificationDisplayer
import com.dalnoren.mcclient.MyMadrid.notification.clearPushIntent
import com.dalnoren.mcclient.MyMadrid.notification.handler.PushNotificationHandler
import com.dalnoren.mcclient.MyMadrid.notification.handler.PushNotificationHandlerImpl
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification
import com.dalnoren.mcclient.MyMadrid.permissions.PermissionGroup
import com.dalnoren.mcclient.MyMadrid.permissions.RationalePermissionDisplay
import com.dalnoren.mcclient.MyMadrid.permissions.RationalePermissionDisplayOnlyOnce
import com.dalnoren.mcclient.MyMadrid.permissions.RationalePermissionDisplayOwner
import com.dalnoren.mcclient.MyMadrid.presentation.providers.DiContainer
import com.dalnoren.mcclient.MyMadrid.social.SocialHandler
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.animations.AnimatorUtils
import com.dalnoren.mcclient.MyMadrid.utils.extensions.blend
import androidx.core.view.children
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isVisible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.clientId
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.sportColor
import com.dalnoren.mcclient.MyMadrid.utils.extensions.sportType
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isBasket
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isTablet
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isPermissionGroupGranted
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.setStatusBarColor
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isAnnotatedWith
import com.dalnoren.mcclient.MyMadrid.utils.extensions.equalsIgnoreCase
import com.dalnoren.mcclient.MyMadrid.utils.extensions.noOpListener
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.handlers.BackgroundHandler
import com.dalnoren.mcclient.MyMadrid.utils.handlers.MenuItemsHandler
import com.dalnoren.mcclient.MyMadrid.utils.handlers.likes.LikesProvider
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.FanUpdateListener
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.LoadingOverlayOwner
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Refreshable
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.ViewTitleOwner
import com.dalnoren.mcclient.MyMadrid.views.HeaderBar
import com.dalnoren.mcclient.MyMadrid.views.InAppNotificationViewHub
import com.dalnoren.mcclient.MyMadrid.views.bottombar.BottomBar
import com.dalnoren.mcclient.MyMadrid.virtualstore.GamificationStatusHandler
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.apps.Menu
import com.microsoft.mdp.sdk.model.purchases.Purchase
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import com.ogaclejapan.arclayout.Arc
import com.ogaclejapan.arclayout.ArcLayout

import java.util.UUID

import kotlin.jvm.JvmStatic

/**
 * Acts as the callback target for the header bar, the bottom bar, stack transactions, geofence
 * events, push display and the sport picker, so nearly every listener interface it implements is
 * routed into navigationHandler or the match area sheet.
 */
class MainActivity : BaseActivity(), InAppNotificationViewHub.InAppNotificationClickListener,
    LoadingOverlayOwner, FragmentNavigationHandlerOwner, ViewTitleOwner, PushNotificationDisplayer,
    FanUpdateListener, FragmentContainer, StackNavigationController.TransactionListener,
    StackNavigationController.RootFragmentListener,
    SportChangeListener, NavigationIconListener, HeaderBar.CoinsIconClickListener,
    HeaderBar.SportIndicatorClickListener, RationalePermissionDisplayOwner,
    StadiumWifiGeofenceTriggerConsumer.StadiumWifiGeofenceListener, View.OnClickListener {

    companion object {
        /**
         * Starts this activity with FLAG_ACTIVITY_CLEAR_TOP, copying the caller's extras and data
         * URI onto the new intent. onPostResume can then still read the deep link and any push
         * payload the caller carried.
         */
        @JvmStatic
        fun start(context: Context, callerIntent: Intent) {
            val intent = Intent(context, MainActivity::class.java)
                .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }

            // Keep extras and data coming from the intent that launched us
            callerIntent.extras?.let { intent.putExtras(it) }
            // Only a non-null data URI is copied, so an intent without one leaves the new intent's
            // data unset.
            callerIntent.data?.let { intent.data = it }

            context.startActivity(intent)
        }
    }

    /**
     * Handle to the in-flight menu fetch; onSportChanged cancels it before starting the fetch for
     * the new sport.
     */
    private var currentMenuRequest: Cancelable? = null
    /**
     * Turns true once the match area sheet first receives data and false again on a sport change;
     * onStart reconnects the media browser only while it is true.
     */
    private var isMediaBrowserEnabled: Boolean = false

    /**
     * Created on first access with this activity as its owner; onCreate uses it for the location
     * rationale.
     */
    override val rationalePermissionDisplay: RationalePermissionDisplay by lazy {
        RationalePermissionDisplayOnlyOnce(this)
    }

    override fun getViewTitle(): String? = headerBar.getViewTitle()

    /**
     * Makes the header visible before setting the title, so a screen that sets a title always
     * shows the header.
     */
    override fun setViewTitle(viewTitle: String?) {
        headerBar.visible()
        headerBar.setViewTitle(viewTitle)
    }

    /**
     * Holds NoOpNavigationHandler until onCreate assigns the MultiStackNavigationHandler, so calls
     * made before that point reach the no-op handler.
     */
    private var internalNavigationHandler: FragmentNavigationHandler = NoOpNavigationHandler
    override val navigationHandler: FragmentNavigationHandler
        get() = internalNavigationHandler

    /**
     * Passed to the multi-stack handler in onCreate as its fallback, with this activity as both
     * constructor arguments.
     */
    private val fallbackNavigationHandler by lazy { FallbackNavigationHandler(this, this) }

    private val bottomBar: BottomBar by findView(R.id.bottomBar)
    private val headerBar: HeaderBar by findView(R.id.headerBar)
    private val arcLayout: ArcLayout by findView(R.id.arc_layout)
    private val menuLayout: View by findView(R.id.menu_layout)
    private val notificationViewHub: InAppNotificationViewHub by findView(R.id.notificationViewHub)
    private val overlayView: View by findView(R.id.overlayView)
    /**
     * Nullable because the layout may not contain this view; every use here goes through a safe
     * call.
     */
    private val drawerLayout: DrawerLayout? by findView(R.id.drawerLayout)
    /**
     * Container for MainMenuFragment; when present, onCreate locks the drawer closed and fills it.
     */
    private val drawerView: View? by findView(R.id.layoutMainMenuContainer)
    internal val matchAreaSheetView: MatchAreaSheetView by findView(R.id.matchAreaSheet)
    private val camerasView: MatchAreaCamerasFieldView by findView(R.id.viewMatchAreaCamerasField)

    /**
     * Wraps the bottom bar and keeps the current menu items; getRootFragment and
     * onMenuItemsChangedSwitchingStack read its items.
     */
    private val bottomBarMenuHolder: BottomBarMenuHolder by lazy { BottomBarMenuHolder(bottomBar) }
    /**
     * Lazy, so it captures whatever navigationHandler returns on first access; it must first be
     * used after onCreate has replaced the no-op handler, which holds because only bottom bar
     * clicks reach it.
     */
    private val menuClickEventDispatcher: MenuClickEventDispatcher by lazy {
        DefaultMenuClickEventDispatcher(
            this,
            navigationHandler,
            this
        )
    }
    /**
     * Receiver for locally broadcast pushes; it passes true so the current fragment gets the first
     * chance to consume them. It is registered in onResume and unregistered in onPause.
     */
    private val receiver: LocalPushNotificationReceiver =
        LocalPushNotificationReceiver(object : PushNotificationDisplayer {
            override fun displayPushNotification(pushNotification: PushNotification) {
                onDisplayPushNotification(pushNotification, true)
            }
        })

    private val stadiumWifiHandler by lazy { StadiumWifiHandler(this) }

    /**
     * Refreshes the current fragment, if it is Refreshable, each time the application returns to
     * the foreground; it is added in onCreate and removed in onDestroy.
     */
    private val backgroundVisibilityListener = object : BackgroundHandler.Listener {
        override fun onApplicationVisibilityChanged(isInForeground: Boolean) {
            if (isInForeground) {
                (navigationHandler.getCurrentFragment() as? Refreshable)?.refresh()
            }
        }
    }
    /**
     * Random id made once per activity instance and shared by the billing manager and every
     * receipt built in consumeStoreItemsIfNeeded.
     */
    private val loggerId = UUID.randomUUID().toString()
    /**
     * Lazy; its first use is consumeStoreItemsIfNeeded in onCreate, and onDestroy disposes it.
     */
    private val billingManager: BillingManager by lazy {
        BillingManager(
            this,
            loggerId,
            ItemPurchaseListenerAdapter()
        )
    }

    /**
     * Built with the sport type current at first access; later sport changes reach it through
     * onSportChanged rather than by building a new handler.
     */
    private val matchAreaSheetLogicHandler: MatchAreaSheetLogicHandler by lazy {
        MatchAreaSheetLogicHandler(this, this.sportType)
    }

    /**
     * Forwards sheet actions to the media browser manager and the cameras view; onCreate attaches
     * it to matchAreaSheetView.
     */
    private val matchAreaSheetViewActionsListener: MatchAreaSheetViewActionsListener by lazy {
        MatchAreaSheetViewActionsHandler(
            this,
            mediaBrowserManager,
            camerasView
        )
    }

    /**
     * Playback state callback for the radio: an Error state shows a long toast first, and every
     * state, including Error, is then forwarded to the sheet.
     */
    private val onMediaBrowserStateChanged: (PlaybackState) -> Unit = {
        if (it == PlaybackState.Error) {
            Toast.makeText(this, getString(R.string.RadioError), Toast.LENGTH_LONG).show()
        }
        matchAreaSheetView.onRadioPlayBackStateChanged(it)
    }

    internal val mediaBrowserManager: MediaBrowserManager by lazy {
        // The trailing lambda receives connection status changes. On Connected it pushes the
        // controller's current state to the sheet, so playback that is already running shows up
        // without waiting for a new state change.
        MediaBrowserManager(this, onMediaBrowserStateChanged) {
            if (it == MediaBrowserManager.ConnectionStatus.Connected) {
                // Either the controller or its state may be null right after connecting; in that
                // case nothing is forwarded.
                mediaBrowserManager.playbackController?.state?.let {
                    matchAreaSheetView.onRadioPlayBackStateChanged(it)
                }
            }
        }
    }

    /**
     * Lazy, so it binds the navigation handler present at first use; onPostResume and notification
     * clicks both run after onCreate.
     */
    private val pushNotificationHandler: PushNotificationHandler by lazy {
        PushNotificationHandlerImpl(
            this,
            this,
            navigationHandler,
            createDeepLinkingDispatcher()
        )
    }

    /**
     * Resolved from DiContainer on first use; subscribeOblazoTopicsIfNeeded and onSportChanged
     * share this one instance.
     */
    private val oblazoTopicsManager: OblazoTopicsManager by lazy {
        DiContainer.oblazoTopicsManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class receives null instead of the saved bundle, while the stack controller
        // built below still receives the real savedInstanceState.
        super.onCreate(null)
        MenuItemsHandler.init()
        GamificationStatusHandler.init()
        FriendsHandler.init()
        BackgroundHandler.addListener(backgroundVisibilityListener)
        // The findView delegates can resolve only after this call, so every view access in
        // onCreate comes after it.
        setContentView(R.layout.activity_main)

        headerBar.isCoinsIconVisible = false
        headerBar.getCoinsIconClickListener()
        headerBar.setNavigationListener(this)
        headerBar.setCoinsIconClickListener(this)
        headerBar.sportIndicatorClickListener = this

        arcLayout.setArc(Arc.TOP_LEFT)
        // Each arc child is a sport option; onClick maps its id to a sport number.
        for (i in 0 until arcLayout.childCount) {
            val item = arcLayout.getChildAt(i)
            item.setOnClickListener(this)
        }
        // Tapping the dimmed menu layout outside the options closes the picker with the hide
        // animation.
        menuLayout.setOnClickListener { hideSportMenu() }

        notificationViewHub.setClickListener(this)

        matchAreaSheetView.actionsListener = matchAreaSheetViewActionsListener
        matchAreaSheetView.hide()

        // Runs before a bottom bar selection takes effect. Destinations marked stand-alone are
        // dispatched straight to menuClickEventDispatcher, and returning true reports that this
        // click was taken over here; every click is tracked for analytics first.
        bottomBarMenuHolder.menuSelectInterceptor = { menu, _ ->
            AnalyticsTrackerHandler.getInstance().trackCustomEvent(
                BottomBarMenuEvent(menu.idItem)
            )
            val destination = AppDestinations.getDestinationForId(menu.idItem)
            val intercept = destination?.isStandAlone() == true
            if (intercept) {
                menuClickEventDispatcher.onMenuClicked(MenuClickEvent(menu, 1))
            }
            intercept
        }
        // For ordinary items the BI trigger is tagged with the item id, for example NavBar_home
        // for id home, and the stack with that same id becomes current.
        bottomBarMenuHolder.menuSelectedListener = { menu, _ ->
            BITracker.setTriggeredBy("NavBar_${menu.idItem}")
            navigationHandler.switchStack(menu.idItem)
            true
        }

        // Stacks are keyed by menu item id, with initial roots from PredefinedStacks for the
        // current sport and fade animators on every transaction. Destination interceptors run in
        // list order, and fallbackNavigationHandler receives what the stacks cannot handle.
        internalNavigationHandler = MultiStackNavigationHandler(
            StackNavigator(
                StackNavigationController.newBuilder(
                    savedInstanceState, supportFragmentManager, R.id.content
                ).rootFragments(PredefinedStacks.getRoots(applicationContext.sportType))
                    .transactionListener(this)
                    .rootFragmentListener(this)
                    .transactionOptions(
                        TransactionOptions.Builder()
                            .customAnimations(
                                R.animator.animator_fade_in,
                                R.animator.animator_fade_out,
                                R.animator.animator_fade_in,
                                R.animator.animator_fade_out
                            )
                            .build()
                    ).build()
            ),
            listOf(
                if (AuthDataStore.isGuestUser(this)) {
                    // Added only for guest users; its forbidden lists come from app configuration,
                    // and on tablets MORE_OPTIONS is forbidden as well.
                    GuestDestinationInterceptor(
                        this,
                        GuestForbiddenConfiguration(
                            AppConfigurationHandler.getInstance().guestForbiddenDestinations,
                            AppConfigurationHandler.getInstance().guestForbiddeUrls,
                            AppConfigurationHandler.getInstance().guestForbiddenVideoUrls,
                            listOf(AppConfigurationHandler.getInstance().urlKioscos),
                            if (isTablet) listOf(AppDestinations.Destination.MORE_OPTIONS) else listOf()
                        )
                    )
                } else null,
                TabletMenuDestinationInterceptor(this) {
                    // Tablet menu requests open the drawer programmatically; user swipes cannot
                    // open it because it is locked closed further down.
                    drawerView?.let { drawerLayout?.openDrawer(it) }
                }
            ).filterNotNull(),
            fallbackNavigationHandler
        )

        // StadiumWifiHandler follows this activity's lifecycle as an observer, so no manual start
        // or stop calls are needed.
        lifecycle.addObserver(stadiumWifiHandler)

        tintStatusBarColor(false)

        // The result goes to onMenuItemsChanged; the request is kept so a later sport change can
        // cancel it.
        currentMenuRequest = MenuItemsHandler.getInstance().fetchMenuItems(this, this::onMenuItemsChanged)
        LikesProvider.getInstance(this).update()
        // Creates the billing manager and posts any purchases that are still unconsumed.
        consumeStoreItemsIfNeeded()

        drawerView?.let {
            // Locked closed so the drawer opens only through the tablet interceptor's openDrawer
            // call.
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, it)
            val mainMenuFragment = MainMenuFragment()
            // commitNow commits synchronously, so MainMenuFragment is attached before onCreate
            // continues.
            supportFragmentManager.beginTransaction()
                .replace(R.id.layoutMainMenuContainer, mainMenuFragment).commitNow()
        }
        subscribeOblazoTopicsIfNeeded()

        // Sheet data arrives only after start() is called further down, so the observer is
        // registered before any data can be emitted. Null emissions are ignored. The first
        // non-null value enables the media browser and connects it unless it is already connected
        // or connecting.
        matchAreaSheetLogicHandler.data.observe(this,
            { it?.let { data ->
                isMediaBrowserEnabled = true
                if (!mediaBrowserManager.isConnectedOrConnecting) {
                    mediaBrowserManager.connect()
                }
                matchAreaSheetView.run {
                    if (!isShowing) {
                        // Shown through post so show() runs after the pending layout pass, not
                        // during onCreate.
                        post { show() }
                    }
                    this.data = data
                }
            } }
        )

        // The location rationale is offered only on API 27 (O_MR1) and above, and only when the
        // location group is not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
            && !isPermissionGroupGranted(PermissionGroup.LOCATION)
        ) {
            rationalePermissionDisplay.displayRationaleForPermissionGroup(PermissionGroup.LOCATION)
        }
        // Starts emitting data to the observer registered above; resume and pause follow in
        // onResume and onPause.
        matchAreaSheetLogicHandler.start()
        // Geofence and stadium Wi-Fi events arrive through onEnteredInStadium and onConnection;
        // the listener is removed in onDestroy.
        StadiumWifiGeofenceTriggerConsumer.getInstance(this)
            .addListener(this)

        // With notifications disabled the device is disabled at once. Otherwise the decision waits
        // for the fan tag request.
        if (SettingsHandler.getNotificationsEnabled(this)) {
            DigitalPlatformClient.getInstance().tagsHandler.getFanTags(object :
                ServiceResponseListener<List<String>> {
                override fun onResponse(fanTags: List<String>) {
                    // A tag equal to General in any letter case, for example general, enables the
                    // device; a list without such a tag disables it.
                    if (fanTags.any { tag ->
                            tag.equals(
                                "General",
                                ignoreCase = true
                            )
                        }) {
                        Utils.enableOblazoDevice(this@MainActivity)
                    } else {
                        Utils.disableOblazoDevice(this@MainActivity)
                    }
                }

                override fun onError(exception: DigitalPlatformClientException) {
                    // An error is handled like an empty tag list, which never contains General, so
                    // this branch always disables the device.
                    if (emptyList<String>().any { tag ->
                            tag.equals(
                                "General",
                                ignoreCase = true
                            )
                        }) {
                        Utils.enableOblazoDevice(this@MainActivity)
                    } else {
                        Utils.disableOblazoDevice(this@MainActivity)
                    }
                }
            })

        } else {
            Utils.disableOblazoDevice(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reconnects only after the sheet has enabled radio use; onStop always disconnects.
        if (isMediaBrowserEnabled) {
            mediaBrowserManager.connect()
        }
    }

    override fun onResume() {
        super.onResume()
        registerReceiver(receiver, LocalPushNotificationReceiver.filter)
        // Refreshes the header on every resume so fan changes made elsewhere show up.
        onFanUpdated()
        // Token registration runs on every resume, not once per install.
        FcmTokenRegistrationTask(this).run()
        // Pairs with pause() in onPause, so the sheet logic is active only while the activity is
        // in the foreground.
        matchAreaSheetLogicHandler.resume()
    }

    override fun onPostResume() {
        super.onPostResume()

        val intent = intent
        // Deep links from the current intent, which onNewIntent may have replaced, are handled
        // after resume completes; data is then cleared so the next resume does not dispatch the
        // same link again.
        DeepLinkingFactory.create(intent, true, true)?.let {
            createDeepLinkingDispatcher().handle(it)
            intent.data = null
        }

        (getIntent()?.getSerializableExtra("notificationObject") as? PushNotification)
            ?.also { this.clearPushIntent() }
            ?.let {
                // The push extra is cleared before handling, so a later resume cannot replay the
                // same notification; pending notification styles are cleared first.
                DiContainer.pushNotificationStyleHandler.clear()
                pushNotificationHandler.handle(it)
            }

        // A push payload under this extra key is only parsed into a Push and logged, with no
        // navigation.
        if (getIntent().extras?.containsKey("com.oblazo.android.EXTRA_PUSH") == true) {
            Push(
                this,
                getIntent().extras?.getString("com.oblazo.android.EXTRA_PUSH")
            ).also { Logger.getInstance().d("MainActivity", it.toString()) }
        }
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(receiver)
        matchAreaSheetLogicHandler.pause()
    }

    override fun onStop() {
        super.onStop()
        mediaBrowserManager.disconnect()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets onPostResume read the new deep link or push extras,
        // because the activity is brought back with FLAG_ACTIVITY_CLEAR_TOP instead of being
        // recreated.
        setIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Two fixed request codes go to dedicated resolvers. Any other result goes first to
        // SocialHandler and then to the current fragment, so each result reaches only one of these
        // paths.
        when (requestCode) {
            25678 -> MatchFinderNavigator.resolveData(
                this,
                navigationHandler,
                data
            )
            65324 -> MadridistasSignUpResponseResolverTask(
                this,
                data
            ).run()
            else -> {
                SocialHandler.getInstance().onActivityResult(this, requestCode, resultCode, data)
                navigationHandler.getCurrentFragment()?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Checks in order: close the cameras view, collapse an expanded sheet, pop within the current
     * stack, return to the sport's predefined stack, and only then close the app.
     */
    override fun onBackPressed() {
        when {
            camerasView.isVisible -> camerasView.gone()
            matchAreaSheetView.isExpanded -> matchAreaSheetView.collapse()
            navigationHandler.canGoBack() -> {
                // goBack runs unless the current fragment is a BackPressedHandler whose
                // onBackPressed returns false. A fragment that is not a BackPressedHandler always
                // pops.
                if (!(navigationHandler.getCurrentFragment() is BackPressedHandler && !(navigationHandler.getCurrentFragment() as BackPressedHandler).onBackPressed())) {
                    // Marks a trackable screen as closed by the user before it is popped, so its
                    // tracking can tell this apart from other exits.
                    if (navigationHandler.getCurrentFragment() is TrackableScreen) {
                        (navigationHandler.getCurrentFragment() as TrackableScreen)
                            .setFinishingFromUserInteraction(
                                true
                            )
                    }
                    navigationHandler.goBack()
                }
            }
            // From the root of any other stack, back returns to the predefined stack for the
            // current sport instead of leaving the app.
            navigationHandler.getCurrentStackId() != PredefinedStacks.predefinedStack(applicationContext.sportType) -> {
                BITracker.setTriggeredBy("Back")
                navigationHandler.switchStack(PredefinedStacks.predefinedStack(applicationContext.sportType))
            }
            else -> {
                // Reached only at the root of the predefined stack with the cameras view hidden
                // and the sheet collapsed; the close is tracked before the default back behaviour
                // finishes the activity.
                BITracker.trackBusinessNavigationAtOnce(
                    "CloseApp", "Home", null, null, null, null, "System", null, null, null
                )
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BackgroundHandler.removeListener(backgroundVisibilityListener)
        // Disposes the billing manager created lazily in onCreate; the geofence listener added
        // there is removed next.
        billingManager.dispose()
        StadiumWifiGeofenceTriggerConsumer.getInstance(this)
            .removeListener(this)
    }

    override fun onConnection(connected: Boolean, networkName: String?) {
        // A null configured SSID counts as not connected. Otherwise the network name is compared
        // with it ignoring case, so a value differing only in case still matches.
        val ssid = AppConfigurationHandler.getInstance().ssid

        matchAreaSheetLogicHandler.onConnectedToStadium(ssid?.equalsIgnoreCase(networkName) ?: false)
    }

    override fun onEnteredInStadium(isInside: Boolean) {
        matchAreaSheetLogicHandler.onEnteredInStadium(isInside)
    }

    /**
     * Builds the root for a stack id from the bottom bar item with that id. It returns null when
     * no item matches, the item id is null, no destination matches it, or the destination yields
     * no fragment.
     */
    override fun getRootFragment(stackId: String): RootFragment? {
        return bottomBarMenuHolder.items.find { menu: Menu ->
            stackId == menu.idItem
        }?.let { menu: Menu ->
            menu.idItem?.let { AppDestinations.getDestinationForId(it) }?.toFragment()?.let { fragment ->
                fragment.addParameters(applicationContext, menu)
            }?.let { root -> RootFragment(stackId, root) }
        }
    }

    override fun onStackTransaction(fragment: Fragment?, stackId: String) {
        // Keeps the bottom bar selection in step with the stack shown, including stack switches
        // the user did not start from the bar.
        bottomBarMenuHolder.selectItem(stackId)
        // The back icon appears only above a stack's root: a stack holding just its root has size
        // 1, so the icon is hidden.
        headerBar.setNavigationIconShown(navigationHandler.getCurrentStackSize() > 1)
    }

    override fun onInvalidStackTransaction(stackId: String) {
        Logger.getInstance().d("Invalid navigation to stackId: $stackId")
    }

    override fun onFragmentTransaction(
        fragment: Fragment?,
        transactionType: StackNavigationController.TransactionType
    ) {
        // Same rule as in onStackTransaction, applied after pushes and pops within a stack.
        headerBar.setNavigationIconShown(navigationHandler.getCurrentStackSize() > 1)
    }

    override fun onNavigationIconClicked() {
        // The header's navigation icon goes through the full back chain, including the cameras and
        // sheet checks.
        onBackPressed()
    }

    override fun onCoinsIconClicked() {
        // Adds the current screen's name, section and subsection to the BI trigger only when the
        // screen is trackable; navigation to the coins store happens either way.
        if (navigationHandler.getCurrentFragment() is TrackableScreen) {
            val trackableScreen = navigationHandler.getCurrentFragment() as TrackableScreen
            BITracker.setTriggeredBy(
                "BuyCoins",
                trackableScreen.getName(),
                trackableScreen.getSection(),
                trackableScreen.getSubSection(),
                null,
                null
            )
        }
        CoinsStoreNavigator.navigate(navigationHandler)
    }

    override fun onPushNotificationClicked(pushNotification: PushNotification) {
        // Cancels the system notification with this id and clears pending styles before
        // navigating, so the same notification is not left showing after it is handled.
        DiContainer.pushNotificationSender.cancelNotification(pushNotification.id)
        DiContainer.pushNotificationStyleHandler.clear()
        pushNotificationHandler.handle(pushNotification)
    }

    override fun showOverlay(show: Boolean) {
        toggleOverlayVisibility(show)
    }

    override fun onSportIndicatorClicked() {
        showSportMenu()
    }

    private fun showSportMenu() {
        // The menu layout must be visible before the animation starts; hideSportMenu sets it back
        // to GONE only when its own animation ends.
        menuLayout.visibility = View.VISIBLE
        val items = ArrayList<Animator>()

        for (i in 0 until arcLayout.childCount) {
            val item = arcLayout.getChildAt(i)
            // Each option gets its own translation animator, and all of them play together in one
            // set.
            items.add(createShowItemAnimator(item))
        }
        arcLayout.children.forEach { item ->
            createShowItemAnimator(item)
        }

        val animSet = AnimatorSet()
        animSet.duration = 400
        // Over 400 ms with an overshoot interpolator, the options pass their resting place
        // slightly before settling.
        animSet.interpolator = OvershootInterpolator()
        animSet.playTogether(items)
        animSet.start()
    }

    private fun hideSportMenu() {
        val items = ArrayList<Animator>()

        // Animators are gathered from the last child to the first, but playTogether starts all of
        // them at once.
        for (i in arcLayout.childCount - 1 downTo 0) {
            val item = arcLayout.getChildAt(i)
            items.add(createHideItemAnimator(item))
        }

        val animSet = AnimatorSet()
        animSet.duration = 400
        animSet.interpolator = AnticipateInterpolator()
        animSet.playTogether(items)
        animSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                // Hidden only after the animation ends, so the options stay visible while they
                // slide out.
                menuLayout.visibility = View.GONE
            }
        })

        animSet.start()
    }

    /**
     * Reads the item's current position, then offsets it by that same amount so it starts
     * displaced and animates back to zero translation. For x = 120 and y = 40, the item starts at
     * translation (120, 40) and slides to (0, 0).
     */
    private fun createShowItemAnimator(item: View): Animator {
        val x = item.x
        val y = item.y

        // Rotation is reset so an item left rotated from elsewhere does not animate in rotated.
        item.rotation = 0f
        item.translationX = x
        item.translationY = y

        return ObjectAnimator.ofPropertyValuesHolder(
                item,
                AnimatorUtils.translationX(x, 0f),
                AnimatorUtils.translationY(y, 0f)
        )
    }

    /**
     * Mirrors the show animator, sliding from zero translation out to an offset equal to the
     * item's position.
     */
    private fun createHideItemAnimator(item: View): Animator {
        val x = item.x
        val y = item.y

        return ObjectAnimator.ofPropertyValuesHolder(
                item,
                AnimatorUtils.translationX(0f, x),
                AnimatorUtils.translationY(0f, y)
        ).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    // Translation is reset after the item slides out, so the next show reads its
                    // laid-out position instead of the displaced one.
                    item.translationX = 0f
                    item.translationY = 0f
                }
            })
        }
    }

    /**
     * Always closes the picker and tracks the selection, even when the chosen sport is already
     * active. Sport 1 is tracked as football, 2 as basket, and any other value as womenFootball.
     */
    override fun onSportChanged(sport: Int) {
        hideSportMenu()
        BITracker.trackBusinessNavigationAtOnce(
            insightsNavigationTransaction {
                setTriggeredBy("SelectSport")
                setFromView("Home")
            }
        )

        AnalyticsTrackerHandler.getInstance().trackCustomEvent(
            SwitchSportEvent(
                when (sport) {
                    1 -> "football"
                    2 -> "basket"
                    else -> "womenFootball"
                }
            )
        )

        // Everything below runs only for a real change, so picking the current sport again keeps
        // the stacks, the menu and the radio as they are.
        if (sport != SettingsHandler.getSportType(this)) {
            SettingsHandler.setSportType(this, sport)

            currentMenuRequest?.cancel()
            // Fetches the new sport's menu; its callback also resets the stacks to that sport's
            // predefined one.
            currentMenuRequest = MenuItemsHandler.getInstance().fetchMenuItems(
                    this,
                    this::onMenuItemsChangedSwitchingStack
            )

            headerBar.onSportChanged(sport)
            stadiumWifiHandler.onSportChanged(sport)

            // Maps the sport number to a topic, with 1 and any unknown value falling back to
            // Football; for example 3 maps to WomenFootball.
            val sportType = when (sport) {
                2 -> SportTypeTopic.Basket
                3 -> SportTypeTopic.WomenFootball
                else -> SportTypeTopic.Football
            }

            oblazoTopicsManager.subscribeTopics(
                listOf(
                    OblazoSportType(sportType)
                )
            )

            // Animates the status bar to the new sport's color, unlike the unanimated tint in
            // onCreate.
            tintStatusBarColor(true)

            // Hides the sheet and stops the radio. isMediaBrowserEnabled is cleared so onStart
            // does not reconnect until the new sport's sheet data arrives again.
            matchAreaSheetView.hide()
            isMediaBrowserEnabled = false
            mediaBrowserManager.disconnect()
            // Passes the sport type read back from the context after setSportType has stored it.
            matchAreaSheetLogicHandler.onSportChanged(this.sportType)
        }
    }

    override fun displayPushNotification(pushNotification: PushNotification) {
        // Called directly on this activity, it always shows the in-app notification, without
        // offering it to the current fragment first.
        onDisplayPushNotification(pushNotification, false)
    }

    override fun onFanUpdated() {
        headerBar.refresh()
    }

    /**
     * Each new fragment resets the header: it sets the title if the fragment has one, replaces or
     * clears the toolbar actions, and shows the sport switch icon only for fragments annotated
     * with SportAware.
     */
    override fun onFragmentCreated(fragment: Fragment) {
        Utils.hideKeyboard(this)
        (fragment as? ViewTitleOwner)?.let { headerBar.setViewTitle(it.getViewTitle()) }
        (fragment as? ToolbarActionsOwner)?.let {
            headerBar.setActions(it.actions, it.onActionClickListener)
        } ?: headerBar.clearActions()
        headerBar.isSportSwitchIconShown = fragment.isAnnotatedWith(SportAware::class.java)
        // Opening any screen closes the drawer and collapses the sheet, so neither stays open over
        // the new content.
        drawerLayout?.closeDrawers()
        matchAreaSheetView.collapse()
    }

    override fun onFragmentRequestedToFinish() {
        navigationHandler.goBack()
    }

    private fun onDisplayPushNotification(
        pushNotification: PushNotification,
        notifyDownStream: Boolean
    ) {
        // With notifyDownStream true, the current fragment may consume the notification; it is
        // shown in-app only when the fragment is not a consumer or returns something other than
        // true.
        if (notifyDownStream) {
            // Show it in-app unless the current screen consumes it
            if ((navigationHandler.getCurrentFragment()
                    as? PushNotificationConsumer)?.consumeNotification(pushNotification) != true
            ) {
                notificationViewHub.displayPushNotification(pushNotification)
            }
        } else {
            notificationViewHub.displayPushNotification(pushNotification)
        }

    }

    private fun toggleOverlayVisibility(show: Boolean) {
        overlayView.toggleVisibility(show)
    }

    /**
     * Creates a new dispatcher on every call, bound to whatever navigationHandler is current at
     * that moment.
     */
    private fun createDeepLinkingDispatcher(): DefaultDeepLinkingDispatcher =
        DefaultDeepLinkingDispatcher(
            this,
            navigationHandler,
            this
        )

    private fun tintStatusBarColor(animated: Boolean) {
        // Uses the basket color when isBasket is true and the football color otherwise, then
        // blends it with black by a factor of 0.26f.
        this.setStatusBarColor((this.color(if (isBasket) R.color.basketMainColor else R.color.footballMainColor)).blend(Color.BLACK, 0.26f), animated)
    }

    private fun consumeStoreItemsIfNeeded() {
        // Each unconsumed purchase is posted to the platform with the client id, the first SKU and
        // a receipt built with this activity's logger id.
        billingManager.consumeUnconsumedItems { purchases ->
            purchases.forEach { purchase ->
                Purchase().apply {
                    idClient = this@MainActivity.clientId
                    // Falls back to an empty product id when the purchase lists no SKU.
                    idProduct = purchase.skus.firstOrNull() ?: ""
                    receipt = BillingManager.buildReceipt(purchase, loggerId)
                }.also {
                    // Posted with a no-op listener, so the result of the post is ignored here.
                    DigitalPlatformClient.getInstance().purchasesServiceHandler.postPurchase(
                        it,
                        noOpListener<Any>()
                    )
                }
            }
        }
    }

    /**
     * A null menu list is treated as empty. After the items are replaced and tinted, the current
     * stack's item is selected again so the bar still matches the screen shown.
     */
    internal fun onMenuItemsChanged(menus: List<Menu>?) {
        bottomBarMenuHolder.onMenuItems(menus ?: listOf())
        bottomBar.applyTint(this.sportColor)
        navigationHandler.getCurrentStackId()?.let { bottomBarMenuHolder.selectItem(it) }
    }

    /**
     * Used only after a sport change. It switches to the new sport's predefined stack, then
     * removes every other stack whose id is listed in the bottom bar items, so stale screens from
     * the previous sport cannot be restored.
     */
    internal fun onMenuItemsChangedSwitchingStack(menus: List<Menu>?) {
        onMenuItemsChanged(menus)
        navigationHandler.also {
            it.switchStack(PredefinedStacks.predefinedStack(applicationContext.sportType))
            val currentStackId = it.getCurrentStackId()
            bottomBarMenuHolder.items.filter { currentStackId != it.idItem }
                .forEach { menu -> it.removeStack(menu.idItem) }
        }
    }

    private fun subscribeOblazoTopicsIfNeeded() {
        val language = OblazoLanguage(UserLanguageTopic.getLanguageTopic(this.language))
        // The sport number maps to a topic as in onSportChanged, with anything other than 2 or 3
        // falling back to Football.
        val sportType = when (this.sportType) {
            2 -> SportTypeTopic.Basket
            3 -> SportTypeTopic.WomenFootball
            else -> SportTypeTopic.Football
        }.let(::OblazoSportType)
        val userType = when (AuthDataStore.getUserType(this)) {
            UserType.GUEST -> UserTypeTopic.Anonymous
            UserType.REGISTERED -> UserTypeTopic.Registered
            UserType.PAID_FAN -> UserTypeTopic.PaidFan
            UserType.MEMBER -> UserTypeTopic.Member
        }

        // Collects every fan type except the user's own. For a REGISTERED user, Anonymous, PaidFan
        // and Member are unsubscribed.
        val allUserFanTopics = UserTypeTopic.values().filter { it != userType }
            .map(::OblazoFanType)

        // Collects every language whose description differs from the user's topic code, so all
        // other languages are unsubscribed.
        val allLanguageTypes = UserLanguageTopic.values().filter { it.description != language.topicCode }
            .map(::OblazoLanguage)

        val topics = ArrayList<OblazoTopic>().apply {
            addAll(allUserFanTopics)
            addAll(allLanguageTypes)
        }

        // Subscription waits for the unsubscribe callback, so the user's language, sport and fan
        // type are added only after the other topics have been dropped.
        oblazoTopicsManager.unSubscribeTopics(topics) {
            oblazoTopicsManager.subscribeTopics(
                listOf(language, sportType, OblazoFanType(userType))
            )
        }
    }

    /**
     * Reports tracking as disabled for this activity.
     */
    override fun isTrackingEnabled(): Boolean = false

    override fun onClick(v: View?) {
        // Maps each arc option to the sport number used throughout: 1 is football, 2 basketball, 3
        // women's football. Any other view id does nothing.
        when (v?.id) {
            R.id.menuBasketballOption -> onSportChanged(2)
            R.id.menuFootballOption -> onSportChanged(1)
            R.id.menuWomenFootballOption -> onSportChanged(3)
        }
    }
}
