/*
 * Applies a suspending transform to mutableStateFlow through update, whose retry loop may run it
 * more than once.
 */
package app.ui.effects

import com.lorneza.sdk.core.ui.util.SaveableMutableSaveStateFlow
import kotlinx.coroutines.flow.update

suspend inline fun <T> SaveableMutableSaveStateFlow<T>.StateFlowUpdater(crossinline function: suspend T.() -> T) {
    mutableStateFlow.update { it.function() }
}
