/*
 * On a language change, tells the view model the new language first and only then that its
 * configuration changed.
 */
package app.viewmodel.coroutines

import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.ui.base.BaseViewModel

class LanguageChangeCoroutine(
    private val viewModel: BaseViewModel,
) : suspend (Language) -> Unit {
    override suspend fun invoke(language: Language) {
        viewModel.onLanguageChanged(language)
        viewModel.onConfigChanged()
    }
}
