/*
 * Writes a nullable LocalDate as its string and parses it back on read; a null string, or one
 * tryGet cannot parse, reads as null.
 */
package com.dalnoren.mcclient.MyMadrid.shared.util

import android.os.Parcel
import com.lorneza.sdk.core.shared.util.tryGet
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toLocalDate
import kotlinx.parcelize.Parceler

internal object LocalDateParceler : Parceler<LocalDate?> {
    override fun create(parcel: Parcel): LocalDate? = parcel.readString().let { tryGet { it?.toLocalDate() } }
    override fun LocalDate?.write(parcel: Parcel, flags: Int) = parcel.writeString(this?.toString())
}
