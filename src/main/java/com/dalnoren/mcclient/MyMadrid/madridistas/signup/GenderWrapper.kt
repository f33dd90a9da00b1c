/*
 * Pairs a gender code with its label; toString yields the label, or an empty string when it is
 * null.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString

/**
 * Defines gender option values.
 */
data class GenderWrapper(val gender: String, val displayName: String?) {

    override fun toString(): String = displayName ?: emptyString()
}
