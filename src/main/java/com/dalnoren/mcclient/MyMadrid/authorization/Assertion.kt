/*
 * Pairs a validity flag with an optional reason, which defaults to null.
 */
package com.dalnoren.mcclient.MyMadrid.authorization

data class Assertion(
    val isValid: Boolean,
    val reason: String? = null
)
