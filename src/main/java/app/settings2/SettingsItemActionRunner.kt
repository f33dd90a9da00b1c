/*
 * Calls a wrapped settings item's suspend action when invoked inside a CoroutineScope.
 */
package app.settings2

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsItem
import kotlinx.coroutines.CoroutineScope

class SettingsItemActionRunner(private val item: SettingsItem) {

    suspend operator fun CoroutineScope.invoke() {
        item.action()
    }
}
