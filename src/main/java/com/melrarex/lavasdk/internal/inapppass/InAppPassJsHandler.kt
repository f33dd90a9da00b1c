/*
 * Receives callbacks from page script in a WebView that shows the in-app pass. Each method only
 * logs an info message through Wrapper.execWithCatch under the StrictlyNecessary consent flag. The
 * class and every method are open, so a subclass can override them to act on the callbacks. Page
 * script can reach only the methods annotated with @JavascriptInterface. The two brightness
 * methods lack the annotation, so only Kotlin code can call them.
 */
package com.melrarex.lavasdk.internal.inapppass

import android.webkit.JavascriptInterface
import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.internal.Wrapper

internal open class InAppPassJsHandler() {

    /**
     * WebView calls JavascriptInterface methods on a background thread, not the main thread, so
     * overrides that touch views must switch threads.
     */
    @JavascriptInterface
    open fun onInAppPassCloseButtonClick() {
        Wrapper.execWithCatch(
            setOf(LavaPIConsentFlag.StrictlyNecessary),
            false,
            {
                it.i("Callback from JavaScript onInAppPassCloseButtonClick")
            }
        )
    }

    @JavascriptInterface
    open fun onInAppGoBackButtonClick() {
        Wrapper.execWithCatch(
            setOf(LavaPIConsentFlag.StrictlyNecessary),
            false,
            {
                it.i("Callback from JavaScript onInAppGoBackButtonClick")
            }
        )
    }

    @JavascriptInterface
    open fun onInAppInfoButtonClick() {
        Wrapper.execWithCatch(
            setOf(LavaPIConsentFlag.StrictlyNecessary),
            false,
            {
                it.i("Callback from JavaScript onInAppInfoButtonClick")
            }
        )
    }

    @JavascriptInterface
    open fun onInAppPassReload() {
        Wrapper.execWithCatch(
            setOf(LavaPIConsentFlag.StrictlyNecessary),
            false,
            {
                it.i("Callback from JavaScript onInAppPassReload")
            }
        )
    }

    @JavascriptInterface
    open fun onInAppPassLoadUrl(url: String) {
        Wrapper.execWithCatch(
            setOf(LavaPIConsentFlag.StrictlyNecessary),
            false,
            {
                // The url comes straight from page script and is logged unchanged.
                it.i("Callback from JavaScript onInAppPassLoadUrl - url: $url")
            }
        )
    }

    open fun onShowMaxBrightness() {
        Wrapper.execWithCatch(
            setOf(LavaPIConsentFlag.StrictlyNecessary),
            false,
            {
                it.i("Callback from JavaScript onShowMaxBrightness")
            }
        )
    }

    open fun onShowOriginalBrightness() {
        Wrapper.execWithCatch(
            setOf(LavaPIConsentFlag.StrictlyNecessary),
            false,
            {
                it.i("Callback from JavaScript onShowOriginalBrightness")
            }
        )
    }

}
