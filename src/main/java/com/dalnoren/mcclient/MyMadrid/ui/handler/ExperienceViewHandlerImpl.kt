/*
 * Creates and caches Evrato experience views per id and turns the SDK's loading callbacks into
 * state updates for one UI listener. getView picks or builds the view for an id, records it as
 * current and attaches this object as its listener. From then on, that view's callbacks (start,
 * ready, end, fail and messages) rewrite the state held both in the cache entry for
 * currentEvratoId and in currentViewState. Each change is pushed to the registered
 * ExperienceViewListener. Login requests from the experience are answered with the stored OAuth
 * token or by starting a login action. clear drops the listener, the cache and every current
 * reference.
 */
package com.dalnoren.mcclient.MyMadrid.ui.handler

import android.content.Context
import android.os.Build
import android.os.Handler
import app.handler.ExperienceLoginAction
import app.handler.ExperienceViewData
import app.handler.ExperienceViewLRUCache
import co.evrato.sdk.common.EvratoSdkError
import co.evrato.sdk.core.Core
import co.evrato.sdk.launcherkit.ExperienceConfiguration
import co.evrato.sdk.launcherkit.ExperienceView
import co.evrato.sdk.launcherkit.ExperienceViewException
import co.evrato.sdk.launcherkit.Launcher
import co.evrato.sdk.launcherkit.model.Message
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.dalnoren.mcclient.MyMadrid.BuildConfig
import com.dalnoren.mcclient.MyMadrid.shared.extension.finish
import com.dalnoren.mcclient.MyMadrid.shared.extension.launch
import com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.ExperienceViewLoadingState
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.ExperienceViewState
import com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustManager
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId
import com.lorneza.sdk.auth.RMAuthSDK
import com.lorneza.sdk.auth.di.qualifiers.AuthSdk
import com.lorneza.sdk.core.ui.events.EventBus
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Serves both as the app-facing handler and as the SDK listener of whichever view getView last
 * returned; the current fields are shared by all callbacks, and only cache access runs under the
 * lock on this object.
 */
