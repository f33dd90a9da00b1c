/*
 * True only when both coordinates are exactly zero, with no tolerance.
 */
package com.dalnoren.mcclient.MyMadrid.ui.extension

import androidx.compose.ui.geometry.Offset

inline val Offset.isZero: Boolean
    get() = x == 0f && y == 0f
