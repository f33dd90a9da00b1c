/*
 * Assembles the sheet body by handing BottomSheetContent its background, top-bar flag, fixed
 * bottom content, height behaviour and three slots: an overlay, the action bar and the caller's
 * content. The caller's scrollState feeds the overlay, the action bar and the scrolling-up
 * detection, so their dividers and isScrollingUp all follow one scroll position. Being an
 * AnimatedVisibilityScope extension, it can only be called inside an animated visibility block.
 */
package app.bottomsheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.BottomSheetContent
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetContentBehavior
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
import com.lorneza.sdk.core.ui.extension.noRippleClickable
import com.lorneza.sdk.core.ui.extension.rememberIsScrollingUp
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
private fun AnimatedVisibilityScope.BottomSheetContentLayer(
    scrollState: ScrollableState,
    properties: BottomSheetProperties,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    val scrollableState = rememberScrollState()
    // Derived from the caller's scrollState and passed on as isScrollingUp.
    val isScrollingUp = scrollState.rememberIsScrollingUp()

    val modifier = Modifier.noRippleClickable()

    BottomSheetContent(
        modifier = modifier,
        backgroundColor = properties.backgroundColor ?: CibelesTheme.colors.primaryWhite,
        hasTopBar = properties.hasTopBar,
        fixedBottomContent = properties.fixedBottomContent,
        autoAdjustHeight = properties.contentBehavior == BottomSheetContentBehavior.WRAP_CONTENT,
        isScrollingUp = isScrollingUp,
        overlayContent = {
            match.scaffold.BottomSheetOverlayContent(
                properties = properties,
                scrollState = scrollState,
                onBackClick = onBackClick,
                onCloseClick = onCloseClick
            )
        },
        actionBarContent = {
            BottomSheetActionContent(
                properties = properties,
                scrollState = scrollState
            )
        },
        customContent = { properties.content() },
    )
}
