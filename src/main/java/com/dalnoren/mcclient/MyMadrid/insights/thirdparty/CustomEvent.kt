/*
 * Sealed base for analytics events, holding a name plus parameters whose values may be null.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

sealed class CustomEvent(
    val eventName: String,
    val params: Map<String, String?> = emptyMap()
)
