/*
 * Reacts to a theme change only by calling onConfigChanged; the theme value itself is never passed
 * on.
 */
package app.viewmodel.coroutines

import com.lorneza.sdk.core.shared.model.Theme
import com.lorneza.sdk.core.ui.base.BaseViewModel

class ThemeChangeCoroutine(
    private val viewModel: BaseViewModel,
) : suspend (Theme) -> Unit {
    override suspend fun invoke(theme: Theme) {
        viewModel.onConfigChanged()
    }
}
