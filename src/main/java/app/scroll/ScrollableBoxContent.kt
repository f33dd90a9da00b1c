/*
 * Shows vertically scrollable content sized to the viewport, can add a background filler box, and
 * passes the shadow gradient a visibility flag tied to backward scroll.
 */
package app.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.ui.component.shadow.ShadowGradient

@Composable
fun BoxWithConstraintsScope.ScrollableBoxContent(
    containerModifier: Modifier,
    scrollState: ScrollState,
    layoutContent: @Composable BoxScope.(Dp, Dp) -> Unit,
    backgroundColor: Color,
    isHidden: MutableState<Boolean>
) {
    Box(
        modifier = containerModifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        // maxWidth and maxHeight come from the enclosing BoxWithConstraintsScope, so they give the
        // viewport size rather than the scrolled content size.
        val (width, height) = maxWidth to maxHeight
        layoutContent(width, height)
        // The filler is at least viewport-sized and stacks over the content in the same Box,
        // painting it with backgroundColor.
        if (!isHidden.value) {
            Box(
                modifier = Modifier
                    .widthIn(min = width)
                    .heightIn(min = height)
                    .background(color = backgroundColor)
            )
        }
    }

    // canScrollBackward turns true once the scroll offset is above zero, so the visibility flag
    // stays false at the top.
    ShadowGradient(
        isVisible = scrollState.canScrollBackward,
        topShadow = true,
    )
}
