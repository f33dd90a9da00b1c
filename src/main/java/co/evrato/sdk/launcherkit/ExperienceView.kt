/*
 * Hosts a web experience inside a FrameLayout. A WebView loads a URL that is either given or
 * fetched from the backend, with query parameters added from the configuration. A
 * CommunicationBridge, exposed to page scripts, carries messages, requests and storage operations
 * between the page and the app. Bridge callbacks and WebViewClient events drive
 * ExperienceViewStateMachine, and each state change is passed to the optional LoadingViewHandler,
 * which shows the loading or error view. Setup goes through a constructor that takes a Core, or
 * through the XML constructor followed by initialize, and loadRequest needs a Core first.
 */
package co.evrato.sdk.launcherkit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import co.evrato.sdk.common.EvratoSdkError
import co.evrato.sdk.common.extensions.URLExtensions
import co.evrato.sdk.common.interfaces.Communicable
import co.evrato.sdk.common.interfaces.IdentifyKitApi
import co.evrato.sdk.common.models.ErrorType
import co.evrato.sdk.core.Core
import co.evrato.sdk.launcherkit.comm.CommunicationBridge
import co.evrato.sdk.launcherkit.comm.CommunicationBridgeListener
import co.evrato.sdk.launcherkit.comm.JSEvaluator
import co.evrato.sdk.launcherkit.data.FetchServiceImpl
import co.evrato.sdk.launcherkit.model.Message
import co.evrato.sdk.launcherkit.model.MessageKeys
import co.evrato.sdk.launcherkit.model.MessageResult
import co.evrato.sdk.launcherkit.storage.SharedStorage
import java.net.URL
import kotlin.math.roundToInt

/**
 * Besides being a view, it serves as the Communicable for app code, as the JSEvaluator through
 * evaluateJavascript, and as the state machine's listener through onStateChange.
 */
@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
class ExperienceView : FrameLayout, Communicable, JSEvaluator, ExperienceViewStateMachine.Listener {

    /**
     * Stays null until a Core-taking constructor or initialize sets it. While it is null,
     * loadRequest and getExperienceId throw.
     */
    private var core: Core? = null

    /**
     * Created in a property initializer, so it exists before any constructor body runs. init later
     * adds it as a child.
     */
    internal val webView: WebView = WebView(context)

    /**
     * Stays null unless configuration.supportsLoadingState is true, which is why every use is a
     * null-safe call.
     */
    private var loadingViewHandler: LoadingViewHandler? = null

    internal val experienceViewStateMachine = ExperienceViewStateMachine()

    /**
     * Sees every touch on the WebView before the WebView handles it. Its return value is ignored.
     */
    var experienceOnTouchListener: OnTouchListener? = null

    var identify: IdentifyKitApi? = null
        set(value) {
            field = value
            // Pushed to the bridge on every assignment, so the bridge's copy always matches this
            // property.
            communicationBridge.identify = value
        }

    var configuration: ExperienceConfiguration = ExperienceConfiguration()

    var request: URL? = null
        get() = field
        set(value) {
            // Every stored URL gets micBridgeId set to this bridge's id. Property initializers run
            // before constructor bodies, so communicationBridge already exists when a constructor
            // assigns request.
            field = if (value != null) {
                URLExtensions.appendQuery(value, Pair("micBridgeId", communicationBridge.bridgeId))
            } else {
                null
            }
        }
    var listener: ExperienceViewListener? = null

    /**
     * lateinit: setStoragePersistent and isStoragePersistent throw
     * UninitializedPropertyAccessException on an XML-inflated view until initialize has run.
     */
    private lateinit var sharedStorage: SharedStorage

