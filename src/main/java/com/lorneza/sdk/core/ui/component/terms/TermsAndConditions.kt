package com.lorneza.sdk.core.ui.component.terms

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetWrapper
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor

import kotlinx.collections.immutable.ImmutableList

import org.jsoup.nodes.Element

/**
 * BottomSheet Content to show Terms of use
 * @modifier Modifier
 * @bottomSheetState Bottom Sheet Configuration
 * @content List of Elements parsed from Jsoup library
 */
@Composable
fun TermsAndConditions(
    modifier: Modifier = Modifier,
    bottomSheetState: BottomSheetState,
    overlayExecutor: OverlayExecutor,
    content: ImmutableList<Element>,
) {
    // The inner sheet's dismiss goes through bottomSheetState::onDismiss, so closing from the
    // content and closing through the wrapper act on the same state. The modifier is applied to
    // the content, not to the wrapper.
    BottomSheetWrapper(
        bottomSheetState = bottomSheetState,
        overlayExecutor = overlayExecutor,
        content = {
            TermsAndConditionsBottomSheet(
                modifier = modifier,
                content = content,
                onDismiss = bottomSheetState::onDismiss,
            )
        }
    )
}
