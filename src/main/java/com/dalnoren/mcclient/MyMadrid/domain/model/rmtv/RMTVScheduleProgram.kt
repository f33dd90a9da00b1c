/*
 * Program flags and content text; with no Instant fields it needs no TypeParceler.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.rmtv

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RMTVScheduleProgram (
    val dual: Boolean,
    val signed: Boolean,
    val audioDescribed: Boolean,
    val subtitled: Boolean,
    val content: String,
    val isLive: Boolean
): Parcelable
