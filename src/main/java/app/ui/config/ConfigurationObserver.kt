/*
 * Starts two child coroutines in the receiver scope, one collecting language changes and one
 * collecting theme changes, so both listen at the same time and end when that scope is cancelled.
 */
package app.ui.config

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.State
import com.lorneza.sdk.core.ui.util.ConfigurationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.ConfigurationObserver(
    configuration: ConfigurationState,
    context: Context,
    onConfigChanged: State<(Configuration) -> Unit>
) {
    launch {
        LanguageChangeCollector(configuration, context, onConfigChanged)
    }
    launch {
        ThemeChangeCollector(configuration)
    }
}
