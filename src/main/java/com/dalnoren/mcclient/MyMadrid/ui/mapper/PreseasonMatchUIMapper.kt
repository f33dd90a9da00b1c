/*
 * Builds a placeholder MatchUI for a preseason squad from remote configuration. It returns null
 * when the configuration is not enabled (enabled must be exactly true) or carries no squad. The
 * result has empty contestants and no venue, minute or radio, cannot be added to a calendar or
 * bought, and is marked as a next match with isPreseason set. Match and competition ids both come
 * from extension functions on the squad. The date is taken once, when the singleton is created,
 * rather than on each mapFrom call.
 */
package com.dalnoren.mcclient.MyMadrid.ui.mapper

import android.content.res.Resources

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Contestant
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import com.dalnoren.mcclient.MyMadrid.shared.extension.preseasonCompetitionId
import com.dalnoren.mcclient.MyMadrid.shared.extension.preseasonMatchId
import com.dalnoren.mcclient.MyMadrid.shared.extension.toSport
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.PreseasonSquadRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.shared.extension.now
import com.lorneza.sdk.core.shared.extension.toLocalDateTime
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

@Singleton
class PreseasonMatchUIMapper @Inject constructor(
    private val resources: Resources,
) : Mapper<PreseasonSquadRemoteConfiguration, MatchUI?> {
    /**
     * Computed once at construction from the current date; because the mapper is a singleton, this
     * value does not advance for as long as the instance lives.
     */
    private val today: LocalDateTime = LocalDate.now().toLocalDateTime()
    /**
     * The enabled filter runs first, so a disabled configuration yields null even when a squad is
     * present.
     */
    override fun mapFrom(type: PreseasonSquadRemoteConfiguration, vararg args: Any): MatchUI? =
        type.takeIf { it.enabled == true }?.squad?.let { squad ->
            val preseasonMatchId = squad.preseasonMatchId()
            // id and optaId share the same derived value. Third-party ids are generated as for a
            // next match, with no carto id and the configuration's evratoId. The competition name
            // is looked up by the current language in competitionName and falls back to the
            // localized preseason string when that language has no entry.
            MatchUI(
                id = preseasonMatchId,
                optaId = preseasonMatchId,
                sport = squad.toSport(),
                thirdPartyIds =  ThirdPartyId.generateSet(
                    matchStatus = MatchStatus.NextMatch,
                    sport = squad.toSport(),
                    squad = squad,
                    cartoExternalId = null,
                    evratoExternalId = type.evratoId
                ),
                canAddToCalendar = false,
                canBuyTicket = false,
                isScheduled = false,
                hasRmSquad = false,
                isLocalSquadMatch = false,
                status = MatchStatus.NextMatch,
                squad = squad,
                sync = true,
                isPreseason = true,
                dateTime = today,
                vipTickets = false,
                week = null,
                subtitle = null,
                venue = null,
                currentMinute = null,
                currentPeriod = null,
                radioTrack = null,
                competition = Competition(
                    squad.preseasonCompetitionId(),
                    squad.preseasonCompetitionId(),
                    null,
                    type.competitionName.getOrDefault(
                        localConfigurationStateStatic.language, resources.getString(
                            R.string.preseason
                        )
                    ),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                ),
                homeContestant = Contestant.empty(SportMatchSide.HOME),
                awayContestant = Contestant.empty(SportMatchSide.AWAY)
            )
        }


    /**
     * Reverse mapping is not supported and always throws.
     */
    override fun mapTo(type: MatchUI?, vararg args: Any): PreseasonSquadRemoteConfiguration {
        throw UnsupportedOperationException()
    }
}
