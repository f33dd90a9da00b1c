/*
 * Describes one competition by its ids, name, season, squad, order and logo. @Parcelize generates
 * the Parcelable code, so instances can travel in Android bundles.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.competition

import android.os.Parcelable
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import kotlinx.parcelize.Parcelize

@Parcelize
data class Competition(
    val id: String,
    val optaId: String,
    val optaLegacyId: String?,
    val name: String,
    val code: String?,
    val country: String?,
    val season: Season?,
    val squadOptaId: String?,
    val order: Int?,
    val logo: String?,
) : Parcelable
