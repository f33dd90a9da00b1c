/*
 * Pairs a validity flag with an optional reason, which is null by default.
 */
package com.dalnoren.mcclient.MyMadrid.utils

data class Assertion(val isValid: Boolean, val reason: String? = null)
