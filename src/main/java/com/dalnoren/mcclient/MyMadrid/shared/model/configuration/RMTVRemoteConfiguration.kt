/*
 * Holds two required strings, es and en, with no defaults or null allowed.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class RMTVRemoteConfiguration(
    val es: String,
    val en: String
)
