/*
 * Remote setting for App Center holding only an enabled flag.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class AppCenterRemoteConfiguration(
    val enabled: Boolean
)
