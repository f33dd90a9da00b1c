/*
 * One entry in the overlay back stack, with an id, a title string resource, an optional parent id
 * and composable content.
 */
package com.lorneza.sdk.core.ui.component.overlay.model

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

/**
 * A null parentId means the entry has no parent.
 */
internal data class BackStackItem(
    val id: String,
    @StringRes val titleId: Int,
    val parentId: String?,
    val content: @Composable () -> Unit
) {
    companion object {
        const val OVERLAY_ROOT = "overlayStackRoot"
    }
}
