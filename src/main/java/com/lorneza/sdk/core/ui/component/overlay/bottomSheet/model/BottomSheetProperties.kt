package com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

import com.lorneza.sdk.core.shared.model.UiText

/**
 * Model encapsulating BottomSheet properties.
 *
 * @property title Title text. Default empty
 * @property hasTopBar Whether the sheet has a top bar. Default true
 * @property fixedBottomContent Whether the bottom content is fixed. Default true
 * @property backgroundColor Background color of the sheet. Default null
 * @property topBarIconTint Tint of the top bar icons. Default null
 * @property isRootView Whether the sheet is a root view. Default true
 * @property contentBehavior Content behavior configuration. Default WRAP_CONTENT
 * @property onWillDiscard Callback invoked before the sheet is discarded
 * @property content Main content of the sheet
 * @property actionContent Optional action content. Default null
 * @property showOnLoad Whether BottomSheetWrapper shows the sheet once the properties load. Default false
 * @property delay Milliseconds after which BottomSheetWrapper shows the sheet. Default null (never)
 * @property skipPeekingOnReopen Whether a reopened sheet skips its peek height. Default false
 *
 * @see BottomSheetContentBehavior
 */
@Suppress("MemberVisibilityCanBePrivate")
@Stable
data class BottomSheetProperties(
    val title: UiText = UiText.empty(),
    val hasTopBar: Boolean = true,
    val fixedBottomContent: Boolean = true,
    val backgroundColor: Color? = null,
    val topBarIconTint: Color? = null,
    val isRootView: Boolean = true,
    val contentBehavior: BottomSheetContentBehavior = BottomSheetContentBehavior.WRAP_CONTENT,
    val onWillDiscard: () -> Boolean = {
        true
    },
    val content: @Composable (PaddingValues) -> Unit,
    val actionContent: (@Composable ColumnScope.() -> Unit)? = null,
    val showOnLoad: Boolean = false,
    val delay: Long? = null,
    val skipPeekingOnReopen: Boolean = false,
)
