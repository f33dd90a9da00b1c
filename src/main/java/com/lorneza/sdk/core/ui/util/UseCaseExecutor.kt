package com.lorneza.sdk.core.ui.util

import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.util.flow.CollectableFlow
import com.lorneza.sdk.core.shared.util.flow.distinctUntilOnEach
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import kotlinx.coroutines.flow.Flow

/**
 * Turns a use case's responses into UI items, publishing load and error states on the way.
 */
abstract class UseCaseExecutor<TModel, TUi> {

    abstract suspend fun onStatesChange(dataStates: ViewModelDataStates)
    abstract fun getDataStateKey(): ViewModelDataStateKey
    abstract fun getFlow(): Flow<DataResponse<TModel>>

    abstract fun isRefreshing(): Boolean

    internal suspend fun AppViewModel<*, *, *, *>.execute(): CollectableFlow<TUi> {
        // A var captured by the lambdas below, so each read sees the state left by the latest
        // response.
        var loadState: LoadState = LoadState.Loading(isRefreshing = isRefreshing())
        // Sets the initial loading state before any response arrives.
        updateDataStatesWith(dataStateKey = getDataStateKey(),
            loadStateLambda = { loadState },
            onStatesChangeAction = { onStatesChange(it) })

        // Track load state on the raw responses, then again on the transformed items.
        val flow = doTransform(getFlow().distinctUntilOnEach { dataResponse ->
            loadState = dataResponse.toDataState(loadState = loadState, onErrorAction = {
                onStatesChange(ViewModelDataStates(listOf(DataState.Error(errorAction = it))))
            }, onResponseIsRefreshingAction = { updatedIsRefreshing ->
                onStatesChange(ViewModelDataStates(listOf(DataState.Loading(isRefreshing = updatedIsRefreshing))))
            })
        }).distinctUntilOnEach { _ ->
            updateDataStatesWith(dataStateKey = getDataStateKey(),
                loadStateLambda = { loadState },
                onStatesChangeAction = { onStatesChange(it) })
        }
        return CollectableFlow(flow)
    }

    /**
     * Runs between the two state updates; a state update follows each item it emits.
     */
    abstract fun doTransform(flow: Flow<DataResponse<TModel>>): Flow<TUi>

}
