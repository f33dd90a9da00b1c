/*
 * Wraps one call to CustomTab as an object that implements a composable no-argument function, so
 * the call can be run again later with the same eleven arguments. Every argument is kept in a
 * read-only field. invoke only forwards the fields and computes nothing.
 */
package app.navigation.restart

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.CustomTab
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabBarData
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabData

class CustomTabContentLambda(
    val customTabBarData: CustomTabBarData,
    val customTabData: CustomTabData,
    val selected: Boolean,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val labelContent: @Composable () -> Unit,
    val iconContent: @Composable () -> Unit,
    val interactionSource: MutableInteractionSource,
    val backgroundColor: Color,
    val contentColor: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are positional, so field order must match CustomTab's parameter order.
        // Swapping fields of the same type, such as backgroundColor and contentColor, would still
        // compile but would pass the colours to the wrong parameters.
        CustomTab(
            customTabBarData,
            customTabData,
            selected,
            onClick,
            modifier,
            enabled,
            labelContent,
            iconContent,
            interactionSource,
            backgroundColor,
            contentColor,
        )
    }
}
