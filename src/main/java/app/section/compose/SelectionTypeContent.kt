/*
 * Chooses the control for one section item by its selection type: a chip, a switch row or a check
 * row. Each control gets the caller's modifier and the item's title. Its click handler is a
 * SectionItemSelectAction, so each control reports a click by calling onSelect with the opposite
 * of isSelected, not by changing state itself.
 */
package app.section.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.checkRow.CheckRowItem
import com.dalnoren.mcclient.MyMadrid.ui.component.chip.CustomChip
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SelectionType
import com.dalnoren.mcclient.MyMadrid.ui.component.switch_.SwitchRowItem
import com.lorneza.sdk.core.shared.model.asString
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

class SelectionTypeContent(
    val item: SectionItemData.Single,
    val modifier: Modifier,
    val highlighted: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (item.type) {
            // iconUrl is null when the item has no icon.
            SelectionType.CHIP -> CustomChip(
                modifier = modifier,
                text = item.title.asString(),
                selected = item.isSelected,
                enabled = item.isEnabled,
                iconUrl = item.icon?.asString(),
                onClick = SectionItemSelectAction(item, 0),
            )
            // When highlighted, the switch uses the label color and the smaller textXSmall style;
            // otherwise it uses the title color and textSmall.
            SelectionType.SWITCH -> {
                val color = if (highlighted) CibelesTheme.colors.label
                else CibelesTheme.colors.title
                SwitchRowItem(
                    modifier = modifier,
                    title = item.title,
                    color = color,
                    textStyle = if (highlighted) CibelesTheme.typography.textXSmall
                    else CibelesTheme.typography.textSmall,
                    enabled = item.isEnabled,
                    checked = item.isSelected,
                    onClick = SectionItemSelectAction(item, 1),
                )
            }
            // The check row receives isEnabled as checked and isSelected as variant, and takes its
            // horizontal padding from the paddingL dimension resource.
            SelectionType.CHECK -> CheckRowItem(
                modifier = modifier,
                title = item.title.asString(),
                checked = item.isEnabled,
                variant = item.isSelected,
                onClick = SectionItemSelectAction(item, 2),
                padding = PaddingValues(horizontal = dimensionResource(R.dimen.paddingL)),
                additionalIcon = item.icon?.asString()
            )
        }
    }
}
