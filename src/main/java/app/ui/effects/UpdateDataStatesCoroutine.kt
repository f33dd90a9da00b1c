/*
 * Passes the executor's data-state key, a lambda built on dataStatesRef and the executor's change
 * handler to the view model's updateDataStatesWith.
 */
package app.ui.effects

import app.ui.webview.WebViewStateLambda
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.util.MultipleUseCaseExecutor
import kotlin.jvm.internal.Ref

class UpdateDataStatesCoroutine(
    private val viewModel: AppViewModel,
    private val executor: MultipleUseCaseExecutor,
    private val dataStatesRef: Ref.ObjectRef<Any?>
) {
    suspend fun run() {
        val dataStateKey = executor.dataStateKey
        val dataStatesLambda = WebViewStateLambda(2, dataStatesRef)
        // Kind 1 routes changes to MultipleUseCaseExecutor.onStatesChange.
        val onStatesChange = OnStatesChangeReference(executor, 1)
        viewModel.updateDataStatesWith(dataStateKey, dataStatesLambda, onStatesChange)
    }
}
