/*
 * Converts an SDK Competition into a CompetitionModel holding its context-localized name and its
 * id.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.utils.extensions.localizedName
import com.microsoft.mdp.sdk.model.calendar.Competition

fun Competition.toCompetitionModel(context: Context) = CompetitionModel(
    name.localizedName(context),
    idCompetition
)
