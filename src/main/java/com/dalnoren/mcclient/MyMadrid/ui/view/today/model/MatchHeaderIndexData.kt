/*
 * Parcelable match header index, plus a flag that forces scrolling to it.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchHeaderIndexData(
    val index: Int = 0,
    val forceIndexScroll: Boolean = false
) : Parcelable
