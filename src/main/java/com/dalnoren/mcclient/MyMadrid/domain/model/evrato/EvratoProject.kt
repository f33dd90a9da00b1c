/*
 * Parcelable project record built only from Ints, Strings and a Boolean, so Parcelize writes and
 * restores each field directly.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.evrato

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EvratoProject(
    val uuid: String,
    val historyIgnore: Int,
    val audioSyncDefaultDelay: Int,
    val audioSyncMaxDelay: Int,
    val appSettings: String,
    val appSettingsDigest: String,
    val embed: String,
    val isLocalizationSupported: Boolean
) : Parcelable
