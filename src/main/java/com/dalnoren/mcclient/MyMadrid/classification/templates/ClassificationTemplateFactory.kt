/*
 * Picks the classification view from the competition's numeric type, 0 to 3; any other type gets a
 * DummyTemplate, whose update does nothing.
 */
package com.dalnoren.mcclient.MyMadrid.classification.templates

import android.content.Context

import com.microsoft.mdp.sdk.model.calendar.Competition

object ClassificationTemplateFactory {
  fun templateForCompetition(context: Context, competition: Competition): ClassificationTemplate = when (competition.type) {
    0 -> LeagueTemplate(context, competition)
    1 -> RoundsTemplate(context,competition)
    2 -> LeagueAndRoundsTemplate(context,competition)
    3 -> GroupsAndRoundsTemplate(context, competition)
    else -> DummyTemplate(context, competition)
  }
}
