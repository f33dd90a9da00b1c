/*
 * Click handler that asks a section item to toggle: it passes the negation of isSelected to
 * onSelect, and does nothing when onSelect is null.
 */
package app.section.compose

import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData

class SectionItemSelectAction(
    val item: SectionItemData.Single,
    val typeIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (typeIndex) {
            0 -> item.onSelect?.invoke(item.isSelected.not())
            1 -> item.onSelect?.invoke(item.isSelected.not())
            else -> item.onSelect?.invoke(item.isSelected.not())
        }
    }
}
