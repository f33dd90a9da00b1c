/*
 * A suspending function that ignores the given coroutine scope and fires the web login event on
 * the view model's event bus.
 */
package app.store.webview

import com.dalnoren.mcclient.MyMadrid.ui.extension.webLoginEvent
import com.dalnoren.mcclient.MyMadrid.ui.view.store.StoreViewModel
import kotlinx.coroutines.CoroutineScope

class WebLoginEventCoroutine(private val viewModel: StoreViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventBus.webLoginEvent()
    }
}
