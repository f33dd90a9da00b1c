/*
 * A suspending function that ignores its Unit argument and clears the view model's web view data.
 */
package app.store.webview

import com.dalnoren.mcclient.MyMadrid.ui.view.store.StoreViewModel

class ClearWebViewDataCoroutine(private val viewModel: StoreViewModel) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        viewModel.clearWebViewData()
    }
}
