/*
 * Writes a nullable LocalDateTime as its string and parses it back; a null string, or one tryGet
 * cannot parse, reads back as null.
 */
package com.dalnoren.mcclient.MyMadrid.shared.util

import android.os.Parcel
import com.lorneza.sdk.core.shared.util.tryGet
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toLocalDateTime
import kotlinx.parcelize.Parceler

internal object LocalDateTimeParceler : Parceler<LocalDateTime?> {
    override fun create(parcel: Parcel) = parcel.readString().let { tryGet { it?.toLocalDateTime() } }
    override fun LocalDateTime?.write(parcel: Parcel, flags: Int) = parcel.writeString(this?.toString())
}
