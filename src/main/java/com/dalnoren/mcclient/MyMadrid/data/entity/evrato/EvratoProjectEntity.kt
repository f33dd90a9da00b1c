/*
 * Immutable project settings value: integer delay fields, a settings string next to its digest,
 * embed text and a localization flag.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.evrato

data class EvratoProjectEntity(
    val uuid: String,
    val historyIgnore: Int,
    val audioSyncDefaultDelay: Int,
    val audioSyncMaxDelay: Int,
    val appSettings: String,
    val appSettingsDigest: String,
    val embed: String,
    val isLocalizationSupported: Boolean
)
