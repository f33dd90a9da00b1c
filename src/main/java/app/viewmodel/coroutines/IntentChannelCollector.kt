/*
 * Feeds each intent from the view model's channel to its intentHandler until the calling coroutine
 * ends.
 */
package app.viewmodel.coroutines

import com.lorneza.sdk.core.ui.base.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow

class IntentChannelCollector(
    private val viewModel: AppViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // consumeAsFlow allows only one collection, and collectLatest cancels a running handler
        // once a newer intent arrives.
        viewModel.intentChannel
            .consumeAsFlow()
            .collectLatest { viewModel.intentHandler(it) }
    }
}
