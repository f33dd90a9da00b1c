package com.lorneza.sdk.core.ui.base

import androidx.annotation.CallSuper
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.util.flow.CollectableFlow
import com.lorneza.sdk.core.ui.model.ViewModelDataState
import com.lorneza.sdk.core.ui.model.ViewModelDataStateAccessDelegates
import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import com.lorneza.sdk.core.ui.util.MultipleUseCaseExecutor
import com.lorneza.sdk.core.ui.util.SaveableMutableSaveStateFlow
import com.lorneza.sdk.core.ui.util.UseCaseExecutor
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * An app ViewModel class that implements [MVI] interface.
 *
 * Basically, a representation of a concrete implementation of the MVI pattern, other ViewModel
 * need to inherit from this class in order to work with States and Intents in a concrete way
 * for the correct operation. A Intent is a piece of code that perform a simple or complex
 * action (like network request) and update some part of the state to reflect the latest
 * state of the app.
 *
 * A state is a data class that hold some exposed data from the ViewModel into the View. For this
 * pourpose, we have an special state called [ViewModelDataState] wich is a subset of a high level
 * state ([BaseViewModelState]) that encapsulate a set of data that is being populated by a concrete
 * Intent execution.
 *
 * @param VMS the class/type of the ViewModelState, this class will hold a representation of
 * the latest state or updates of the ViewModel state called "state".
 *
 * @param S the class/type of the UiState, that will hold a representation of the latest state
 * or updates of the MVVM's View state called "state".
 *
 * @param E the class/type of the UiEvent, this will represent a specific side-effect of the
 * MVVM's View, ex. showProgress, openHomeScreen etc.
 *
 * @param I the class/type of the Intent, a sealed class that has a set of functions to be executed
 * by some use case or repository method to update some ViewModelState subset or ViewModelDataState or
 * ViewModelDataStates.
 *
 * @property uiEventChannel a concrete [Channel] that will hold the [BaseViewUiEvent] items
 * consumed through [MVI.uiEvents].
 *
 * @property intentChannel a concrete [Channel] that will hold the intents sent through
 * [MVI.sendIntent].
 *
 * @property stateMutex a mutex guarding the access to the data states of [viewModelState].
 *
 * @property viewModelStateProvider a function that provides the latest value of [viewModelState].
 */
