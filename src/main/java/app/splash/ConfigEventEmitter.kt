/*
 * Reads theme and language from preferences, logs them, stores them as the static configuration
 * state, then announces each one on the event bus.
 */
package app.splash

import com.dalnoren.mcclient.MyMadrid.ui.extension.getLanguage
import com.dalnoren.mcclient.MyMadrid.ui.extension.getTheme
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModel
import com.lorneza.sdk.core.ui.events.model.LanguageChangedEvent
import com.lorneza.sdk.core.ui.events.model.ThemeChangedEvent
import com.lorneza.sdk.core.ui.util.ConfigurationState
import com.lorneza.sdk.core.ui.util.setLocalConfigurationStateStatic
import timber.log.Timber

internal suspend fun SplashViewModel.ConfigEventEmitter() = run {
    val appTheme = preferences.getTheme()
    val appLanguage = preferences.getLanguage()

    Timber.d("[SplashViewModel] setAppConfig: initial config values ($appTheme, $appLanguage)")
    // This is set before the dispatches below, so it already holds these values when the events
    // are sent.
    setLocalConfigurationStateStatic(ConfigurationState(appTheme, appLanguage))

    eventBus.dispatch(ThemeChangedEvent(appTheme))
    eventBus.dispatch(LanguageChangedEvent(appLanguage))
}
