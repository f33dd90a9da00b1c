/*
 * Defers a call to one of two layouts that take the same inputs: the icon and label slot lambdas,
 * a height and the changed flags. themeVariant 0 calls IconLabelLayout, and every other value
 * calls CustomBottomNavigation.
 */
package app.ui.modal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.dalnoren.mcclient.MyMadrid.ui.component.button.ContentPadding
import com.dalnoren.mcclient.MyMadrid.ui.component.button.IconLabelLayout
import com.dalnoren.mcclient.MyMadrid.ui.navigation.component.custom.CustomBottomNavigation
import com.dalnoren.mcclient.MyMadrid.ui.navigation.component.custom.NavigationSpec

/**
 * Recomposes the icon and label layout of the label button ([themeVariant] 0)
 * or of the custom bottom navigation (any other [themeVariant]).
 */
internal class IconLabelContentLambda(
    private val icon: (Composer, Int) -> Unit,
    private val label: (Composer, Int) -> Unit,
    private val height: Float,
    private val changed: Int,
    private val themeVariant: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, recomposeFlags: Int) {
        val h = height
        val labelSlot = label
        val flags = changed
        val iconSlot = icon
        // Both branches pass identical arguments, with bit 0 of changed set as the Compose force
        // flag before updateChangedFlags; only the target composable differs.
        when (themeVariant) {
            0 -> {
                val spacing = ContentPadding
                IconLabelLayout(iconSlot, labelSlot, h, composer, updateChangedFlags(flags or 1))
            }
            else -> {
                val spec = NavigationSpec
                CustomBottomNavigation(iconSlot, labelSlot, h, composer, updateChangedFlags(flags or 1))
            }
        }
    }
}
