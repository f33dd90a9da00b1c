/*
 * Holds the store URL and a weak handle to the WebView that shows it. StoreHelper computes the URL
 * on initialization, on language change and in doLogin. Each write to url makes the view load the
 * new address. The view passes its WebView in through saveWebViewInstance. After that, reload,
 * cache clearing on logout and destruction in onCleared act on it while it is still reachable.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.store

import android.webkit.CookieManager
import android.webkit.WebView
import app.store.webview.ClearWebViewDataCoroutine
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BasicAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.events.model.LogoutEvent
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.ui.base.BaseViewModel
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

@HiltViewModel
class StoreViewModel @Inject constructor(
    private val storeHelper: StoreHelper,
    val analyticTracker: BasicAnalyticTracker,
) : BaseViewModel() {

    /**
     * Null until onInitialize sets it; the view draws nothing while it is null.
     */
    var url: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Weak so the view model, which can outlive the view, does not keep the WebView and its
     * context alive.
     */
    private var webViewReference: WeakReference<WebView>? = null
    val webViewInstance: WebView? get() = webViewReference?.get()

    override fun onCleared() {
        // destroy must run before the reference is cleared, since clearing first would lose the
        // only handle.
        webViewInstance?.destroy()
        webViewReference?.clear()
        webViewReference = null
        super.onCleared()
    }

    override fun onInitialize() {
        url.value = storeHelper.getUri().toString()
        // Runs on the main dispatcher because WebView methods must be called on the main thread.
        // Cache and cookies are cleared on every logout.
        observeEvent(mainDispatcher) {
            on(LogoutEvent::class, handler = ClearWebViewDataCoroutine(this@StoreViewModel))
        }
    }

    override fun onLanguageChanged(language: Language) {
        super.onLanguageChanged(language)

        // Rebuilt so the language query parameter follows the new app language.
        url.value = storeHelper.getUri().toString()
    }

    fun reloadWebView() {
        webViewInstance?.reload()
    }

    fun saveWebViewInstance(webView: WebView) {
        webViewReference = WeakReference(webView)
    }

    /**
     * Picks up a refresh token present after login, so the SSO URL can replace the default one; a
     * StateFlow value may be set from any thread.
     */
    fun doLogin(): Job = launchOnIO {
        url.value = storeHelper.getUri().toString()
    }

    // The loading overlay is shown while a page loads.
    fun showProgressDialog(): Job = showOverlay(OverlayType.Loading)

    fun closeProgressDialog(): Job = removeOverlay(OverlayType.Loading.tag)

    internal fun clearWebViewData() {
        Timber.d("[StoreViewModel] clearWebViewData: remove cache and cookies")
        webViewInstance?.clearCache(true)
        // Cookie removal is asynchronous, and the empty callback ignores whether any cookies were
        // removed.
        CookieManager.getInstance().removeAllCookies { }
    }
}
