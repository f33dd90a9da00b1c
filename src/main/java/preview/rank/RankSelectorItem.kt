/*
 * Draws a padded selector whose title comes from the sub-stage text and whose tap toggles the
 * bottom sheet between shown and hidden. A null subStage gives an empty title, and a null sheet
 * hides the arrow and makes taps do nothing.
 */
package preview.rank

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage
import com.dalnoren.mcclient.MyMadrid.ui.component.selector.Selector
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState

@Composable
internal fun RankSelectorItem(
    subStage: RankSubStage?,
    bottomSheetState: BottomSheetState?,
) {
    // The arrow appears only while the sheet is visible.
    Selector.Container(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.rank_title_card_horizontal_padding))
            .padding(bottom = dimensionResource(R.dimen.rank_mercado_subrankings_selector_bottom_margin)),
        title = subStage?.uiText?.asString() ?: "",
        includeArrow = bottomSheetState?.visible == true,
        onClick = remember(bottomSheetState) {
            {
                // Remembered per sheet instance; visible is read at tap time, so each tap flips
                // whatever state the sheet is in then.
                bottomSheetState?.let {
                    if (it.visible) {
                        it.hide()
                    } else {
                        it.show()
                    }
                }
            }
        }
    )
}
