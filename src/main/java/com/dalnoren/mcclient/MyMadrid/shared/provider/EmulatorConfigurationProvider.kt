/*
 * Fetches an emulator configuration on the IO dispatcher and keeps the latest successful result
 * for synchronous checks. fetch starts a coroutine in the provider's own scope and collects the
 * use case's result stream, storing each success; callers then read isActive and isEmulated. Each
 * constructed instance registers itself as the static instance, and onDestroy cancels its job and
 * clears that reference, so getInstance throws before construction or after destruction.
 */
package com.dalnoren.mcclient.MyMadrid.shared.provider

import com.dalnoren.mcclient.MyMadrid.domain.usecase.configuration.GetEmulatorConfigurationUseCase
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.EmulatorConfiguration
import com.dalnoren.mcclient.MyMadrid.ui.util.isStg
import com.lorneza.sdk.core.di.qualifiers.IODispatcher
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.UninitializedPropertyAccessException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Singleton
class EmulatorConfigurationProvider @Inject constructor(
    @IODispatcher private val ioDispatcher: CoroutineDispatcher,
    private val emulatorConfigurationUseCase: GetEmulatorConfigurationUseCase
): CoroutineScope {

    private val job = Job()
    override val coroutineContext: CoroutineContext get() = ioDispatcher + job

    var emulatorConfiguration: EmulatorConfiguration? = null
        private set

    init {
        instance = this
    }

    fun fetch(onCompleted: () -> Unit) {
        // When isStg() is false nothing is fetched: onCompleted runs at once on the caller's
        // thread and emulatorConfiguration stays null, so isActive and isEmulated both return
        // false.
        if (!isStg()) {
            onCompleted()
            return
        }
        launch {
            emulatorConfigurationUseCase()
                .collect {
                    it.onSuccess {
                        emulatorConfiguration = it
                        onCompleted()
                    }.onFailure {
                        onCompleted()
                    }.onLoading {}
                }
        }
    }

    fun isActive() = emulatorConfiguration != null

    fun isEmulated() = emulatorConfiguration?.emulated == true

    fun onDestroy() {
        job.cancel()
        instance = null
    }

    companion object {
        private var instance: EmulatorConfigurationProvider? = null

        fun getInstance() = instance ?: throw UninitializedPropertyAccessException(
            "Instance must be initialize before"
        )
    }
}
