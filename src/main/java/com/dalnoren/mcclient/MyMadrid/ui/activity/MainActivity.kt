/*
 * Hosts the app's Compose navigation and sends each launching intent down one of three paths: a
 * push open (recorded for analytics, then possibly deep-linked), a web sign-in return
 * (re-navigates to the current destination), or a generic deep link. onCreate turns on deep-link
 * stacking and clears navigation before handling the first intent. It then registers the consent
 * receiver, attaches the live-match observer, sets content and starts push SDK init, whose
 * callback turns stacking off. onNewIntent swaps in the new intent and repeats the routing.
 * Picture-in-picture state goes to an optional handler and listener, and onDestroy undoes the
 * receiver, observer and media controller future.
 */
package com.dalnoren.mcclient.MyMadrid.ui.activity

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Rational

import androidx.activity.compose.setContent
import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.session.MediaController

import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.FirebaseApp
import com.oblazo.android.Oblazo
import com.oblazo.android.push.Configuration
import com.oblazo.android.models.Push
import com.dalnoren.mcclient.MyMadrid.shared.extension.toAdobeCodeString
import com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.ui.action.deeplink.DeepLinkDispatcher
import com.dalnoren.mcclient.MyMadrid.ui.action.deeplink.DeepLinkFactory
import com.dalnoren.mcclient.MyMadrid.ui.analytic.AnalyticObject
import com.dalnoren.mcclient.MyMadrid.ui.analytic.AnalyticsTrackerHandler
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventValue
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.Campaign
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.LinkTracking
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenDetails
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.getCountryCodeToAdobe
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.getScreenNameToAdobe
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.SectionType
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler
import com.dalnoren.mcclient.MyMadrid.ui.handler.PictureInPictureHandler
import com.dalnoren.mcclient.MyMadrid.ui.handler.PictureInPictureListener
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager
import com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustManager
import com.dalnoren.mcclient.MyMadrid.ui.util.isRunningTest
import com.lorneza.sdk.core.shared.util.tryDo
import com.lorneza.sdk.core.ui.base.BaseViewModel
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.handler.IntentHandler
import com.lorneza.sdk.core.ui.navigation.NavController
import com.lorneza.sdk.core.ui.util.getLocalConfigurationStateStatic

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Fields wrapped in dagger.Lazy are built on their first get() rather than at injection, so a
     * run that returns early from onCreate under test never creates most of them.
     */
    @Inject
    lateinit var deepLinkDispatcher: dagger.Lazy<DeepLinkDispatcher>

    @Inject
    lateinit var oblazoHandler: OblazoHandler

    @Inject
    lateinit var navController: dagger.Lazy<NavController>

    @Inject
    lateinit var analyticsTracker: dagger.Lazy<AnalyticsTrackerHandler>

    @Inject
    lateinit var liveMatchesManager: dagger.Lazy<LiveMatchesManager>

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var emulatorConfigurationProvider: dagger.Lazy<EmulatorConfigurationProvider>

    @Inject
    lateinit var intentHandler: IntentHandler

    @Inject
    lateinit var remoteConfigurationProvider: dagger.Lazy<RemoteConfigurationProvider>

    @Inject
    lateinit var oneTrustManager: OneTrustManager

    /**
     * Released in onDestroy through MediaController.releaseFuture, on every run including tests.
     */
    @Inject
    lateinit var mediaControllerFuture: ListenableFuture<MediaController>

    /**
     * Both stay null until assigned from outside; while null, picture-in-picture changes reach no
     * one. Only the handler decides whether onUserLeaveHint enters picture-in-picture.
     */
    var pipModeHandler: PictureInPictureHandler? = null
    var pipModeListener: PictureInPictureListener? = null

    @VisibleForTesting
    @Throws(IllegalAccessException::class)
    internal fun <VM : BaseViewModel> getViewModel(clazz: Class<VM>): VM {
        // Outside instrumented tests this always throws, so production code can never reach view
        // models this way.
        if (!isRunningTest()) {
            throw IllegalAccessException("This method only can be call from android test")
        }

        // Scans every key in the activity's ViewModelStore and returns the first stored model that
        // is an instance of clazz. If two models share that class, the one returned depends on the
        // store's key order. No match throws Resources.NotFoundException.
        return viewModelStore.keys()
            .asSequence()
            .mapNotNull {
                viewModelStore[it]
            }
            .filterIsInstance(clazz)
            .firstOrNull() ?: throw Resources.NotFoundException("Cannot found $clazz")
    }

    internal fun configureOblazo() {
        // The project id comes from the default FirebaseApp, so Firebase must already be
        // initialised. Both automatic permission prompts are off.
        val configuration = Configuration.Builder(
            "YOUR_OBLAZO_APP_KEY",
            FirebaseApp.getInstance().options.projectId
        )
            .setDefaultActivity(MainActivity::class.java.name)
            .setAutoRequestPermissionLocation(false)
            .setAutoRequestPushPermission(false)
            .build()
        // The callback keeps a reference to this activity so it can reach the dispatcher and the
        // Oblazo handler once init finishes.
        Oblazo.init(this, configuration, OblazoInitCallback(this))
    }

    fun processDataFromIntent() {
        val extras = intent?.extras
        // Branches are checked in order, so an intent carrying both the push extra and
        // signInFromWeb is treated only as a push.
        if (extras != null && extras.containsKey("com.oblazo.android.EXTRA_PUSH")) {
            // The push payload arrives as a string extra and Push parses it. The analytics medium
            // is "webview_in_app" only when the action has an app link. linkURL prefers that link
            // over the action url: app "a" with url "b" gives medium in-app and linkURL "a".
            val push = Push(this, extras.getString("com.oblazo.android.EXTRA_PUSH"))
            analyticsTracker.get().track(
                AnalyticObject.builder(
                    ScreenDetails(
                        name = SectionType.PUSH_NOTIFICATION.type.getScreenNameToAdobe(),
                        type = AdobeType.PUSH_NOTIFICATION.type,
                        section = SectionType.PUSH_NOTIFICATION.type,
                        level1 = SectionType.PUSH_NOTIFICATION.type,
                        language = getLocalConfigurationStateStatic().language.toAdobeCodeString(),
                        country = getCountryCodeToAdobe()
                    )
                )
                    .setCampaign(
                        Campaign(
                            id = push.campaignId,
                            source = "app",
                            medium = if (push.action?.app != null) "webview_in_app" else "webview_out_app",
                            content = "app_android"
                        )
                    )
                    .setLinkTracking(
                        LinkTracking(
                            linkName = push.title,
                            linkURL = push.action?.app ?: push.action?.url
                        )
                    )
                    .build(AdobeEventType.OPEN_PUSH, AdobeEventValue.OPEN_PUSH)
            )
            // Only an app link leads to navigation. A push carrying just a url is tracked, and
            // nothing is dispatched.
            push.action?.app?.let { deepLink ->
                DeepLinkFactory.create(this, deepLink)?.let { deepLinkAction ->
                    Timber.d("[MainActivity] processDataFromIntent: create deeplink action $deepLinkAction")
                    // Existing params are copied and "title" is added only when absent, with an
                    // empty string if the push has no title. {id=7} with title "Goal" becomes
                    // {id=7, title=Goal}, while {title=A} keeps A. When the action's params are
                    // null the result is an empty map, so no title is added.
                    val params = (deepLinkAction.params?.toMutableMap()
                        ?.also { it.putIfAbsent("title", push.title ?: "") })
                        ?: emptyMap()

                    // While stacking is on, which covers the first intent from onCreate, the
                    // dispatcher holds the action rather than running it at once.
                    deepLinkDispatcher.get().dispatch(deepLinkAction.copy(params = params))
                }
            }
        } else if (extras != null && extras.containsKey("signInFromWeb")) {
            val navControllerInstance = navController.get()
            // Navigates to the current destination again with the popup flag set to false. When
            // there is no current destination, nothing happens.
            navControllerInstance.getCurrentNavDest()?.let {
                navControllerInstance.navigateToAndPopup(it, false)
            }
        } else {
            // Here the factory inspects the whole intent. A null result means the intent carries
            // no deep link, and nothing is dispatched.
            DeepLinkFactory.create(this, intent)?.let { deepLinkAction ->
                Timber.d("[MainActivity] processDataFromIntent: create deeplink action $deepLinkAction")
                deepLinkDispatcher.get().dispatch(deepLinkAction)
            }
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate for the splash library to take
        // over the starting theme.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // The handler holds this activity as its context until onDestroy disposes it.
        intentHandler.setContext(this)
        // Passing true keeps content laid out inside the system bars rather than drawn edge to
        // edge.
        WindowCompat.setDecorFitsSystemWindows(window, true)

        // Under test only push init runs: no content, receiver, observer or intent handling.
        // onDestroy skips the matching removal and unregister for the same reason.
        if (isRunningTest()) {
            lifecycleScope.launch {
                configureOblazo()
            }
            return
        }

        // Turned on before the intent is processed, so its deep link is stacked.
        // OblazoInitCallback turns stacking off again once push setup finishes or fails.
        deepLinkDispatcher.get().stackActions(true)
        navController.get().clear()

        processDataFromIntent()

        // On API 33 and later the receiver is registered as not exported, so only broadcasts from
        // this app reach it. Older versions have no such flag, which is why the lint warning is
        // suppressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                oneTrustManager.receiver,
                IntentFilter("C0002"),
                RECEIVER_NOT_EXPORTED,
            )
        } else {
            registerReceiver(
                oneTrustManager.receiver,
                IntentFilter("C0002"),
            )
        }

        // Live match polling and the kick-off work follow this activity's lifecycle; onDestroy
        // removes the observer again.
        lifecycle.addObserver(liveMatchesManager.get())

        setContent { HomeNavigation() }

        // Push init is the last step, after content is set. Its callback, not this method, ends
        // stacking.
        lifecycleScope.launch {
            configureOblazo()
        }
    }

    override fun onDestroy() {
        intentHandler.dispose()
        if (!isRunningTest()) {
            lifecycle.removeObserver(liveMatchesManager.get())
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered. The exception is swallowed so teardown still reaches the dispose and
            // release calls below.
            try {
                unregisterReceiver(oneTrustManager.receiver)
            } catch (e: IllegalArgumentException) {
                //nothing
            }
        }

        // These calls run on every run, tests included.
        oneTrustManager.dispose()
        MediaController.releaseFuture(mediaControllerFuture)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // processDataFromIntent reads the activity's intent property, so without setIntent it
        // would handle the old intent again.
        setIntent(intent)
        processDataFromIntent()
    }

    @Deprecated("Deprecated in Java")
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        pipModeHandler?.onPiPModeChanged(isInPictureInPictureMode)
        pipModeListener?.onPiPModeChanged(isInPictureInPictureMode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Push and location permissions are not auto-requested (see configureOblazo), so
        // results are forwarded for Oblazo to act on.
        Oblazo.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Picture-in-picture can change while the activity is not visible, so on every resume the
        // current state is sent again to keep the handler and listener in step.
        pipModeHandler?.onPiPModeChanged(isInPictureInPictureMode)
        pipModeListener?.onPiPModeChanged(isInPictureInPictureMode)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Below API 26 the mode is forced to MODE_ERRORED, so picture-in-picture is never entered.
        // API 29 and later uses unsafeCheckOpNoThrow, API 26 to 28 uses checkOpNoThrow, and a
        // missing AppOpsManager also yields MODE_ERRORED.
        val appOps = getSystemService(APP_OPS_SERVICE) as AppOpsManager?
        val mode: Int = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            AppOpsManager.MODE_ERRORED
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps?.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), packageName) ?: AppOpsManager.MODE_ERRORED
        } else {
            appOps?.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), packageName
            ) ?: AppOpsManager.MODE_ERRORED
        }

        // Both the app-op check and the handler must agree. With a null handler the comparison to
        // true fails, so nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && mode == AppOpsManager.MODE_ALLOWED
        ) {
            if (pipModeHandler?.wantToBeInPipModeNow() == true) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val params = PictureInPictureParams.Builder()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The 16:9 ratio is set only from API 33. Earlier versions build params
                        // with no aspect ratio.
                        params.setAspectRatio(Rational(16, 9))
                    }
                    tryDo {
                        enterPictureInPictureMode(params.build())
                    }
                } else {
                    tryDo {
                        @Suppress("DEPRECATION")
                        enterPictureInPictureMode()
                    }
                }
            }
        }
    }

    /**
     * The API 26 overload forwards to the same handler and listener as the older single-argument
     * callback.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: android.content.res.Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        pipModeHandler?.onPiPModeChanged(isInPictureInPictureMode)
        pipModeListener?.onPiPModeChanged(isInPictureInPictureMode)
    }
}
