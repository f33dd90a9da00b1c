/*
 * Sealed base for radio events: page language plus any extra properties, which win on key clashes.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

sealed class RmRadioEvent(eventName: String, language: String?, extraProperties: Map<String, String> = emptyMap()) : CustomEvent(eventName, mapOf(
    "pageLang" to language
) + extraProperties)
