/*
 * Captures the arguments for one SettingsScaffold call and emits it from invoke. This variant
 * carries listHeight and a nullable titleRes, has no empty content, and its header composable
 * receives a Modifier. The arguments are passed positionally in field order.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.SettingsScaffold

class SettingsScaffoldWithListContent(
    private val modifier: Modifier,
    private val listState: LazyListState,
    private val onBackClick: () -> Unit,
    private val headerHeight: Int,
    private val listHeight: Int,
    private val titleRes: Int?,
    private val scrollable: Boolean,
    private val headerContent: @Composable (Modifier) -> Unit,
    private val content: LazyListScope.() -> Unit
) {

    @Composable
    fun invoke() {
        // titleRes is forwarded as is, including null; headerHeight and listHeight are both Ints
        // and must stay in this order.
        SettingsScaffold(
            modifier,
            listState,
            onBackClick,
            headerHeight,
            listHeight,
            titleRes,
            scrollable,
            headerContent,
            content
        )
    }
}
