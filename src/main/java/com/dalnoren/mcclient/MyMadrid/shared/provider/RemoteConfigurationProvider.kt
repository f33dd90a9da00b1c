/*
 * Loads the remote configuration on the IO dispatcher and exposes the last valid one as a
 * read-only StateFlow for observers, and as a null check through isActive. fetch launches a
 * coroutine in the provider's scope and collects the use case's result stream, filtering successes
 * before storing them and reporting through the callback. The provider registers itself as the
 * static instance on construction. onDestroy cancels the shared job, after which coroutines
 * launched by fetch no longer run, and clears the instance so getInstance throws.
 */
package com.dalnoren.mcclient.MyMadrid.shared.provider

import com.dalnoren.mcclient.MyMadrid.domain.usecase.configuration.GetRemoteConfigurationUseCase
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.lorneza.sdk.core.di.qualifiers.IODispatcher
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.UninitializedPropertyAccessException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Singleton
class RemoteConfigurationProvider @Inject constructor(
    @IODispatcher private val ioDispatcher: CoroutineDispatcher,
    private val remoteConfigurationUseCase: GetRemoteConfigurationUseCase
): CoroutineScope {

    private val job = Job()
    /**
     * The context is rebuilt on each read but always pairs the dispatcher with the same job, so
     * the single cancel in onDestroy stops every fetch started here.
     */
    override val coroutineContext: CoroutineContext get() = ioDispatcher + job

    /**
     * Starts as null and only ever holds a configuration with env and configuration set, so
     * isActive means a usable configuration arrived.
     */
    private val remoteConfigurationState = MutableStateFlow<RemoteConfiguration?>(null)
    private val remoteConfigurationFlow: StateFlow<RemoteConfiguration?> = remoteConfigurationState.asStateFlow()

    init {
        instance = this
    }

    /**
     * onCompleted is not called for every emission. A success missing env or
     * configuration is neither stored nor reported. A failure reports
     * RemoteConfiguration(null, null) only while nothing valid is stored.
     */
    fun fetch(onCompleted: (RemoteConfiguration) -> Unit) {
        launch {
            remoteConfigurationUseCase()
                .collect {
                    it.onSuccess {
                        // An empty env string counts as missing, like null: a success with env ""
                        // is dropped without a callback.
                        if (!it.env.isNullOrEmpty() && it.configuration != null) {
                            remoteConfigurationState.value = it
                            onCompleted(it)
                        }
                    }
                    it.onFailure {
                        if (remoteConfigurationState.value == null) {
                            onCompleted(RemoteConfiguration(null, null))
                        }
                    }
                    it.onLoading {
                        // Do nothing
                    }
                }
        }
    }

    /**
     * Read-only view of the same state, so collectors see each stored configuration but cannot set
     * it.
     */
    val remoteConfigAsFlow: StateFlow<RemoteConfiguration?> get() = remoteConfigurationFlow

    fun isActive() = remoteConfigurationFlow.value != null

    fun onDestroy() {
        job.cancel()
        instance = null
    }

    companion object {
        private var instance: RemoteConfigurationProvider? = null

        fun getInstance() = instance ?: throw UninitializedPropertyAccessException(
            "Instance must be initialize before"
        )
    }
}
