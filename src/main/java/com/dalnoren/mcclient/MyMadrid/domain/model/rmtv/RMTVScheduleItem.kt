/*
 * One schedule entry: start time, description, optional age rating and program; hour parcels via
 * InstantParceler.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.rmtv

import android.os.Parcelable
import androidx.compose.runtime.Stable
import com.dalnoren.mcclient.MyMadrid.shared.util.InstantParceler
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * Stable lets Compose skip recomposing unchanged items.
 */
@Stable
@Parcelize
@TypeParceler<Instant, InstantParceler>()
data class RMTVScheduleItem (
    val description: String,
    val ageClassification: String?,
    val hour: Instant,
    val program: RMTVScheduleProgram
): Parcelable
