/*
 * Immutable event record that Android can write to and restore from a Parcel, so whole instances
 * can be passed through Intents or Bundles.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.evrato

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading code from these constructor properties, so
 * each type used here, including the values in customFields, must itself be parcelable.
 */
@Parcelize
data class EvratoEvent(
    val customFields: Map<String, EvratoCustomFieldData>,
    val digest: String,
    val duration: Int,
    val endAt: Int,
    val endAtIso: String,
    val extraTime: Int,
    val id: String,
    val name: String,
    val onDemandTime: Int,
    val originalDuration: Int,
    val startAt: Int,
    val startAtIso: String,
    val started: Boolean
) : Parcelable
