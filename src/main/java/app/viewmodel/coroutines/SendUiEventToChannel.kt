/*
 * Sends one captured UI event into the view model's uiEventChannel; like any channel send, it
 * suspends until the channel takes the event.
 */
package app.viewmodel.coroutines

import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.base.BaseViewUiEvent
import kotlinx.coroutines.CoroutineScope

class SendUiEventToChannel(
    private val viewModel: AppViewModel,
    private val event: BaseViewUiEvent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiEventChannel.send(event)
    }
}
