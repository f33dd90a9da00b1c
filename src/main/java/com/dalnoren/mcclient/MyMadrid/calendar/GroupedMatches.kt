/*
 * Pairs a Month with the competition matches grouped under it.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch

class GroupedMatches(
    val month: Month,
    val matches: List<CompetitionMatch>
)
