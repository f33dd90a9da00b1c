/*
 * Lays out three composable slots in a vertically centered row: fixed-size start and end boxes
 * inset by toLeftToRight, and a center box between them, each centering its content. The object is
 * itself composable content, so it can stand wherever a () -> Unit composable is expected.
 */
package app.compose.scopes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

class ComposableContentWrapper(
    val toLeftToRight: Dp,
    val startComposableContent: @Composable (() -> Unit),
    val centerComposableContent: @Composable (() -> Unit),
    val endComposableContent: @Composable (() -> Unit),
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke(): Unit =
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Padding is applied before size, so the inset is added outside the fixed box instead
            // of shrinking it.
            Box(
                modifier = Modifier
                    .padding(start = toLeftToRight)
                    .size(dimensionResource(2131166288)),
                contentAlignment = Alignment.Center,
            ) {
                startComposableContent.invoke()
            }
            // Weight gives the center box all the width the two side boxes leave.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                centerComposableContent.invoke()
            }
            Box(
                modifier = Modifier
                    .padding(end = toLeftToRight)
                    .size(dimensionResource(2131166288)),
                contentAlignment = Alignment.Center,
            ) {
                endComposableContent.invoke()
            }
        }
}
