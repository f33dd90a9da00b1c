/*
 * Joins consent groups into one comma-separated string with an optional "key=" prefix. For
 * example, [a given, b refused] with key "c" gives "c=a:1,b:0". An empty list gives just the
 * prefix, or "".
 */
@file:JvmName("ConsentGroupKt")

package com.dalnoren.mcclient.MyMadrid.domain.model.consent

fun List<ConsentGroup>.toEncodedConsent(key: String? = null): String {
    val consent = buildString {
        append(joinToString(prefix = key?.plus("=") ?: "", separator = ",", transform = ConsentGroup::asConsentString))
    }
    return consent
}
