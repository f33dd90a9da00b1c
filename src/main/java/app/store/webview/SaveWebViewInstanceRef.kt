/*
 * Passes each web view it receives to the view model to be saved as its instance.
 */
package app.store.webview

import android.webkit.WebView
import com.dalnoren.mcclient.MyMadrid.ui.view.store.StoreViewModel

class SaveWebViewInstanceRef(private val model: StoreViewModel) : (WebView) -> Unit {
        override fun invoke(it: WebView) {
            model.saveWebViewInstance(it)
        }
    }
