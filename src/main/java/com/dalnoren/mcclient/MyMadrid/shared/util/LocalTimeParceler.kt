/*
 * Writes a nullable LocalTime as its string; on read, a null or unparsed string falls back to
 * midnight, so a written null returns as 00:00.
 */
package com.dalnoren.mcclient.MyMadrid.shared.util

import android.os.Parcel
import com.lorneza.sdk.core.shared.util.tryGet
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toLocalTime
import kotlinx.parcelize.Parceler

internal object LocalTimeParceler : Parceler<LocalTime?> {
    override fun create(parcel: Parcel) = parcel.readString().let { tryGet { it?.toLocalTime() } } ?: LocalTime(0, 0, 0, 0)
    override fun LocalTime?.write(parcel: Parcel, flags: Int) = parcel.writeString(this?.toString())
}
