package com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.TeamCoach
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.footballlivematch.FootballTeamData

class TeamCoachMapper : Mapper<FootballTeamData, TeamCoach> {
    /**
     * With no manager, id, name and image are null, while teamId and teamBadgeUrl still come from
     * the team.
     */
    override fun map(input: FootballTeamData): TeamCoach = TeamCoach(
        coachId = input.manager?.idTeamOfficial,
        coachName = input.manager?.name,
        imageUrl = input.manager?.pictureUrl,
        teamId = input.idTeam,
        teamBadgeUrl = input.pictureUrl
    )
}
