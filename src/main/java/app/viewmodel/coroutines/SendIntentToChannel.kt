/*
 * Sends one captured intent into the view model's intent channel when run as a suspend lambda;
 * like any channel send, it suspends while the channel cannot take it.
 */
package app.viewmodel.coroutines

import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.base.BaseViewModelIntent
import kotlinx.coroutines.CoroutineScope

class SendIntentToChannel(
    private val viewModel: AppViewModel,
    private val intent: BaseViewModelIntent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.intentChannel.send(intent)
    }
}
