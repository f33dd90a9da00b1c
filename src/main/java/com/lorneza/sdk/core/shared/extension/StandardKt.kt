/*
 * Applies a transform to its receiver and returns the result, letting a value be mapped inline.
 */
package com.lorneza.sdk.core.shared.extension

@SinceKotlin("1.1")
public inline infix fun <T, R> T.mapTo(
    transform: (T) -> R,
): R = transform(this)
