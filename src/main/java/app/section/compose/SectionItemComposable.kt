/*
 * Wraps a section item and its modifier, selected and enabled flags as a composable lambda;
 * invoking it passes all four unchanged to renderSingleItem.
 */
package app.section.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.component.section.renderSingleItem

class SectionItemComposable(
    val modifier: Modifier,
    val item: SectionItemData.Single,
    val selected: Boolean,
    val enabled: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        renderSingleItem(modifier, item, selected, enabled)
    }
}
