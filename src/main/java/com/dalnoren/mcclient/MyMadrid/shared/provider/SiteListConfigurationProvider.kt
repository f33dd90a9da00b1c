/*
 * Loads the site list configuration on the IO dispatcher and publishes the latest successful value
 * through a StateFlow. fetch launches a coroutine in the provider's scope and collects the use
 * case's results. It stores every success without further checks and calls onCompleted on success
 * and on failure alike, so after a failed load callers carry on with the previous value or null.
 * Construction registers the static instance; onDestroy logs, cancels the shared job and clears
 * the instance, after which getInstance throws.
 */
package com.dalnoren.mcclient.MyMadrid.shared.provider

import com.dalnoren.mcclient.MyMadrid.domain.usecase.configuration.GetSiteListConfigurationUseCase
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.SiteListConfiguration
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
import timber.log.Timber

@Singleton
class SiteListConfigurationProvider @Inject constructor(
    @IODispatcher private val ioDispatcher: CoroutineDispatcher,
    private val siteListConfigurationUseCase: GetSiteListConfigurationUseCase
): CoroutineScope {

    private val job = Job()
    override val coroutineContext: CoroutineContext get() = ioDispatcher + job

    private val siteListConfigurationState = MutableStateFlow<SiteListConfiguration?>(null)
    private val siteListConfigurationFlow: StateFlow<SiteListConfiguration?> = siteListConfigurationState.asStateFlow()

    init {
        instance = this
    }

    fun fetch(onCompleted: () -> Unit) {
        launch {
            siteListConfigurationUseCase()
                .collect {
                    it.onSuccess {
                        // A later success replaces the stored value, and StateFlow collectors
                        // receive it unless it equals the current one.
                        siteListConfigurationState.value = it
                        onCompleted()
                    }.onFailure {
                        onCompleted()
                    }.onLoading {
                        // Do nothing
                    }
                }
        }
    }

    fun getSiteListConfigAsFlow() = siteListConfigurationFlow

    fun getSiteListConfiguration() = siteListConfigurationFlow.value

    /**
     * True once any success has been stored; a later failure never resets it to false.
     */
    fun isActive() = getSiteListConfiguration() != null

    fun onDestroy() {
        Timber.d("[SiteListConfigurationProvider] onDestroy")
        job.cancel()
        instance = null
    }

    companion object {
        private var instance: SiteListConfigurationProvider? = null

        fun getInstance() = instance ?: throw UninitializedPropertyAccessException(
            "Instance must be initialize before"
        )
    }
}
