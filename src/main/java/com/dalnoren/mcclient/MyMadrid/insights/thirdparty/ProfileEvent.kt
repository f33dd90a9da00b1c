/*
 * Sealed base for profile events whose property map is just the page language.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

sealed class ProfileEvent(eventName: String, language: String?): CustomEvent(eventName, mapOf("pageLang" to language))
