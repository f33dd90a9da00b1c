package language

import com.dalnoren.mcclient.MyMadrid.shared.extension.toLanguageString
import com.dalnoren.mcclient.MyMadrid.ui.extension.saveLanguage
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language.LanguageViewModel
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.ui.events.model.LanguageChangedEvent
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic

/**
 * Dispatches a [LanguageChangedEvent] for the selected language, saves it to the preferences
 * and updates the Oblazo language topic subscription.
 *
 * @param language The newly selected [Language].
 */
internal suspend fun LanguageViewModel.saveLanguageChange(
    language: Language
) {
    // Language currently held by the configuration state
    val previousLanguage = localConfigurationStateStatic.language.toLanguageString()
    // The previous value is read before dispatching and saving, so the topic swap below receives
    // the old language. Choosing the current language again still runs every step.
    val currentLanguage = language.toLanguageString()

    // Dispatch the language change event in a background coroutine
    dispatchEvent(LanguageChangedEvent(language))

    // Save language to persistent storage
    preferences.saveLanguage(language)

    // Update the language topic subscription from the previous language to the new one
    oblazoHandler.subscribeToLanguageTopic(previousLanguage, currentLanguage)
}
