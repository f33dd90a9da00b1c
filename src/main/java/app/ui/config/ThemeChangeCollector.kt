/*
 * Subscribes to theme-change events on the shared EventBus and passes each theme with the
 * configuration to ThemeChangeHandler; unlike the language subscription, no current value is
 * passed.
 */
package app.ui.config

import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.events.model.ThemeChangedEvent
import com.lorneza.sdk.core.ui.util.ConfigurationState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.ThemeChangeCollector(configuration: ConfigurationState) {
    EventBus.instance.on(ThemeChangedEvent::class) { theme ->
        ThemeChangeHandler(theme, configuration)
    }
}
