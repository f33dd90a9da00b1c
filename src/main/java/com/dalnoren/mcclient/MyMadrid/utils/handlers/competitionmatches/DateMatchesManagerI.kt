/*
 * Declares one operation that turns a competition match into a text of its possible days.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.competitionmatches

import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch

/**
 * Interface for implementation of DateMatchesManager
 */
interface DateMatchesManagerI {

    fun getPossibleDays(match: CompetitionMatch): String

}
