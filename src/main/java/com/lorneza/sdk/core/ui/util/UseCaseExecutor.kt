/*
 * Runs a use case's response flow for a view model, publishing its load state under dataStateKey
 * and mapping responses to UI items. execute publishes a Loading state immediately. It then hands
 * each response to DataResponseStateUpdater with the shared loadState reference, transforms the
 * flow with doTransform, and republishes loadState after each transformed item. Each publish
 * passes the resulting states to onStatesChange.
 */
package com.lorneza.sdk.core.ui.util

import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.util.flow.CollectableFlow
import com.lorneza.sdk.core.shared.util.flow.distinctUntilOnEach
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref
import app.ui.effects.DataResponseStateUpdater

abstract class UseCaseExecutor<TModel, TUi> {

    abstract suspend fun onStatesChange(dataStates: ViewModelDataStates)
    abstract val dataStateKey: ViewModelDataStateKey
    abstract val flow: Flow<DataResponse<TModel>>

    abstract val isRefreshing: Boolean

    /**
     * An extension on AppViewModel, so it can only be called with a view model as receiver.
     */
    internal suspend fun AppViewModel<*, *, *, *>.execute(): CollectableFlow<TUi> {
        // Captured by the lambdas below, so each read sees the state left by the latest response.
        val loadState: Ref.ObjectRef<LoadState> = Ref.ObjectRef()
        // Published before any response arrives, so the state shows loading as soon as execute
        // runs.
        loadState.element = LoadState.Loading(isRefreshing)
        updateDataStatesWith(dataStateKey, { it.copy(state = loadState.element) }) {
            onStatesChange(it)
        }

        // Track load state on the raw responses, then again on the transformed items.
        val flow = doTransform(flow.distinctUntilOnEach { dataResponse ->
            dataResponse.DataResponseStateUpdater(loadState, this@execute, this@UseCaseExecutor)
        }).distinctUntilOnEach { _ ->
            updateDataStatesWith(dataStateKey, { it.copy(state = loadState.element) }) {
                onStatesChange(it)
            }
        }
        return CollectableFlow(flow)
    }

    /**
     * Receives the flow with the per-response state callback already attached.
     */
    abstract fun doTransform(flow: Flow<DataResponse<TModel>>): Flow<TUi>

}
