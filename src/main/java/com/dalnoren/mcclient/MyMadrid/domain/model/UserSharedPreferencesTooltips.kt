/*
 * Parcelable tooltip flags, each nullable and defaulting to null, so an unset flag is distinct
 * from false.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserSharedPreferencesTooltips(
    val showTooltipCalendar: Boolean? = null,
    val showTooltipFilterCalendar: Boolean? = null,
    val showTooltipRadio: Boolean? = null,
) : Parcelable
