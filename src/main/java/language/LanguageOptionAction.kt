package language

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language.LanguageViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language.LanguageViewModelIntent
import com.lorneza.sdk.core.shared.model.Language

/**
 * Returns the action for the given [option]:
 *  - 0 sends a NavigateUp intent.
 *  - 1 invokes the radio precondition for Spanish with the Spanish result handler.
 *  - Any other value invokes the radio precondition for English with the English result handler.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun getActionForOption(
    option: Int, viewModel: LanguageViewModel,
): () -> Unit = {
    when (option) {
        // Option 0 only leaves the screen; the stored language is not touched.
        0 -> viewModel.sendIntent(LanguageViewModelIntent.NavigateUp)
        // Spanish pairs with handler 1 while English pairs with handler 0, so option numbers and
        // handler numbers differ and must stay matched this way.
        1 -> viewModel.radioPrecondition.invoke(Language.SPANISH, viewModel.getActionFunction(1))
        else -> viewModel.radioPrecondition.invoke(Language.ENGLISH, viewModel.getActionFunction(0))
    }
}
