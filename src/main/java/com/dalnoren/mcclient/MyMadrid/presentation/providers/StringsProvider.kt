/*
 * Abstracts string and string-array resource lookup; the invoke operator lets callers write
 * provider(id).
 */
package com.dalnoren.mcclient.MyMadrid.presentation.providers

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

interface StringsProvider {

    operator fun invoke(@StringRes id: Int): String

    fun array(@ArrayRes array: Int): List<String>
}
