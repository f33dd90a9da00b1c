/*
 * Converts one match API response into a MatchEntity, returning null whenever a required piece is
 * missing. mapFrom resolves the competition, squad and match ids through fallback chains and
 * derives a status when none is given. It builds both contestants through
 * mapFromContestantApiResponse, which parses raw scorer items with toScorerEntity and merges each
 * player's goals. It then assembles the competition, venue and ticket sub-entities. The mapper
 * holds no state, and mapTo throws, so mapping only goes from response to entity.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.match

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.CompetitionEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.CollectiveEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.ContestantEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.MatchEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.PriceDateSaleLinkEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.ScorerEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.ScorerGoalEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.TicketInformationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.VenueEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.getRMSquad
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.aem.MatchApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.aem.SquadApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.narm.ScoresItemApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import com.dalnoren.mcclient.MyMadrid.shared.extension.toGender
import com.dalnoren.mcclient.MyMadrid.shared.extension.toSport
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.isFinished
import com.dalnoren.mcclient.MyMadrid.shared.model.toScorerGoalType
import com.dalnoren.mcclient.MyMadrid.shared.util.getEffectiveScorers
import com.dalnoren.mcclient.MyMadrid.shared.util.getMatchUniqueId
import com.lorneza.sdk.core.shared.extension.takeIfNotNullAndNotBlank
import kotlinx.datetime.Clock
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchAemApiEntityMapper @Inject constructor() : Mapper<MatchApiEntityResponse, MatchEntity?> {
    /**
     * Returns null in any of these cases: no competition or no usable competition id, either squad
     * missing, no dateTime, no optaId, optaLegacyId or slug, or getRMSquad finding nothing. The
     * vararg args are ignored.
     */
    override fun mapFrom(type: MatchApiEntityResponse, vararg args: Any): MatchEntity? {
        val competitionApi = type.competition

        // Fallback order is optaId, then optaLegacyId, then slug. The slug is taken without a
        // blank filter, so a blank slug only gets rejected by the isNullOrBlank check below.
        val competitionUniqueApiId = competitionApi?.optaId.takeIfNotNullAndNotBlank()
            ?: (competitionApi?.optaLegacyId.takeIfNotNullAndNotBlank()
                ?: competitionApi?.slug)

        if (competitionApi == null || competitionUniqueApiId.isNullOrBlank()) {
            return null
        }

        val homeContestant = type.homeSquad
        // With no usable id, the side gets the literal "unknown", so both contestants can end up
        // sharing that id.
        val homeContestantUniqueApiId = homeContestant?.optaId.takeIfNotNullAndNotBlank()
            ?: (homeContestant?.optaLegacyId.takeIfNotNullAndNotBlank() ?: "unknown")

        val awayContestant = type.awaySquad
        val awayContestantUniqueApiId = awayContestant?.optaId.takeIfNotNullAndNotBlank()
            ?: (awayContestant?.optaLegacyId.takeIfNotNullAndNotBlank() ?: "unknown")

        // Ids are computed with safe calls before this check, so a missing squad is handled here
        // rather than failing earlier.
        if (homeContestant == null || awayContestant == null) {
            return null
        }

        val dateTime = type.dateTime ?: return null

        // Without a status from the API, it is inferred from the device clock at mapping time. A
        // kickoff one hour ago maps to Finished and one tomorrow maps to NextMatch, so the same
        // response can map differently depending on when it is read.
        val status = type.status ?: if (Clock.System.now() > dateTime) {
            MatchStatus.PostMatch.Finished
        } else {
            MatchStatus.NextMatch
        }

        val homeContestantEntity = mapFromContestantApiResponse(
            homeContestant,
            homeContestantUniqueApiId,
            SportMatchSide.HOME,
            type.homeSquadScoreTotal,
            type.homeSquadPenaltiesScoreTotal,
            type.homeScorers
        )

        val awayContestantEntity = mapFromContestantApiResponse(
            awayContestant,
            awayContestantUniqueApiId,
            SportMatchSide.AWAY,
            type.awaySquadScoreTotal,
            type.awaySquadPenaltiesScoreTotal,
            type.awayScorers
        )

        val contestants = listOf(homeContestantEntity, awayContestantEntity)

        // Unlike the competition id, this chain uses a plain elvis operator, so an empty optaId is
        // kept rather than falling through to the legacy id.
        val matchApiUniqueId = type.optaId
            ?: type.optaLegacyId
            ?: type.slug
            ?: return null

        // The match id combines kickoff time, the resolved competition id and the match API id.
        val matchUniqueId = getMatchUniqueId(dateTime, competitionUniqueApiId, matchApiUniqueId)

        // A match with no contestant recognised by getRMSquad is dropped entirely. That squad
        // supplies the sport and the gender below.
        val rmSquad = contestants.getRMSquad() ?: return null

        // The unnamed null argument fills whichever constructor parameter comes right after
        // dateTime, so reordering MatchEntity's parameters changes what it sets. When isScheduled
        // is absent it falls back to status.isFinished(). The competition's optaId falls back to
        // the resolved id, which may actually be the legacy id or the slug.
        return MatchEntity(
            id = matchUniqueId,
            optaId = type.optaId,
            optaLegacyId = type.optaLegacyId,
            cartoExternalId = type.cartoExternalId,
            evratoExternalId = type.evratoExternalId,
            dateTime = dateTime,
            null,
            isScheduled = type.isScheduled ?: status.isFinished(),
            week = type.week,
            weekAsText = type.weekAsText,
            sport = rmSquad.toSport(),
            subtitle = type.subtitle,
            description = type.description?.plaintext ?: "",
            gender = rmSquad.toGender(),
            competition = CompetitionEntity(
                id = competitionApi.id ?: competitionUniqueApiId,
                optaId = competitionApi.optaId ?: competitionUniqueApiId,
                optaLegacyId = competitionApi.optaLegacyId,
                name = competitionApi.name ?: "",
                code = null,
                country = null,
                order = null,
                season = null,
                squadOptaId = null,
                logo = competitionApi.logo?.publishUrl
            ),
            contestants = contestants,
            venue = VenueEntity(
                optaId = type.venue?.optaId,
                name = type.venue?.name ?: "",
                address = type.venue?.address?.plaintext,
                capacity = null,
                mapsGeoCodeLatitude = null,
                mapsGeoCodeLongitude = null,
                country = type.venue?.country
            ),
            status = status,
            canBuyTicket = type.canBuyTicket ?: false,
            vipTickets = type.vipTickets ?: false,
            ticketsLink = type.ticketsLink,
            vipTicketsLink = type.vipTicketsLink,
            ticketInformation = TicketInformationEntity(
                priceDateSaleLink = PriceDateSaleLinkEntity(
                    type.ticketInformation?.priceDateSaleLink?.slug,
                    type.ticketInformation?.priceDateSaleLink?.title,
                    type.ticketInformation?.priceDateSaleLink?.path
                ),
                generalSaleStartLabel = type.ticketInformation?.generalSaleStartLabel,
                vipTicketsCollective = CollectiveEntity(
                    type.ticketInformation?.vipTicketsCollective?.discount,
                    type.ticketInformation?.vipTicketsCollective?.startDateTime
                ),
                awardedMembersCollective = type.ticketInformation?.awardedMembersCollective?.let {
                    // This collective stays null when the response lacks it. The vip, club member,
                    // premium and general public collectives are always built, even when every
                    // field is null.
                    CollectiveEntity(it.discount, it.startDateTime)
                },
                seasonTicketHoldersCollective = type.ticketInformation?.seasonTicketHoldersCollective?.let {
                    CollectiveEntity(it.discount, it.startDateTime)
                },
                clubMembersCollective = CollectiveEntity(
                    type.ticketInformation?.clubMembersCollective?.discount,
                    type.ticketInformation?.clubMembersCollective?.startDateTime
                ),
                madridistaPremiumCollective = CollectiveEntity(
                    type.ticketInformation?.madridistaPremiumCollective?.discount,
                    type.ticketInformation?.madridistaPremiumCollective?.startDateTime
                ),
                generalPublicCollective = CollectiveEntity(
                    type.ticketInformation?.generalPublicCollective?.discount,
                    type.ticketInformation?.generalPublicCollective?.startDateTime
                )
            )
        )
    }

    /**
     * Mapping back to the API response is unsupported, and any call throws.
     */
    override fun mapTo(type: MatchEntity?, vararg args: Any): MatchApiEntityResponse {
        throw UnsupportedOperationException()
    }

    /**
     * Ids left null in the squad fall back to uniqueApiId. The scorer pipeline parses each raw
     * item, drops any that cannot be parsed, and groups the rest by name. It then folds each
     * group's goal lists together in order. For example, "Player A, 12'" and "Player A, 70'"
     * become one scorer with goals 12' and 70'. Groups are never empty, so reduceOrNull always
     * yields a value. The merged list then goes through getEffectiveScorers, and a null input list
     * gives null scorers.
     */
    private fun mapFromContestantApiResponse(
        entityApi: SquadApiEntityResponse,
        uniqueApiId: String,
        side: SportMatchSide,
        scoreTotal: String?,
        penaltiesScoreTotal: String?,
        scorersAsString: List<Any?>?
    ): ContestantEntity {

        return ContestantEntity(
            id = uniqueApiId,
            optaLegacyId = entityApi.optaLegacyId ?: uniqueApiId,
            optaId = entityApi.optaId ?: uniqueApiId,
            name = entityApi.name ?: "",
            shortName = entityApi.shortName,
            officialName = entityApi.officialName,
            code = entityApi.code,
            type = side,
            country = null,
            score = scoreTotal,
            scoresPenalties = penaltiesScoreTotal,
            scoresPenaltiesTimeline = null,
            scorers = scorersAsString
                ?.mapNotNull { it.toScorerEntity<String>() }
                ?.groupBy { it.name }
                ?.mapNotNull { it.value.reduceOrNull { acc, scorerEntity -> ScorerEntity(name = it.key, goals = acc.goals + scorerEntity.goals) } }
                ?.getEffectiveScorers()
        )
    }

    /**
     * This accepts either a "name, minute[, type]" string or a ScoresItemApiEntityResponse, and
     * any other value yields null. T only appears in the log message, and the single call site
     * passes String, so the log names String whatever the item's real type.
     */
    private inline fun <reified T> Any?.toScorerEntity(): ScorerEntity? {
        return try {
            when (this) {
                is String -> {
                    // Each scorer has a name and a goal time, optionally followed by the goal type
                    val paramList = this.split(",")
                    // Splitting is on every comma, so a name containing a comma moves the
                    // remaining fields along by one.
                    val name = paramList[0].trim()
                    // A string with no comma has no index 1. The access then throws, and the catch
                    // below turns that into null.
                    val lengthTime = paramList[1].trim()
                    val type = paramList.getOrNull(2)?.trim()?.toScorerGoalType()
                    ScorerEntity(
                        name = name,
                        goals = listOf(ScorerGoalEntity(minute = lengthTime, type = type))
                    )
                }

                is ScoresItemApiEntityResponse -> {
                    // A lengthTime such as "45:30" keeps only the part before the colon and
                    // becomes "45'". A null lengthTime gives "", and a missing playerName gives
                    // "", so all nameless scorers are merged into one entry.
                    ScorerEntity(
                        name = this.playerName ?: "",
                        goals = listOf(
                            ScorerGoalEntity(
                                minute = this.lengthTime?.split(":")?.getOrNull(0)?.plus("'") ?: "",
                                type = this.type?.toScorerGoalType()
                            )
                        )
                    )
                }

                else -> null
            }
        } catch (e: Exception) {
            // The failure is logged and null is returned, so mapNotNull in the caller silently
            // drops this item instead of failing the whole match.
            Timber.e("getScorerEntity (${T::class.simpleName} type): $this value cannot be mapped correctly, wrong format.")
            null
        }
    }
}
