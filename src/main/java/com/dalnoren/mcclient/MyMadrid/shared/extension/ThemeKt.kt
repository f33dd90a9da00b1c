/*
 * Maps each Theme value to the string resource that names it, with no fallback.
 */
@file:JvmName("ThemeKt")

package com.dalnoren.mcclient.MyMadrid.shared.extension

import androidx.annotation.StringRes
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.shared.model.Theme

@StringRes
fun Theme.toStringResource(): Int = when (this) {
    Theme.LIGHT -> R.string.MISC_MODE_LIGHT
    Theme.DARK -> R.string.MISC_MODE_DARK
    Theme.SYSTEM -> R.string.MISC_MODE_SYSTEM
}
