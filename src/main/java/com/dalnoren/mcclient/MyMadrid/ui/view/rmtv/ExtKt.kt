/*
 * Extension properties that map an RMTV schedule item's age classification to a drawable and
 * report whether any badge icon applies.
 */
@file:JvmName("ExtKt")

package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv

import androidx.annotation.DrawableRes

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVScheduleItem

/**
 * The match is on exact strings, so for example "7" instead of "07", or lowercase "er", yields
 * null and no age icon.
 */
@get:DrawableRes
val RMTVScheduleItem.ageIconRes: Int?
    get() = when (this.ageClassification) {
        "07" -> R.drawable.rm_tv_age_07
        "12" -> R.drawable.rm_tv_age_12
        "16" -> R.drawable.rm_tv_age_16
        "18" -> R.drawable.rm_tv_age_18
        "ER" -> R.drawable.rm_tv_age_er
        "TP" -> R.drawable.rm_tv_age_tp
        else -> null
    }

/**
 * Reuses ageIconRes, so an unmatched classification with all four program flags false gives false.
 */
val RMTVScheduleItem.hasIcons: Boolean
    get() = this.ageIconRes != null || this.program.dual || this.program.subtitled || this.program.audioDescribed || this.program.signed
