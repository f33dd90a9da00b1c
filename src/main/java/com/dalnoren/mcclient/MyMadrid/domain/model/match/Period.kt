/*
 * Holds one match period as a Parcelable value, with a required start instant and an optional end
 * instant.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.match

import android.os.Parcelable
import com.dalnoren.mcclient.MyMadrid.shared.util.InstantParceler
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@TypeParceler<Instant?, InstantParceler>()
/**
 * Two parcelers are declared, one for the non-null startDateTime and one for the nullable
 * endDateTime.
 */
@TypeParceler<Instant, InstantParceler>()
data class Period(
    val id: String,
    val startDateTime: Instant,
    val endDateTime: Instant?,
    val lengthTime: String?,
    val type: PeriodType
) : Parcelable

/**
 * Period codes are plain strings, kept apart from PeriodType.
 */
const val PERIOD_FIRST_HALF = "1"
const val PERIOD_SECOND_HALF = "2"
const val PERIOD_EXTRA_FIRST_HALF = "3"
const val PERIOD_EXTRA_SECOND_HALF = "4"
