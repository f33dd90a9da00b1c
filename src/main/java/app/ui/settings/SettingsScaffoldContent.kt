/*
 * Captures the arguments for one SettingsScaffold call and emits it from invoke. The arguments are
 * passed positionally, so the constructor's field order must match the scaffold parameters it
 * targets. This variant supplies emptyContent, which receives a Modifier.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.SettingsScaffold

class SettingsScaffoldContent(
    private val modifier: Modifier,
    private val listState: LazyListState,
    private val onBackClick: () -> Unit,
    private val headerHeight: Int,
    private val scrollable: Boolean,
    private val headerContent: @Composable () -> Unit,
    private val emptyContent: @Composable (Modifier) -> Unit,
    private val content: LazyListScope.() -> Unit
) {

    @Composable
    fun invoke() {
        // Positional call; headerContent and emptyContent are adjacent composable parameters, so
        // their order matters.
        SettingsScaffold(
            modifier,
            listState,
            onBackClick,
            headerHeight,
            scrollable,
            headerContent,
            emptyContent,
            content
        )
    }
}
