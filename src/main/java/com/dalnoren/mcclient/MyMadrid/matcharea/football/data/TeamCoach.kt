/*
 * Holds a coach's id, name, team, photo and badge URL, all nullable.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

data class TeamCoach(
    val coachId: String?,
    val coachName: String?,
    val teamId: String?,
    val imageUrl: String?,
    val teamBadgeUrl: String?
)
