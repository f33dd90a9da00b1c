/*
 * Pairs two required strings, es and en, neither of which has a default.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class RMTVRemoteConfigurationEntity(
    val es: String,
    val en: String
)