    /**
     * Turns page storage requests into SharedStorage calls. Each operation sends exactly one reply
     * with source sdk: success, or failure carrying the exception text.
     */
    private val communicationBridge = CommunicationBridge(this, object : CommunicationBridgeListener {
        override fun onStorageRead(message: Message, key: String) {
            try {
                sharedStorage.read(key).let { value ->
                    respondToSDKRequest(
                        message, mapOf(
                            MessageKeys.key to key,
                            MessageKeys.result to MessageResult.success,
                            MessageKeys.value to value
                        )
                    )
                }
            } catch (exception: Exception) {
                // Any exception from read becomes a failure reply that echoes the key, so the page
                // can match the reply to the key it asked for.
                respondToSDKRequest(
                    message, mapOf(
                        MessageKeys.key to key,
                        MessageKeys.result to MessageResult.failure,
                        MessageKeys.error to exception.toString()
                    )
                )
            }
        }

        override fun onStorageWrite(message: Message, key: String, value: String) {
            try {
                sharedStorage.write(key, value)
                respondToSDKRequest(
                    message, mapOf(
                        MessageKeys.key to key,
                        MessageKeys.result to MessageResult.success
                    )
                )
            } catch (exception: Exception) {
                respondToSDKRequest(
                    message, mapOf(
                        MessageKeys.key to key,
                        MessageKeys.result to MessageResult.failure,
                        MessageKeys.error to exception.toString()
                    )
                )
            }
        }

        override fun onStorageRemove(message: Message, key: String) {
            try {
                sharedStorage.remove(key)
                respondToSDKRequest(
                    message, mapOf(
                        MessageKeys.key to key,
                        MessageKeys.result to MessageResult.success
                    )
                )
            } catch (exception: Exception) {
                respondToSDKRequest(
                    message, mapOf(
                        MessageKeys.key to key,
                        MessageKeys.result to MessageResult.failure,
                        MessageKeys.error to exception.toString()
                    )
                )
            }
        }

        // Clear works on the whole store, so neither reply includes a key.
        override fun onStorageClear(message: Message) {
            try {
                sharedStorage.clear()
                respondToSDKRequest(
                    message, mapOf(
                        MessageKeys.result to MessageResult.success,
                    )
                )
            } catch (exception: Exception) {
                respondToSDKRequest(
                    message, mapOf(
                        MessageKeys.result to MessageResult.failure,
                        MessageKeys.error to exception.toString()
                    )
                )
            }
        }

        override fun onMoreDataRequested() {
            listener?.onMoreDataRequested(this@ExperienceView)
        }

        override fun onIntrinsicSizeChanged(width: Float, height: Float) {
            listener?.onIntrinsicSizeChanged(this@ExperienceView, width, height)

            // The listener always hears the new intrinsic size. The WebView is resized only when
            // autoresizesHeight is set.
            if (configuration.autoresizesHeight) {
                autoresizeHeight(height)
            }
        }

        override fun onMessage(message: Message) {
            listener?.onMessage(this@ExperienceView, message)
        }

        override fun onReady() {
            listener?.onReady(this@ExperienceView)
        }

        override fun onUILoaded() {
            listener?.onUILoaded(this@ExperienceView)
            // Runs after the listener is notified. The move to the loaded state reaches the
            // loading view through onStateChange.
            experienceViewStateMachine.transitionToLoaded()
        }

    })

    /**
     * Used by views inflated from XML. A null request keeps any earlier one. After the first call,
     * later calls only update core, configuration and request; WebView settings and loading views
     * set up by init are not rebuilt.
     */
    internal fun initialize(core: Core, configuration: ExperienceConfiguration, request: URL?) {
        this.core = core
        this.configuration = configuration
        if (request != null) {
            this.request = request
        }

        if (::sharedStorage.isInitialized) return

        // getExperienceId reads core, so core must be assigned above before this line runs.
        sharedStorage = SharedStorage(context, getExperienceId())
        init()
    }

    internal fun loadRequest() {
        if (core == null) {
            throw RuntimeException("EvratoSDK Core is not initialized")
        }

        // If we already have a request, load it and return
        val request = this.request
        // A request that is already known skips the backend fetch and loads on the main thread
        // with the configuration parameters added.
        if (request != null) {
            onMainThread {
                webView.loadUrl(prepareRequest(request).toString())
            }
            return
        }

        // If we don't have a request, fetch it from the backend
        FetchServiceImpl.getEmbedUrl(core!!) { result ->
            if (result.isSuccess) {
                // Assigning through the setter adds micBridgeId before the URL is loaded.
                this.request = result.getOrThrow()
                onMainThread {
                    this.request?.let { request ->
                        webView.loadUrl(prepareRequest(request).toString())
                    }
                }
            }
            // A failed fetch moves to the embed-URL error state. A Throwable that is not an
            // Exception is wrapped so EvratoSdkError gets an Exception.
            result.exceptionOrNull()?.let { exception ->
                experienceViewStateMachine.transitionToErrorLoadingEmbedUrl()
                // The listener hears of the failure after the state machine has moved to its error
                // state.
                listener?.onFailLoading(
                    this@ExperienceView, EvratoSdkError(
                        ErrorType.ERROR_FETCHING_EMBED_URL,
                        exception as? Exception ?: Exception(exception)
                    )
                )
            }
        }
    }

    fun setStoragePersistent(enable: Boolean) {
        sharedStorage.isPersistent = enable
    }

    val isStoragePersistent: Boolean
        get() = sharedStorage.isPersistent

