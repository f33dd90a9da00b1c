/*
 * Pairs a required enabled flag with a URL; neither has a default.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class CartoRemoteConfiguration(
    val enabled : Boolean,
    val url: String
)
