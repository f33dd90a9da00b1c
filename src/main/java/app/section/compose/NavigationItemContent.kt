/*
 * Packs the arguments of one of two composable calls into one object that can itself be run as a
 * composable lambda. Each public constructor fixes typeIndex and stores its arguments in untyped
 * shared fields. invoke then casts those fields back to the types that constructor took and
 * forwards them.
 */
package app.section.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.component.section.renderSingleGroup
import com.dalnoren.mcclient.MyMadrid.ui.navigation.component.custom.CustomBottomNavigationItem
import com.dalnoren.mcclient.MyMadrid.ui.navigation.model.BottomNavItem
import com.lorneza.sdk.core.shared.model.UiText
import kotlinx.collections.immutable.ImmutableList

// typeIndex 0 renders a section group, any other value a bottom navigation item
class NavigationItemContent private constructor(
    val typeIndex: Int,
    val selected: Boolean,
    val scopeOrTitle: Any?,
    val item: Any?,
    val contentOrItems: Any?,
    val callback: Function<*>?
) : @Composable () -> Unit {

    /**
     * Stores the scope in scopeOrTitle and the content lambda in contentOrItems, tagged 1, so
     * invoke takes the navigation branch.
     */
    constructor(
        scope: RowScope,
        item: BottomNavItem,
        selected: Boolean,
        content: @Composable (Boolean) -> Unit,
        onClick: () -> Unit
    ) : this(1, selected, scope, item, content, onClick)

    constructor(
        selected: Boolean,
        title: UiText?,
        item: SectionItemData.Single?,
        items: ImmutableList<SectionItemData.Single>,
        onSelect: ((Boolean) -> Unit)?
    ) : this(0, selected, title, item, items, onSelect)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        when (typeIndex) {
            // The unchecked casts match because the private primary constructor is reachable only
            // through the two typed constructors, each pairing its typeIndex with these field
            // types.
            0 -> renderSingleGroup(selected, scopeOrTitle as UiText?, item as SectionItemData.Single?, contentOrItems as ImmutableList<SectionItemData.Single>, callback as ((Boolean) -> Unit)?)
            else -> (scopeOrTitle as RowScope)
                .CustomBottomNavigationItem(item as BottomNavItem, selected, contentOrItems as @Composable (Boolean) -> Unit, callback as () -> Unit)
        }
    }
}
