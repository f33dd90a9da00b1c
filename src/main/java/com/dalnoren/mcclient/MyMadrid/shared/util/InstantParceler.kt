/*
 * Writes a nullable Instant as its string; on read, a null or unparsed string gives the current
 * time, so a written null returns as now.
 */
package com.dalnoren.mcclient.MyMadrid.shared.util

import android.os.Parcel
import com.lorneza.sdk.core.shared.util.tryGet
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.toInstant
import kotlinx.parcelize.Parceler

internal object InstantParceler : Parceler<Instant?> {
    override fun create(parcel: Parcel) = parcel.readString().let { tryGet { it?.toInstant() } } ?: Clock.System.now()
    override fun Instant?.write(parcel: Parcel, flags: Int) = parcel.writeString(this?.toString())
}
