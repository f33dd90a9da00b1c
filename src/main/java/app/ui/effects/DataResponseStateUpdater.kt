/*
 * Maps a finished DataResponse to a LoadState stored in a shared Ref, and shows a toast when a
 * refresh had to fall back to local data.
 */
package app.ui.effects

import com.lorneza.sdk.core.R
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseLocalOriginReason
import com.lorneza.sdk.core.shared.model.DataResponseOrigin
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.base.showErrorToast
import com.lorneza.sdk.core.ui.model.ErrorState
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.util.UseCaseExecutor
import kotlin.jvm.internal.Ref

suspend fun DataResponse<*>.DataResponseStateUpdater(state: Ref.ObjectRef<LoadState>, viewModel: AppViewModel<*, *, *, *>, useCase: UseCaseExecutor<*, *>) {
    // True only for a Local origin whose reason is NO_REMOTE_AVAILABLE; any other origin gives
    // false.
    val isNoRemoteEffect =
        (origin as? DataResponseOrigin.Local)?.reason == DataResponseLocalOriginReason.NO_REMOTE_AVAILABLE
    // A failure takes precedence; otherwise an empty List becomes a DATA error. Non-list or null
    // data counts as complete, e.g. null gives null?.isEmpty(), which is not true.
    state.element = if (failureOrNull() != null) LoadState.Error(ErrorState.fromFailure(failureOrNull()!!))
    else if ((dataOrNull() as? List<*>)?.isEmpty() == true) LoadState.Error(ErrorState.DATA)
    else LoadState.NotLoading.complete
    // A refresh that could only be served from local data is reported to the user
    if (viewModel.getDataState(useCase.dataStateKey)?.isRefreshing == true && isNoRemoteEffect) {
        // Runs only when the data state for this key is marked refreshing.
        viewModel.showErrorToast("refresh_content_error_msg", R.string.copy_commons_error_pull_refresh)
    }
}
