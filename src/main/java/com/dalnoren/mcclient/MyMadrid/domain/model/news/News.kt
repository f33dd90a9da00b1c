/*
 * Immutable news entry that can be passed between Android components as a Parcelable; description,
 * image and link may be null.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.news

import android.os.Parcelable
import com.dalnoren.mcclient.MyMadrid.shared.util.InstantParceler
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * date is parceled through InstantParceler.
 */
@Parcelize
@TypeParceler<Instant, InstantParceler>()
data class News (
    val id: String,
    val date: Instant,
    val title: String,
    val description: String?,
    val highlighted: Boolean,
    val image: String?,
    val link: String?
): Parcelable
