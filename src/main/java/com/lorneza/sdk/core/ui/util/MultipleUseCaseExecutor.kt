/*
 * Runs a set of data flows as one unit and reports one load state for them under a single
 * data-state key. execute marks the key loading, combines the latest response from every flow,
 * derives an error, empty or complete state, and passes the responses to doTransform. The derived
 * state sits in a shared reference and is written to the view model's data states on each
 * emission, with onStatesChange receiving every update.
 */
package com.lorneza.sdk.core.ui.util

import com.lorneza.sdk.core.R
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseLocalOriginReason
import com.lorneza.sdk.core.shared.model.DataResponseOrigin
import com.lorneza.sdk.core.shared.util.flow.CollectableFlow
import com.lorneza.sdk.core.shared.util.flow.distinctUntilOnEach
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.base.showErrorToast
import com.lorneza.sdk.core.ui.model.ErrorState
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState
import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Executes multiple use cases lifecycles.
 *
 */
abstract class MultipleUseCaseExecutor<T, S> {

    abstract val flows: Set<Flow<DataResponse<T>>>

    abstract val dataStateKey: ViewModelDataStateKey

    abstract val isRefreshing: Boolean

    /**
     * execute all use cases with the same lifecycle.
     *
     * Manage states as [LoadState.Loading], [LoadState.Error] and [LoadState.NotLoading.complete].
     */
    internal suspend fun AppViewModel<*, *, *, *>.execute(): CollectableFlow<S> {
        // Written by the combine step and read when publishing; it starts as Loading so the key
        // shows loading before any response arrives.
        val currentStates: Ref.ObjectRef<LoadState> = Ref.ObjectRef()
        currentStates.element = LoadState.Loading(this@MultipleUseCaseExecutor.isRefreshing)
        updateDataStatesWith(dataStateKey, {
            it.copy(state = currentStates.element)
        }) {
            onStatesChange(it)
        }
        val combinedFlow = combine(flows) { dataResponses ->
            val isOffline: Boolean = dataResponses.any {
                val origin = it.origin
                origin is DataResponseOrigin.Local && origin.reason === DataResponseLocalOriginReason.NO_REMOTE_AVAILABLE
            }
            val failure: Failure? = dataResponses.firstNotNullOfOrNull {
                it.failureOrNull()
            }
            // The result counts as empty only when every response holds an empty List; non-list
            // data or one non-empty list makes it false.
            val isEmptyList: Boolean = dataResponses.all {
                val data: Any? = it.dataOrNull()
                data is List<*> && data.isEmpty()
            }

            // A failure wins over emptiness: one failure plus empty lists gives an Error from that
            // failure, not DATA.
            val loadState = if (failure != null) {
                LoadState.Error(ErrorState.fromFailure(failure))
            } else if (isEmptyList) {
                LoadState.Error(ErrorState.DATA)
            } else {
                LoadState.NotLoading.complete
            }

            currentStates.element = loadState
            val dataState: ViewModelDataState? = this@execute.getDataState(dataStateKey)
            // The toast shows only while the key is refreshing and some response came from local
            // data because no remote was available.
            if (dataState?.isRefreshing == true && isOffline) {
                this@execute.showErrorToast(
                    "refresh_content_error_msg",
                    R.string.copy_commons_error_pull_refresh
                )
            }
            dataResponses
        }
        return CollectableFlow(
            doTransform(combinedFlow)
                .distinctUntilOnEach {
                    // Publishes the state the combine step stored for this emission and passes the
                    // updated states to onStatesChange.
                    this@execute.updateDataStatesWith(dataStateKey, {
                        it.copy(state = currentStates.element)
                    }) {
                        onStatesChange(it)
                    }
                }
        )
    }

    abstract fun doTransform(flow: Flow<Array<out DataResponse<T>>>): Flow<S>

    abstract suspend fun onStatesChange(dataStates: ViewModelDataStates)
}
