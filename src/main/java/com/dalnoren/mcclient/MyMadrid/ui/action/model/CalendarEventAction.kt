/*
 * Describes a calendar entry to create and builds one from a match. Text is resolved with an
 * Android Context, so every field is a plain string by the time CalendarEventHandler reads it.
 */
package com.dalnoren.mcclient.MyMadrid.ui.action.model

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.shared.extension.addHours
import com.lorneza.sdk.core.shared.extension.toSystemInstant
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.action.model.IntentAction
import kotlinx.datetime.Instant

/**
 * This model is mandatory to start a CalendarEventHandler, otherwise handler is ignored.
 */
data class CalendarEventAction(
        val title: String,
        val startTime: Instant,
        val endTime: Instant,
        val location: String,
        val description: String
) : IntentAction() {

    companion object {

        fun createMatchEvent(matchUI: MatchUI, context: Context): CalendarEventAction {
            val startDateTime = matchUI.dateTime.toSystemInstant()
            // The category is optional and, when present, is prefixed with a space. With sport
            // Football, category Women and team First, the sport text reads Football Women ·
            // First.
            val formattedCategory = matchUI.squad.categoryNameRes?.let { " ${context.getString(it)}" }.orEmpty()
            val sport = context.getString(matchUI.squad.sportNameRes) + formattedCategory + " · " + context.getString(matchUI.squad.teamNameRes)
            val competition = UiText.Multiple(
                listOf(
                    UiText.StringValue(matchUI.competition.name),
                    matchUI.stage
                )
            )
            // The end time is two hours after the start, and a missing venue gives an empty
            // location rather than null.
            return CalendarEventAction(
                    title = matchUI.description(),
                    startTime = startDateTime,
                    endTime = startDateTime.addHours(2),
                    location = matchUI.venue?.name.orEmpty(),
                    description = "$sport · ${competition.asString(context.resources)}"
            )
        }
    }

}
