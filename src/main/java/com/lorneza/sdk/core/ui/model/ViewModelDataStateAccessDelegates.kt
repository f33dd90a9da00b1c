package com.lorneza.sdk.core.ui.model

/**
 * Interface defining delegates (callbacks) for accessing and modifying [ViewModelDataState]s.
 */
interface ViewModelDataStateAccessDelegates {

    /**
     * Delegate to get a specific [ViewModelDataState] by its [key].
     * @param [key] The key identifying the desired [ViewModelDataState].
     * @return The [ViewModelDataState] associated with the [key], or null if not found.
     */
    suspend fun getDataState(key: ViewModelDataStateKey): ViewModelDataState?

    /**
     * Delegate to set or update a specific [ViewModelDataState] with a given [key].
     * @param [key] The key identifying the [ViewModelDataState] to be set or updated.
     * @param [dataState] The [ViewModelDataState] to set.
     * @return The resulting [ViewModelDataStates].
     */
    suspend fun setDataState(key: ViewModelDataStateKey, dataState: ViewModelDataState): ViewModelDataStates

    /**
     * Delegate to update a [ViewModelDataState.Single] identified by [key] using a provided [transform].
     *
     * @param [key] The key identifying the [ViewModelDataState.Single] to update.
     * @param [transform] A function that takes the current [ViewModelDataState.Single]
     * and returns the updated [ViewModelDataState.Single].
     * @param [block] A suspending lambda that receives the [ViewModelDataStates].
     */
    suspend fun updateDataStatesWith(
        key: ViewModelDataStateKey,
        transform: (ViewModelDataState.Single) -> ViewModelDataState.Single,
        block: suspend ViewModelDataStates.() -> Unit,
    )
}
