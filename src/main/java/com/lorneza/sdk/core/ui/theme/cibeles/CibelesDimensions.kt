/*
 * Bundles six Dimensions sets into one immutable theme value, and each set defaults to a new
 * Dimensions().
 */
package com.lorneza.sdk.core.ui.theme.cibeles

import androidx.compose.runtime.Immutable

@Immutable
data class CibelesDimensions(
    val padding: Dimensions = Dimensions(),
    val spacing: Dimensions = Dimensions(),
    val offset: Dimensions = Dimensions(),
    val touchArea: Dimensions = Dimensions(),
    val size: Dimensions = Dimensions(),
    val cornerSize: Dimensions = Dimensions(),
)
