/*
 * A no-argument function that makes the view model reload its web view.
 */
package app.store.webview

import com.dalnoren.mcclient.MyMadrid.ui.view.store.StoreViewModel

class ReloadWebViewRef(private val model: StoreViewModel) : () -> Unit{
        override fun invoke() {
            model.reloadWebView()
        }
    }
