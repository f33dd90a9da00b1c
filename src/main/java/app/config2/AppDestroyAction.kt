/*
 * Wraps one provider's onDestroy call as a no-argument function chosen by kind: 0 is the remote
 * provider, 1 the site-list provider, and any other value the emulator provider.
 */
package app.config2

import com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.shared.provider.SiteListConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.ui.App

internal class AppDestroyAction(private val app: App, private val kind: Int): () -> Unit {

    override fun invoke() {
        when(this.kind) {
            0 -> this.app.remoteConfigurationProvider.onDestroy()
            // The result of get() is cast, so a different runtime type throws ClassCastException.
            1 -> (this.app.siteListConfigurationProvider.get() as SiteListConfigurationProvider).onDestroy()
            else -> (this.app.emulatorConfigurationProvider.get() as EmulatorConfigurationProvider).onDestroy()
        }
    }
}
