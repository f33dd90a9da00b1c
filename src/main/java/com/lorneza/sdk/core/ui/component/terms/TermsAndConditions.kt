package com.lorneza.sdk.core.ui.component.terms

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import androidx.compose.foundation.layout.padding
import com.lorneza.sdk.core.ui.component.nativeHtml.HtmlView
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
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
    // The sheet's content is the terms rendered by HtmlView, rebuilt when the elements change. The
    // modifier is applied to the content, not to the wrapper.
    BottomSheetWrapper(
        keys = arrayOf(content),
        bottomSheetState = bottomSheetState,
        overlayExecutor = overlayExecutor,
        onLoadProperties = {
            BottomSheetProperties(
                content = { paddingValues ->
                    HtmlView(modifier = modifier.padding(paddingValues), list = content)
                }
            )
        }
    )
}
