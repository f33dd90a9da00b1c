/*
 * Looks up a text property by key, returning null when missing.
 */
package com.lorneza.sdk.core.ui.model.text

import kotlinx.collections.immutable.ImmutableList

fun ImmutableList<SpannableTextProperty>?.getOrNull(key: String): SpannableTextProperty? {
    return this?.find { it.key == key }
}
