package com.lorneza.sdk.core.ui.events.model

import com.lorneza.sdk.core.shared.model.Language

/**
 * Event indicating that the language has changed.
 *
 * @param language The new language.
 */
class LanguageChangedEvent(
   language: Language,
): AppEvent<Language>(language, true)
