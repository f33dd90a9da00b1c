/*
 * Holds the SDK's app key, client id, small icon and token setting.
 */
package com.melrarex.lavasdk.internal

internal data class LavaParams(
    val appKey: String,
    val clientId: String,
    val smallIcon: String,
    val enforceSecureMemberToken: Boolean = false
)
