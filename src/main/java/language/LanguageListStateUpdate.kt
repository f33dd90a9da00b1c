package language

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.CheckIconItem
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language.LanguageViewModelState
import com.lorneza.sdk.core.shared.model.Language

/**
 * A state update that sets all [Language] entries, the given items and the selected index
 * of the language view model's state.
 *
 * @param languages The list of items to display in the language view.
 * @param selectedIndex The index of the selected language in the list.
 */
internal class LanguageListStateUpdate(
    val languages: List<CheckIconItem>,
    val selectedIndex: Int,
) : suspend (LanguageViewModelState) -> LanguageViewModelState {
    /**
     * languages is always set to every Language entry; the constructor's languages list goes to
     * items, and selectedIndex is expected to index into it.
     */
    override suspend operator fun invoke(
        state: LanguageViewModelState,
    ): LanguageViewModelState = state.copy(
        languages = Language.entries,
        items = languages,
        languageSelectedIndex = selectedIndex,
    )
}