@Suppress("LeakingThis")
abstract class AppViewModel<VMS, S, E, I> :
    MVI<S, E, I>,
    BaseViewModel(),
    ViewModelDataStateAccessDelegates
        where VMS : BaseViewModelState<*>, S : BaseViewUiState, E : BaseViewUiEvent, I : BaseViewModelIntent {

    abstract val viewModelState: SaveableMutableSaveStateFlow<VMS>

    /**
     * Handles an intent, reading or modifying the [viewModelState].
     */
    abstract suspend fun intentHandler(intent: I)

    // With capacity 1, a second event waits in its own sending coroutine until a collector takes
    // the first one.
    private val uiEventChannel = Channel<E>(1)
    // Unbounded, so intents queue in the order they were sent until the handler loop takes them.
    private val intentChannel = Channel<I>(Channel.UNLIMITED)
    private val stateMutex = Mutex()

    // The lambda reads viewModelState when it is called, not when this class is built, because the
    // subclass property is not yet initialized during the base constructor.
    private val viewModelStateProvider: () -> VMS = { viewModelState.value }

    // Wraps the given flow and callbacks in a one-off UseCaseExecutor and runs it against this
    // view model.
    suspend fun <T, S> executeUseCase(
        refresh: Boolean,
        dataStateKey: ViewModelDataStateKey,
        onDataStatesChange: suspend (ViewModelDataStates) -> Unit,
        flow: Flow<DataResponse<T>>,
        transform: (Flow<DataResponse<T>>) -> Flow<S>
    ): CollectableFlow<S> =
        object : UseCaseExecutor<T, S>() {

            override fun doTransform(flow: Flow<DataResponse<T>>): Flow<S> =
                transform(flow)

            override val dataStateKey: ViewModelDataStateKey
                get() = dataStateKey

            override val flow: Flow<DataResponse<T>>
                get() = flow

            override val isRefreshing: Boolean
                get() = refresh

            override suspend fun onStatesChange(dataStates: ViewModelDataStates) =
                onDataStatesChange(dataStates)
        }.run { this@AppViewModel.execute() }

    // Works like the single-flow variant, but for a set of flows whose responses reach transform
    // together as arrays.
    suspend fun <T, S> executeUseCase(
        refresh: Boolean,
        dataStateKey: ViewModelDataStateKey,
        onDataStatesChange: suspend (ViewModelDataStates) -> Unit,
        flows: Set<Flow<DataResponse<T>>>,
        transform: (Flow<Array<DataResponse<T>>>) -> Flow<S>
    ): CollectableFlow<S> =
        object : MultipleUseCaseExecutor<T, S>() {

            override fun doTransform(flow: Flow<Array<out DataResponse<T>>>): Flow<S> {
                // The executor supplies Array<out DataResponse<T>>, and this unchecked cast fits
                // it to the invariant type the caller's transform expects.
                @Suppress("UNCHECKED_CAST")
                return transform(flow as Flow<Array<DataResponse<T>>>)
            }

            override val dataStateKey: ViewModelDataStateKey
                get() = dataStateKey

            override val flows: Set<Flow<DataResponse<T>>>
                get() = flows

            override val isRefreshing: Boolean get() = refresh

            override suspend fun onStatesChange(dataStates: ViewModelDataStates) =
                onDataStatesChange(dataStates)
        }.run { this@AppViewModel.execute() }

    /**
     * Find a [ViewModelDataState] by its [ViewModelDataStateKey].
     */
    override suspend fun getDataState(key: ViewModelDataStateKey): ViewModelDataState? =
        stateMutex.withLock {
            viewModelState.value.dataStates.getOrNull(key)
        }

    /**
     * Store a [ViewModelDataState] under its [ViewModelDataStateKey].
     */
    override suspend fun setDataState(
        key: ViewModelDataStateKey,
        dataState: ViewModelDataState
    ): ViewModelDataStates =
        stateMutex.withLock {
            // When set returns null, the current dataStates are returned instead, so callers
            // always get a non-null ViewModelDataStates.
            viewModelState.value.dataStates.set(key, dataState) ?: viewModelState.value.dataStates
        }

    override suspend fun updateDataStatesWith(
        key: ViewModelDataStateKey,
        transform: (ViewModelDataState.Single) -> ViewModelDataState.Single,
        block: suspend (ViewModelDataStates) -> Unit
    ) {
        stateMutex.withLock {
            val dataStates = viewModelState.value.dataStates.updateWith(key, transform)
            // block runs while stateMutex is still held, and a kotlinx Mutex is not reentrant, so
            // block must not call getDataState, setDataState or updateDataStatesWith, or it will
            // wait forever.
            block(dataStates)
        }
    }

    /**
     * Return the latest [uiState] updated every time when the
     * specific part of the [viewModelState] it updated.
     */
    @Suppress("UNCHECKED_CAST")
    override val uiState: StateFlow<S> by lazy {
        // Starts collecting eagerly on first access, and is seeded from the current state so
        // uiState holds a value before the first emission.
        viewModelState.asStateFlow()
            .map { it.toUiState() as S }
            .stateIn(viewModelScope, SharingStarted.Eagerly, viewModelState.value.toUiState() as S)
    }

    /**
     * Provides the current value of the [viewModelState].
     */
    @VisibleForTesting
    val viewModelStateValue: () -> VMS
        get() = viewModelStateProvider

    /**
     * Return the latest [uiEvents] updater same as [MVI.uiState] but only emit in the
     * correspondant case when concrete operations handlers used inside the [MVI]s functions
     * that send data to the channel [uiEventChannel].
     */
    override val uiEvents: Flow<E>
        get() = uiEventChannel.receiveAsFlow()

    /**
     * Closes the channels [uiEventChannel] and [intentChannel] before the ViewModel is cleared.
     */
    override fun onCleared() {
        // Closing ends the intent loop and the uiEvents flow, and any later send to these channels
        // throws.
        uiEventChannel.close()
        intentChannel.close()
        super.onCleared()
    }

    /**
     * Launches an internal coroutine collecting the [intentChannel] and passing every
     * intent to [intentHandler].
     */
    @Suppress("LeakingThis")
    @CallSuper
    override fun onInitialize() {
        launchOnIO {
            // Intents are handled one at a time, and the next is not received until intentHandler
            // returns. The loop ends when onCleared closes the channel.
            for (intent in intentChannel) {
                intentHandler(intent)
            }
        }
    }

    /**
     * Send intent item to the [intentChannel] to be handled by [intentHandler].
     */
    override fun sendIntent(intent: I) {
        // The channel is unbounded, so trySend returns at once and keeps the order of the intents.
        intentChannel.trySend(intent)
    }

    /**
     * Sends the UI Event item through the [uiEventChannel] in order to be read in the UI
     * as a side effect of the states updates.
     */
    fun sendUiEvent(event: E) {
        launchOnIO {
            uiEventChannel.send(event)
        }
    }

    /**
     * Allow you to modify the latest state emmited from this ViewModel method executed in
     * the same thread, only if [Constants.isRunningTest] is `true`.
     */
    @VisibleForTesting
    @Throws(IllegalAccessException::class, InterruptedException::class)
    fun updateViewModelState(state: (VMS) -> VMS) {
        if (!Constants.isRunningTest) {
            throw IllegalAccessException("This method only can be use in tests")
        }
        return runBlocking {
            // This takes the same mutex as the data state accessors, so a test update never
            // interleaves with them. runBlocking blocks the calling thread until the update is
            // done.
            stateMutex.withLock {
                viewModelState.value = state(viewModelState.value)
            }
        }
    }
}
