/*
 * Subscribes to language-change events on the shared EventBus and hands each event's language,
 * together with the same configuration, context and callback holder, to LanguageChangeHandler.
 */
package app.ui.config

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.State
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.events.model.LanguageChangedEvent
import com.lorneza.sdk.core.ui.util.ConfigurationState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.LanguageChangeCollector(
    configuration: ConfigurationState,
    context: Context,
    onConfigChanged: State<(Configuration) -> Unit>
) {
    // configuration.language is read once, at subscription, and passed to on beside the event
    // type.
    EventBus.instance.on(LanguageChangedEvent::class, configuration.language) { language ->
        LanguageChangeHandler(language, configuration, context, onConfigChanged)
    }
}
