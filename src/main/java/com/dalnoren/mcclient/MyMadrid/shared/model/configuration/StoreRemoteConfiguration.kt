/*
 * Holds remote store settings: a required on/off flag and a URL.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class StoreRemoteConfiguration(
    val enabled: Boolean,
    val url: String
) {

}
