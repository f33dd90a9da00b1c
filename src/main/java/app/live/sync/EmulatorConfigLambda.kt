package app.live.sync

import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.EmulatorConfiguration
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager
import com.dalnoren.mcclient.MyMadrid.ui.util.isStg

/**
 * Releases the semaphore of the manager.
 */
fun LiveMatchesManager.releaseSemaphore() {
    semaphore.release()
}

/**
 * Emulator configuration of the provider, only when it is set and emulated
 */
fun LiveMatchesManager.loadEmulatorConfiguration(): EmulatorConfiguration? {
    // The provider is read on every call.
    val emulatorConfiguration = emulatorConfigurationProvider.get().emulatorConfiguration
    // A configuration with emulated false gives null, the same as no configuration.
    return if (emulatorConfiguration == null || !emulatorConfiguration.emulated) null else emulatorConfiguration
}

/**
 * Emulated mode is only active on staging with an emulated configuration
 */
fun LiveMatchesManager.isEmulated(): Boolean = isStg() && emulatorConfiguration?.emulated == true
