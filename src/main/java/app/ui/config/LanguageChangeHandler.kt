/*
 * Applies a new language: stores it in the configuration state, publishes that state, moves both
 * the application context and the given context to the language's locale, and passes the given
 * context's resulting Configuration to the current callback.
 */
package app.ui.config

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.State
import com.dalnoren.mcclient.MyMadrid.ui.extension.updateLocaleConfig
import com.lorneza.sdk.core.shared.extension.toLocale
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.ui.util.ConfigurationState
import com.lorneza.sdk.core.ui.util.setLocalConfigurationStateStatic

internal fun LanguageChangeHandler(
    language: Language,
    configuration: ConfigurationState,
    context: Context,
    onConfigChanged: State<(Configuration) -> Unit>
) {
    configuration.apply { this.language = language }
    configuration.setLocalConfigurationStateStatic()
    context.applicationContext.updateLocaleConfig(language.toLocale())
    val localizedConfiguration = context.updateLocaleConfig(language.toLocale())
    // Reading value at call time uses whichever callback the State holds now.
    onConfigChanged.value.invoke(localizedConfiguration)
}
