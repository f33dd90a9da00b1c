/*
 * Parcelize-generated Parcelable error holder for the RMTV view; getScheduleList defaults to null.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv

import android.os.Parcelable

import com.lorneza.sdk.core.ui.model.ErrorState

import kotlinx.parcelize.Parcelize

@Parcelize
data class RMTVViewErrors(
    val getScheduleList: ErrorState? = null
) : Parcelable
