/*
 * Key for the language screen's set-language load state in its data states.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language

import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey

val setLanguageKey = ViewModelDataStateKey.Simple("setLanguage")
