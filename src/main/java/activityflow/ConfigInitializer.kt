/*
 * Waits for the first non-null remote configuration, then configures the activity and starts the
 * emulator configuration fetch.
 */
package activityflow

import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class ConfigInitializer(private val activity: MainActivity) {
    private val remoteConfigurationProvider get() = activity.remoteConfigurationProvider
    private val emulatorConfigurationProvider get() = activity.emulatorConfigurationProvider

    suspend fun initialize() {
        // Waits for the first non-null remote configuration before configuring.
        remoteConfigurationProvider.get().remoteConfigAsFlow.filterNotNull().first()
        activity.configureOblazo()
        // When this kind 1 action is invoked, it posts DeferredMainTask kind 0 to the UI thread.
        emulatorConfigurationProvider.get().fetch(MainActivityAction(activity, 1))
    }
}
