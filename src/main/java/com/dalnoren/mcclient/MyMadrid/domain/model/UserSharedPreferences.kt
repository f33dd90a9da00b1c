/*
 * Parcelable user preferences whose tooltip settings stay null until given.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserSharedPreferences(
    val tooltips: UserSharedPreferencesTooltips? = null
) : Parcelable
