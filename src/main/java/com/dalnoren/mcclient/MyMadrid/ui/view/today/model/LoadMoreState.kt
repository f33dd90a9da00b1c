/*
 * Paging flags for an offset list; isValid is true only when either end page is reached and
 * loading more is allowed.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.model

import androidx.compose.runtime.Stable

@Stable
data class LoadMoreState(
    val isOffsetBackwardFirstPage: Boolean = false,
    val isOffsetForwardLastPage: Boolean = false,
    val canLoadMore: Boolean = false,
) {
    val isValid = (isOffsetBackwardFirstPage || isOffsetForwardLastPage)
            && canLoadMore
}
