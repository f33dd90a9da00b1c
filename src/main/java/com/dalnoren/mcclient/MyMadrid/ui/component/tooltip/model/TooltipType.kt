/*
 * Closed set of tooltip kinds, each a parcelable singleton, so TooltipState's saver can store the
 * type directly in its list.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TooltipType : Parcelable {
    @Parcelize
    data object None : TooltipType()

    @Parcelize
    data object FilterCalendar : TooltipType()

    @Parcelize
    data object Calendar : TooltipType()

    @Parcelize
    data object Radio : TooltipType()
}
