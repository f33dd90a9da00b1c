/*
 * Holds the eight arguments of a Tab call in fields, so that call can be run again as a composable
 * no-argument function. invoke passes them through unchanged.
 */
package app.navigation.restart

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.Tab

class CustomTabItemLambda(
    val selected: Boolean,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val interactionSource: MutableInteractionSource,
    val backgroundColor: Color,
    val contentColor: Color,
    val content: @Composable RowScope.() -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Positional call, so field order must match Tab's parameters. content keeps its RowScope
        // receiver, so Tab decides which row scope runs it.
        Tab(
            selected,
            onClick,
            modifier,
            enabled,
            interactionSource,
            backgroundColor,
            contentColor,
            content,
        )
    }
}
