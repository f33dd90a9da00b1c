/*
 * Calls execute on the executor with the view model and returns its result.
 */
package app.ui.effects

import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.util.UseCaseExecutor

suspend fun UseCaseExecutor.ExecuteUseCaseContinuation(viewModel: AppViewModel) = execute(viewModel)
