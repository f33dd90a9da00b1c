package com.lorneza.sdk.core.ui.theme.cibeles

import androidx.compose.runtime.Immutable

/**
 * One group of Cibeles dimensions (padding, spacing, offsets, touch areas, sizes or corner sizes).
 * No screen reads a value from a group yet, so a group holds none.
 */
@Immutable
class Dimensions
