package com.dalnoren.mcclient.MyMadrid.ui.view.maintenance

import androidx.lifecycle.SavedStateHandle
import com.dalnoren.mcclient.MyMadrid.data.mapper.RemoteConfigurationEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration.RemoteConfigurationApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.RemoteConfigurationApiEntityMapper
import com.dalnoren.mcclient.MyMadrid.di.NetworkModule
import com.dalnoren.mcclient.MyMadrid.domain.repository.RemoteConfigurationRepository
import com.dalnoren.mcclient.MyMadrid.domain.usecase.configuration.GetRemoteConfigurationUseCase
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.MaintenanceRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.VersionRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.ui.util.isAppVersionValid
import com.lorneza.sdk.core.shared.model.DataResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lock screen shows maintenance (with its reason) or the forced update, as the remote configuration says. */
@RunWith(RobolectricTestRunner::class)
class LockViewModelTest {

    private fun lockFor(configuration: VersionRemoteConfiguration): LockViewModel {
        val repository = object : RemoteConfigurationRepository {
            override fun getConfiguration() =
                flowOf(DataResponse.getDefaultForTest(RemoteConfiguration("pro", configuration)))
        }
        val provider = RemoteConfigurationProvider(Dispatchers.Unconfined, GetRemoteConfigurationUseCase(repository))
        val fetched = CompletableDeferred<Unit>()
        provider.fetch { fetched.complete(Unit) }
        runBlocking { fetched.await() }
        return LockViewModel(SavedStateHandle()) { provider }.apply { getData(false) }
    }

    @Test
    fun maintenanceShowsItsReasonAndOtherwiseTheUpdateIsAsked() {
        val maintenance = lockFor(VersionRemoteConfiguration(maintenance = MaintenanceRemoteConfiguration(true, "Works")))
        assertEquals(LockScreenType.MAINTENANCE, maintenance.type.value)
        assertEquals("Works", maintenance.reason.value)

        val update = lockFor(VersionRemoteConfiguration(minVersion = "99.0", maintenance = MaintenanceRemoteConfiguration(false, "Old")))
        assertEquals(LockScreenType.UPDATE, update.type.value)
        assertNull(update.reason.value)
        // The splash sends this app (10.1.7) here when the minimum is newer in any segment.
        assertFalse(isAppVersionValid("10.1.10"))
    }

    @Test
    fun aServedMaintenanceWithoutAReasonStillLocksForMaintenance() {
        val json = """{"env":"pro","configuration":{"minVersion":"10.0","maintenance":{"enabled":true}}}"""
        val response = NetworkModule.provideJson().decodeFromString<RemoteConfigurationApiEntityResponse>(json)
        val configuration = RemoteConfigurationEntityMapper().mapFrom(RemoteConfigurationApiEntityMapper().mapFrom(response))

        val maintenance = lockFor(configuration.configuration!!)
        assertEquals(LockScreenType.MAINTENANCE, maintenance.type.value)
        assertNull(maintenance.reason.value)
    }
}
