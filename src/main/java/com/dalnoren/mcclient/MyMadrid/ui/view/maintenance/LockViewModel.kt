/*
 * Chooses a lock screen from the remote configuration: maintenance when its maintenance flag is
 * enabled, otherwise update. getData reads the configuration and publishes the type, plus the
 * reason for maintenance only, through read-only state flows, and onInitialize runs it once
 * without refresh. The update button dispatches a store action with a fixed package name and
 * identifier.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.maintenance

import androidx.lifecycle.SavedStateHandle
import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.ui.action.model.AppStoreEventAction
import com.lorneza.sdk.core.ui.base.BaseViewModel
import com.lorneza.sdk.core.ui.base.showErrorToast
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class LockViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    private val remoteConfigurationProvider: dagger.Lazy<RemoteConfigurationProvider>
) : BaseViewModel() {

    private val mutableType            = MutableStateFlow<LockScreenType?>(null)
    private val mutableReason          = MutableStateFlow<String?>(null)

    val type: StateFlow<LockScreenType?>         = mutableType.asStateFlow()
    val reason: StateFlow<String?>         = mutableReason.asStateFlow()
    /**
     * Read afresh on each use, so every getData call, refreshes included, sees the current
     * configuration.
     */
    private val remoteConfiguration
        get() = remoteConfigurationProvider.get().remoteConfigAsFlow.value

    override fun onInitialize() {
        getData(false)
    }

    override fun getData(isRefresh: Boolean) {
        super.getData(isRefresh)
        val remoteConfiguration = remoteConfiguration
        // A missing configuration, maintenance section or flag counts as disabled, so the screen
        // falls back to UPDATE.
        val isEnabledMaintenance = remoteConfiguration?.configuration?.maintenance?.enabled ?: false
        val maintenanceReason: String? = remoteConfiguration?.configuration?.maintenance?.reason

        val type = if (isEnabledMaintenance) LockScreenType.MAINTENANCE else LockScreenType.UPDATE
        mutableType.value = type
        // Cleared for UPDATE so a maintenance reason from an earlier call does not remain after a
        // refresh.
        mutableReason.value = if (isEnabledMaintenance) maintenanceReason else null
    }

    /**
     * Dispatches an action to open the app's store page
     */
    fun onUpdateButtonClick() {
        intentActionDispatcher.get().dispatch(AppStoreEventAction(
            "com.dalnoren.mcclient.MyMadrid",
            "C102163903"
        ))
    }

    /**
     * Returns the Job from showErrorToast, so callers can cancel or join it.
     */
    fun showAppUpdateFailedToast(): Job = showErrorToast("app_update_failed", 2131951756)

}
