/*
 * Stores the new theme in the configuration state, then publishes that state with
 * setLocalConfigurationStateStatic.
 */
package app.ui.config

import com.lorneza.sdk.core.shared.model.Theme
import com.lorneza.sdk.core.ui.util.ConfigurationState
import com.lorneza.sdk.core.ui.util.setLocalConfigurationStateStatic

internal fun ThemeChangeHandler(theme: Theme, configuration: ConfigurationState) {
    configuration.apply { this.theme = theme }
    configuration.setLocalConfigurationStateStatic()
}
