package app.viewmodel.coroutines

import com.lorneza.sdk.core.ui.base.BaseViewModel
import com.lorneza.sdk.core.ui.events.EventBus
import kotlinx.coroutines.CoroutineScope

/**
 * Invokes the provided action with the [EventBus] of the given [BaseViewModel] and the current [CoroutineScope].
 *
 * @param viewModel The [BaseViewModel] instance containing the [EventBus].
 * @param action The action to be invoked. It takes the [EventBus] and the [CoroutineScope] as parameters.
 *
 * @receiver The [CoroutineScope] passed on to the action.
 */
suspend fun CoroutineScope.EventBusInvoker(
    viewModel: BaseViewModel,
    action: suspend (EventBus, CoroutineScope) -> Unit,
) = action(viewModel.eventBus, this)