    /**
     * This constructor does not run init. initialize must be called before the view works.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(
        context: Context, core: Core, configuration: ExperienceConfiguration
    ) : super(context, null) {
        // Configuration and core are set before SharedStorage is built, because getExperienceId
        // needs core.
        this.configuration = configuration
        this.core = core
        this.sharedStorage = SharedStorage(context, getExperienceId())
        init()
    }

    constructor(
        context: Context,
        core: Core,
        request: URL,
        configuration: ExperienceConfiguration
    ) : super(context, null) {
        this.configuration = configuration
        this.core = core
        this.sharedStorage = SharedStorage(context, getExperienceId())
        // The request is set before init so it already carries micBridgeId when loading starts.
        this.request = request
        init()
    }

    private fun configureLoadingAndErrorViews() {
        // With loading state off, no overlay, no default providers and no refresh handling are set
        // up.
        if (!configuration.supportsLoadingState) return

        loadingViewHandler = LoadingViewHandler(
            FrameLayout(context),
            configuration
        )

        // Added after the WebView in init, so this container draws on top of it.
        addView(
            loadingViewHandler?.container, LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        )

        if (configuration.loadingViewProvider == null) {
            // Defaults are written into the configuration object this view holds, so a caller
            // sharing that object sees them too.
            configuration.loadingViewProvider = {
                inflate(context, R.layout.launcher_loading_view, null)
            }
        }

        if (configuration.errorViewProvider == null) {
            configuration.errorViewProvider = {
                inflate(context, R.layout.launcher_error_view, null)
            }
        }

        loadingViewHandler?.setOnRefreshListener {
            // The error view's refresh goes through reload, so it fetches the embed URL again if
            // none was ever obtained.
            reload()
        }
    }

    private fun init() {

        // Each init call assigns a new generated view id.
        id = generateViewId()

        experienceViewStateMachine.stateMachineListener = this

        communicationBridge.internalListener = InternalInitListener()

        webView.settings.javaScriptEnabled = true
        // Page scripts reach the bridge as the global object evratoSdk.
        webView.addJavascriptInterface(communicationBridge, "evratoSdk")
        webView.settings.domStorageEnabled = true
        // Lets page media start without a user gesture.
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                listener?.onEndLoading(this@ExperienceView)
            }

            override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                // Fires for every page start, including reloads and navigations, so each start
                // puts the state back to loading for that URL.
                experienceViewStateMachine.transitionToLoading(url)
                listener?.onStartLoading(this@ExperienceView)
            }

            override fun onReceivedError(
                view: WebView?, request: WebResourceRequest?, error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                listener?.onFailLoading(
                    this@ExperienceView, EvratoSdkError(
                        ErrorType.FAILED_TO_LOAD_RESOURCE, null, mapOf(
                            "request" to request?.url,
                            "errorCode" to error.errorCode,
                            "errorDescription" to error.description
                        )
                    )
                )
                // Keeps a description for the error view, or "Unknown error" when the WebView
                // gives none.
                loadingViewHandler?.setLastKnownError(
                    error.description?.toString() ?: "Unknown error"
                )
                // A null request counts as not main-frame. The URL then passes as the string
                // "null", because toString is called on a null receiver.
                val isForMainFrame = request != null && request.isForMainFrame
                experienceViewStateMachine.transitionToError(isForMainFrame, request?.url.toString())
            }
        }

        webView.setOnTouchListener { view, event ->
            experienceOnTouchListener?.onTouch(view, event)
            // The listener result is discarded, performClick is called, and the WebView's own
            // onTouchEvent result decides whether the touch is consumed.
            view.performClick()
            view.onTouchEvent(event)
        }

        // Multiple windows are enabled only when target-blank links go to Chrome. The chrome
        // client gets the same flag.
        webView.settings.setSupportMultipleWindows(configuration.launchesURLsWithBlankTargetToChrome)
        webView.webChromeClient =
            ExperienceWebChromeClient(
                configuration.launchesURLsWithBlankTargetToChrome,
                object : ExperienceWebChromeClientListener {
                    override fun onError(experienceViewException: ExperienceViewException) {
                        listener?.onExperienceError(this@ExperienceView, experienceViewException)
                    }
                })

        addView(
            webView, LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        )

        configureLoadingAndErrorViews()

        // Starts in the loading state, so the loading view shows before any page has begun.
        experienceViewStateMachine.transitionToLoading()
    }

    internal fun onMainThread(runnable: Runnable) {
        // Runs inline on the main thread. Otherwise it posts, and the runnable runs later, after
        // this method has returned.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            runnable.run()
            return
        }

        val handler = Handler(Looper.getMainLooper())
        handler.post(runnable)
    }


    internal fun prepareRequest(request: URL): URL {
        // Example: with hidesHeadersAndFooters true and eventId "42", the URL gets
        // micHideHeaderAndFooter=1 and then e=42. Custom parameters are added after these, one by
        // one, in map order.
        var req = URLExtensions.appendQuery(
            request, "micHideHeaderAndFooter" to if (configuration.hidesHeadersAndFooters) 1 else 0
        )

        // Append configuration.eventId when provided
        configuration.eventId?.let { eventId ->
            req = URLExtensions.appendQuery(req, "e" to eventId)
        }

        configuration.parameters?.let { params ->
            for ((key, value) in params) {
                req = URLExtensions.appendQuerySafely(req, key to value)
            }
        }

        return req
    }

    fun requestMoreData() {
        sendSDKMessage("onMoreDataRequested", mapOf())
    }

    internal fun autoresizeHeight(newHeight: Float) {

        fun convertToPixels(dp: Float): Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context?.resources?.displayMetrics
        )

        // Despite its name, this holds pixels. For example, 200 dp at density 2.0 gives 400.0,
        // rounded to 400.
        val heightInDP = convertToPixels(newHeight).roundToInt()

        // Posted so the layout params change on the UI thread, whatever thread reported the size.
        post {
            val layoutParams = webView.layoutParams
            layoutParams.height = heightInDP
            webView.layoutParams = layoutParams
            // The loading overlay gets the same height, so it keeps covering the WebView.
            loadingViewHandler?.container?.let { container ->
                val loadingLayoutParams = container.layoutParams
                loadingLayoutParams.height = heightInDP
                container.layoutParams = loadingLayoutParams
            }
        }
    }

    fun allowFullScreenVideosInActivity(activity: Activity) {
        // Replaces the chrome client set in init. Posting ensures the swap happens on the UI
        // thread.
        post {
            webView.webChromeClient = ExperienceWebChromeClientFullScreen(
                activity,
                FullScreenCallback(this),
                configuration.launchesURLsWithBlankTargetToChrome
            )
        }
    }

    internal fun respondToSDKRequest(message: Message, payload: Map<String, String>) {
        // Source sdk marks replies made by this view itself. respondToRequest uses source user for
        // replies from app code.
        communicationBridge.respondToRequest(message, payload, Message.MessageSource.sdk)
    }

    fun respondToRequest(message: Message, payload: Map<String, Any?>) {
        communicationBridge.respondToRequest(message, payload, Message.MessageSource.user)
    }

    internal fun sendSDKMessage(
        action: String,
        payload: Map<String, Any?>
    ) {
        communicationBridge.sendMessage(
            action,
            payload,
            Message.MessageSource.sdk
        )
    }

    override fun sendMessage(
        action: String,
        payload: Map<String, Any?>
    ) {
        communicationBridge.sendMessage(
            action,
            payload,
            Message.MessageSource.user
        )
    }

    internal fun sendSDKRequest(
        action: String,
        payload: Map<String, Any?>,
        timeout: Long = Communicable.DEFAULT_TIMEOUT,
        completion: (Result<Map<String, Any?>>) -> Unit
    ) {
        communicationBridge.sendRequest(
            action,
            payload,
            Message.MessageSource.sdk,
            timeout,
            completion
        )
    }

    override fun sendRequest(
        action: String, payload: Map<String, Any?>, timeout: Long, completion: (Result<Map<String, Any?>>) -> Unit
    ) {
        communicationBridge.sendRequest(
            action,
            payload,
            Message.MessageSource.user,
            timeout,
            completion
        )
    }

    override fun evaluateJavascript(jsFunction: String, response: (String) -> Unit) {
        // Runs on the WebView's thread. If evaluation throws, the error is logged and response is
        // never called.
        webView.post {
            try {
                webView.evaluateJavascript(jsFunction) { value ->
                    response(value)
                }
            } catch (error: Exception) {
                logger.error("Failed to evaluateJavascript = $jsFunction, error message = $error")
            }
        }
    }

    override fun onStateChange(
        previousState: ExperienceViewState, newState: ExperienceViewState
    ) {
        // Only the new state matters to the loading view, and it is applied on the main thread.
        onMainThread {
            loadingViewHandler?.setState(newState)
        }
    }

    fun goBack() {
        webView.goBack()
    }

    fun canGoBack(): Boolean = webView.canGoBack()

    fun reload() {
        // With a known request, the current page is reloaded. Without one, loadRequest fetches the
        // embed URL first.
        if (request != null) {
            onMainThread {
                webView.reload()
            }
        } else {
            loadRequest()
        }
    }

    val state get(): ExperienceViewState = experienceViewStateMachine.currentState

    fun getExperienceId(): String {
        if (core == null) {
            throw RuntimeException("EvratoSDk Core is not initialized")
        }

        // Int arithmetic, which wraps on overflow. For example, a host hash of 1 and a projectUUID
        // hash of 2 give 1*31+2, so "33". The result can be negative.
        return core!!.options.host.hashCode().times(31).plus(core!!.options.projectUUID.hashCode())
            .toString()
    }
}