class ExperienceViewHandlerImpl(
    private val context: Context,
    private val oneTrustManager: OneTrustManager,
    @AuthSdk
    private val authSdk: RMAuthSDK,
    private val emulatorConfigurationProvider: Lazy<EmulatorConfigurationProvider>,
    val eventBus: EventBus
) : ExperienceViewHandler, co.evrato.sdk.launcherkit.ExperienceViewListener {

    /**
     * Views are cached per Evrato id, so going back to an id reuses its view and its last known
     * state.
     */
    private val viewCache = ExperienceViewLRUCache(5, 0.75f, true)
    /**
     * The view returned by the last getView; refreshView reloads it, and getView detaches its
     * listener before switching to another id.
     */
    private var currentExperienceView: ExperienceView? = null
    /**
     * Mirrors the cache entry's state for currentEvratoId; it stays null until the first getView,
     * so state updates before then notify nobody.
     */
    private var currentViewState: ExperienceViewState? = null
    /**
     * Key the two update methods use to find the cache entry they rewrite.
     */
    private var currentEvratoId: ThirdPartyId.Evrato? = null

    private var viewListener: ExperienceViewListener? = null
    /**
     * Performance trace for one load, replaced by whatever launch returns on each start of loading
     * and ended once the UI has loaded.
     */
    private var loadTrace = Firebase.performance.newTrace("evrato_experience_view:ready")
    /**
     * Read from the provider once, on first use by createExperienceView.
     */
    private val isEmulated by lazy { emulatorConfigurationProvider.get().isEmulated() }

    /**
     * Builds a new, uncached view; callers are responsible for storing it in the cache.
     */
    private fun createExperienceView(
        context: Context,
        evratoId: ThirdPartyId.Evrato
    ): ExperienceView {
        Timber.tag(ExperienceViewHandlerImpl::class.simpleName!!)
            .d("[ExperienceViewHandler] onReady -> Create experience view with event ID: ${evratoId.id}")

        // An emulated setup uses a single core for every id; otherwise the Evrato subtype picks
        // one of three cores, and the when expression must cover each subtype.
        val core = if (isEmulated) {
            Core.core("emulated")
        } else {
            when (evratoId) {
                is ThirdPartyId.Evrato.Men -> Core.core("men")
                is ThirdPartyId.Evrato.Women -> Core.core("women")
                is ThirdPartyId.Evrato.Basket -> Core.core("basket")
            }
        }
        val launcher = Launcher.from(core)
        // The experience id comes straight from the Evrato id, and leanback is requested for every
        // view.
        val experience = launcher.getExperience(
            context,
            ExperienceConfiguration(
                experienceId = evratoId.id,
                useLeanback = true
            )
        )
        return experience
    }

    /**
     * Writes the loading state into both the cache entry and currentViewState, then notifies the
     * listener. If currentEvratoId has no cache entry, only currentViewState changes; if
     * currentViewState is null, nothing is sent.
     */
    private fun updateLoadingState(loadingState: ExperienceViewLoadingState) {
        synchronized(this) {
            currentEvratoId?.let { evratoId ->
                viewCache.get(evratoId)?.let { viewData ->
                    viewCache.put(
                        evratoId,
                        viewData.copy(
                            state = viewData.state.copy(
                                loadingState = loadingState
                            )
                        )
                    )
                }
            }
        }
        // This runs outside the lock, so the listener is called without the lock held.
        currentViewState = currentViewState?.copy(loadingState = loadingState)

        currentViewState?.also { state ->
            viewListener?.onStateChange(state)
        }
    }

    /**
     * Same flow as updateLoadingState but for the ready flag; each call copies only its own field
     * and leaves the other as stored.
     */
    private fun updateReadyState(ready: Boolean) {
        synchronized(this) {
            currentEvratoId?.let { evratoId ->
                viewCache.get(evratoId)?.let { viewData ->
                    viewCache.put(
                        evratoId,
                        viewData.copy(
                            state = viewData.state.copy(
                                isReady = ready
                            )
                        )
                    )
                }
            }
        }
        currentViewState = currentViewState?.copy(isReady = ready)

        currentViewState?.also { state ->
            viewListener?.onStateChange(state)
        }
    }

    /**
     * After clear, the update methods find no current id or state, so callbacks change nothing
     * until the next getView.
     */
    override fun clear() {
        Timber.tag("ExperienceViewHandlerImpl").d("[clear] Clearing ExperienceViewHandler")

        removeListener()
        synchronized(this) {
            viewCache.clear()
        }

        currentExperienceView = null
        currentViewState = null
        currentEvratoId = null
    }

    override fun getView(
        context: Context,
        evratoId: ThirdPartyId.Evrato
    ): ExperienceView {
        // Detaching the previous view stops its callbacks from writing into the state of the id
        // being switched to.
        currentExperienceView?.listener = null
        currentExperienceView = null
        // Set before any cache write so that the update calls below target this id's entry.
        currentEvratoId = evratoId

        val viewData = viewCache.get(evratoId)

        // A cached view that never became ready is replaced by a fresh one
        val newView = if (viewData?.state?.isReady == false) {
            createExperienceView(context, evratoId)
        } else {
            // Example: with no cache entry, viewData is null, the isReady check above is false,
            // and this branch builds a view; an entry with isReady true reuses its stored view.
            viewCache.get(evratoId)?.view
                ?: createExperienceView(
                    context, evratoId
                )
        }

        // A replaced view keeps the old entry's state, including isReady false, so it is not
        // marked ready until its own onReady; a new id starts from the default state.
        val state = viewCache.get(evratoId)?.state ?: ExperienceViewState()

        synchronized(this) {
            viewCache.put(
                evratoId, ExperienceViewData(
                    view = newView,
                    state = state
                )
            )
        }

        currentExperienceView = newView
        currentViewState = state

        // Re-applies the stored values so the listener receives the current state right away, once
        // per call.
        updateLoadingState(state.loadingState)
        updateReadyState(state.isReady)

        // Attached only after the cache and current fields point at this view, so any callback it
        // delivers here updates this view's entry.
        newView.listener = this@ExperienceViewHandlerImpl

        return newView
    }

    override fun onDisplayedFullScreenChanged(view: ExperienceView, displayed: Boolean) {
        super.onDisplayedFullScreenChanged(view, displayed)
    }

    override fun onEndLoading(experienceView: ExperienceView) {
        Timber.tag(ExperienceViewHandlerImpl::class.simpleName!!)
            .d("[ExperienceViewHandler] onEndLoading -> Evrato experience finished loading for experience ID: ${experienceView.configuration.experienceId}")

        // End is recorded only after onReady and only when no failure was recorded; for example, a
        // ready view whose state is Fail keeps Fail.
        if (currentViewState?.isReady == true && currentViewState?.loadingState !is ExperienceViewLoadingState.Fail) {
            updateLoadingState(ExperienceViewLoadingState.End)
        }
        super.onEndLoading(experienceView)
    }

    override fun onExperienceError(
        view: ExperienceView,
        exception: ExperienceViewException
    ) {
        super.onExperienceError(view, exception)
    }

    override fun onFailLoading(experienceView: ExperienceView, error: EvratoSdkError) {
        Timber.tag(ExperienceViewHandlerImpl::class.simpleName!!)
            .d("[ExperienceViewHandler] onFailLoading -> Evrato experience failed loading for experience ID: ${experienceView.configuration.experienceId}")

        // Errors without a cause leave the loading state unchanged.
        error.cause?.also { cause ->
            updateLoadingState(ExperienceViewLoadingState.Fail(cause))
        }
        super.onFailLoading(experienceView, error)
    }

    override fun onIntrinsicSizeChanged(view: ExperienceView, width: Float, height: Float) {
        super.onIntrinsicSizeChanged(view, width, height)
    }

    override fun onMessage(experienceView: ExperienceView, message: Message) {
        Timber.tag(ExperienceViewHandlerImpl::class.simpleName!!)
            .d("[ExperienceViewHandler] onMessage -> Received message from SDK for experienceId ${experienceView.configuration.experienceId}: ${message.action} -> ${message.payload}")

        // Every message is also forwarded to the listener below, whichever branch handles it here.
        val viewMessage = ExperienceViewMessage.fromValue(message.action)

        when (viewMessage) {
            ExperienceViewMessage.LOGIN_REQUESTED_BY_USER -> {
                val token = authSdk.authState.token
                if (token != null) {
                    Timber.tag(ExperienceViewHandlerImpl::class.simpleName!!)
                        .d("[ExperienceViewHandler] onMessage -> Login requested by user in Evrato feed, sending user token")
                    // The token reply is posted to the main looper rather than sent from inside
                    // this callback.
                    val handler = Handler(context.mainLooper)
                    handler.post {
                        experienceView.sendMessage(
                            action = ExperienceViewMessage.USER_LOGGED_IN.value,
                            payload = mapOf(Pair("token", token.oauthToken.accessToken))
                        )
                    }
                } else {
                    // With no token, this callback blocks until the login action and anything it
                    // launches in this scope have finished.
                    runBlocking {
                        ExperienceLoginAction(this@ExperienceViewHandlerImpl).invoke(this)
                    }
                }
            }

            ExperienceViewMessage.USER_LOGGED_IN -> {
                Timber.tag(ExperienceViewHandlerImpl::class.simpleName!!)
                    .d("[ExperienceViewHandler] onMessage -> User logged in Evrato")
            }

            ExperienceViewMessage.LANGUAGE_SWITCH -> {
                Timber.tag(ExperienceViewHandlerImpl::class.simpleName!!)
                    .d("[ExperienceViewHandler] onMessage -> Language correctly switch in Evrato. ${message.payload}")
            }

            ExperienceViewMessage.MATCH_EVENT -> {
                Timber.tag(ExperienceViewHandlerImpl::class.simpleName!!)
                    .d("[ExperienceViewHandler] onMessage -> Match event data received: ${message.payload}")
            }

            else -> {
                Timber.tag(ExperienceViewHandlerImpl::class.simpleName!!)
                    .d("[ExperienceViewHandler] Non-managed action received in Evrato onMessage for experience ID: ${experienceView.configuration.experienceId} -> ${message.action}")
            }
        }

        // Entries with null values are dropped to fit the listener's Map<String, Any>; for
        // example, {a=1, b=null} arrives as {a=1}.
        viewListener?.onMessage(viewMessage, message.payload.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())

        super.onMessage(experienceView, message)
    }

    override fun onMoreDataRequested(view: ExperienceView) {
        super.onMoreDataRequested(view)
    }

    override fun onReady(experienceView: ExperienceView) {
        Timber.tag(ExperienceViewHandlerImpl::class.simpleName!!)
            .d("[ExperienceViewHandler] onReady -> Evrato experience is ready for experience ID: ${experienceView.configuration.experienceId}")
        val handler = Handler(context.mainLooper)

        // The posted block runs later on the main looper; updateReadyState below does not wait for
        // it.
        handler.post {
            // The event bus dispatch runs in its own Default-dispatcher coroutine, so the main
            // thread does not wait on it.
            CoroutineScope(Dispatchers.Default).launch { eventBus.dispatch(EvratoStateEvent) }

            val isEmulated = emulatorConfigurationProvider.get().isEmulated()
            // An emulated setup sends the debug QA app id and any other setup sends the build's
            // app id; a null id is sent as an empty string.
            val realmAppKey = if (isEmulated) {
                EvratoConstants.APP_ID_DEBUG_QA
            } else BuildConfig.EVRATO_APP_ID

            experienceView.sendMessage(
                action = "appName",
                payload = mapOf(
                    Pair("appId", realmAppKey ?: ""),
                    Pair(
                        "device",
                        "${BuildConfig.VERSION_NAME} - ${Build.MANUFACTURER} ${Build.BRAND} ${Build.MODEL}"
                    ),
                )
            )
        }

        updateReadyState(true)

        super.onReady(experienceView)
    }

    override fun onStartLoading(experienceView: ExperienceView) {
        Timber.tag(ExperienceViewHandlerImpl::class.simpleName!!)
            .d("[ExperienceViewHandler] onReady -> Evrato experience load started for event ID: ${experienceView.configuration.experienceId}")

        // Marks Start and begins a fresh trace for this load.
        updateLoadingState(ExperienceViewLoadingState.Start)

        loadTrace = loadTrace.launch()
        super.onStartLoading(experienceView)
    }

    override fun onUILoaded(experienceView: ExperienceView) {
        Timber.tag(ExperienceViewHandlerImpl::class.simpleName!!)
            .d("[ExperienceViewHandler] onUILoaded -> Evrato UI loaded for experience ID: ${experienceView.configuration.experienceId}")
        // Ends the trace begun in onStartLoading.
        loadTrace.finish()
        super.onUILoaded(experienceView)
    }

    override fun refreshView() {
        // Does nothing before the first getView or after clear.
        currentExperienceView?.reload()
    }

    override fun setListener(listener: ExperienceViewListener) {
        // Only one listener is held, and a new one replaces the previous one.
        viewListener = listener
    }

    override fun removeListener() {
        viewListener = null
    }
}
