/*
 * Shows the empty-state view sized to fill the box height left below the measured top and bottom
 * sections.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier

import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.lorneza.sdk.core.ui.extension.pxToDp

@Composable
fun BoxEmptyContent(
    boxScope: BoxWithConstraintsScope,
    topHeightPx: MutableIntState,
    bottomHeightPx: MutableIntState,
    state: EmptyState
) {
    // Pixel heights are converted to dp before subtracting; e.g. a 600dp max height with heights
    // converting to 80dp and 40dp gives a 480dp minimum.
    val contentHeight = boxScope.run { maxHeight } - pxToDp(topHeightPx.intValue) - pxToDp(bottomHeightPx.intValue)
    EmptyContent(
        modifier = Modifier.heightIn(min = contentHeight),
        state = state
    )
}
