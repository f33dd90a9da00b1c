@file:JvmName("ColorBoxing")

package com.lorneza.sdk.core.shared.model

import androidx.compose.ui.graphics.Color

// Java cannot name Color's compiled members `box-impl` and `Companion.getUnspecified-0d7_KjU`;
// UnspecifiedColorLambda1-3 reach them through these two. The nullable return type makes Kotlin
// hand Java the boxed Color, as `box-impl` does.

fun boxColor(value: Long): Color? = Color(value.toULong())

val unspecifiedColor: Long
    get() = Color.Unspecified.value.toLong()
