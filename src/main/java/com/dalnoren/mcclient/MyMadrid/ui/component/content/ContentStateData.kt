/*
 * Bundles a ContentState with display options. Animation is on, while refresh and connection
 * checks are off, unless the caller sets them.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.content

import androidx.compose.runtime.Stable

import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId

@Stable
data class ContentStateData(
    val withAnimation: Boolean = true,
    val state: ContentState,
    val enableRefresh: Boolean = false,
    val emptyStateId: EmptyStateId,
    val checkConnection: Boolean = false
)
