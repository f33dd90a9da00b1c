/*
 * Sealed base for TV events; extra properties are merged after pageLang and override it on a
 * clash.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

sealed class RmTvEvent(eventName: String, language: String?, extraProperties: Map<String, String?> = emptyMap()) : CustomEvent(eventName, mapOf(
    "pageLang" to language
) + extraProperties)
