/*
 * Holds the arguments for renderChips so a chip list can be supplied as a composable lambda, with
 * modifier, flag and items passed through unchanged.
 */
package app.section.compose

import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.component.section.renderChips
import androidx.compose.runtime.Composable

class SectionListContent(
    val modifier: Modifier,
    val flag: Boolean,
    val items: List<SectionItemData.Single>,
    val typeIndex: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both branches make the same call, so typeIndex has no effect on what is drawn.
        when (typeIndex) {
            0 -> renderChips(modifier, flag, items)
            else -> renderChips(modifier, flag, items)
        }
    }
}
