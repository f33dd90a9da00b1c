package language

import com.dalnoren.mcclient.MyMadrid.ui.extension.radioEvent
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioEvent
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language.LanguageViewModel
import com.lorneza.sdk.core.shared.model.Language

/**
 * Factory function that returns a lambda which handles the results
 * passed back from preconditions and operations within the language screen dialog.
 *
 * @param option Selects the handler: 0 switches to English and 1 to Spanish when the result is true,
 * 2 shows an error message for a failure, any other value runs the given dismiss action and
 * dismisses the radio.
 * @return A handler lambda for the result.
 */
internal fun LanguageViewModel.getActionFunction(
    option: Int
): (Any?) -> Unit = { result: Any? ->
    when (option) {
        0 -> {
            // The result must be a Boolean: a null or other type makes this cast throw. False
            // leaves the language unchanged.
            if (result as Boolean) {
                changeLanguage(Language.ENGLISH)
            }
        }
        1 -> {
            if (result as Boolean) {
                changeLanguage(Language.SPANISH)
            }
        }
        2 -> showErrorMsg()
        else -> {
            // The result must be a no-argument function; it runs first, then the dismiss event is
            // posted.
            @Suppress("UNCHECKED_CAST")
            val action = result as () -> Unit
            action()
            // Launched on IO without waiting, so this handler returns before the dismiss event is
            // delivered.
            launchOnIO { eventBus.radioEvent(RadioEvent.Dismiss) }
        }
    }
}
