/*
 * Suspending collector that drives a shared visibility flag: a Dismiss event sets it to false and
 * any other event sets it to true.
 */
package ui.radio.coroutines

import androidx.compose.runtime.MutableState

import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioEvent

class RadioDismissCollector(
    private val visibleState: MutableState<Boolean>,
) : suspend (RadioEvent) -> Unit {

    override suspend fun invoke(event: RadioEvent) {
        visibleState.value = event !is RadioEvent.Dismiss
    }
}
