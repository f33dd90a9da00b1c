/*
 * Builds the sheet's top bar: a navigation bar with the title, icon tint, root-view flag and back
 * and close callbacks, above a divider that animates in once the content has been scrolled away
 * from its top. bottomSheetTopBarContent wraps this in a lambda, so a caller fixes the callbacks
 * and scroll state once and supplies the properties each time the lambda is drawn.
 */
package app.bottomsheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.BottomSheetNavigationBar
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
internal fun BottomSheetTopBarContent(
    properties: BottomSheetProperties,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    scrollState: ScrollableState,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        BottomSheetNavigationBar(
            title = properties.title.asString(),
            color = properties.topBarIconTint
                ?: CibelesTheme.colors.titleLight,
            isRootView = properties.isRootView,
            onBackClick = onBackClick,
            onCloseClick = onCloseClick
        )
        // Hidden while the content sits at its top, and shown as soon as anything is scrolled
        // past.
        AnimatedVisibility(visible = scrollState.canScrollBackward) {
            DividerAnimatedContent()
        }
    }
}

/** The top bar as a crossfade's content: it draws the properties the crossfade hands it. */
fun bottomSheetTopBarContent(
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    scrollState: ScrollableState,
): @Composable (BottomSheetProperties) -> Unit =
    { properties -> BottomSheetTopBarContent(properties, onBackClick, onCloseClick, scrollState) }
