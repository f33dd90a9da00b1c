/*
 * Turns one remote match response into a MatchEntity, or into null when the match lacks a usable
 * competition id, contestants, a date-time or an opta id. mapFrom checks these required fields
 * first and derives a fallback status from the current clock. It then builds the period,
 * competition, contestant and venue entities, dropping single periods, contestants and penalty
 * entries that miss their own required fields. Scorer entries are parsed one by one by
 * getScorerEntity, which yields null for anything it cannot read.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.match

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.CompetitionEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.ContestantEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.MatchEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.PeriodEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.ScorerEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.ScorerGoalEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.ScoresPenaltiesItemEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.VenueEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.narm.MatchApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.narm.ScoresItemApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import com.dalnoren.mcclient.MyMadrid.shared.model.GenderType
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.isFinished
import com.dalnoren.mcclient.MyMadrid.shared.model.toScorerGoalType
import com.dalnoren.mcclient.MyMadrid.shared.model.toSport
import com.dalnoren.mcclient.MyMadrid.shared.util.getEffectiveScorers
import com.dalnoren.mcclient.MyMadrid.shared.util.getMatchUniqueId
import com.lorneza.sdk.core.shared.extension.takeIfNotNullAndNotBlank
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import kotlinx.datetime.Clock
import timber.log.Timber

@Singleton
class MatchNarmApiEntityMapper @Inject constructor() :
    Mapper<MatchApiEntityResponse, MatchEntity?> {

    override fun mapFrom(
        type: MatchApiEntityResponse,
        vararg args: Any
    ): MatchEntity? {
        val competition = type.competition
        val competitionId = competition?.let {
            // The competition id prefers optaId and falls back to optaLegacyId, each passed
            // through takeIfNotNullAndNotBlank.
            it.optaId.takeIfNotNullAndNotBlank()
                ?: it.optaLegacyId?.let { legacyId -> legacyId.takeIfNotNullAndNotBlank() }
        }

        // Without a competition or a non-blank competition id the whole match is discarded rather
        // than partly mapped.
        if (competition == null || competitionId == null || competitionId.isBlank()) return null

        // A null or empty contestant list also discards the match, as does a missing dateTime on
        // the next line.
        val contestants = type.contestants.takeIf { !it.isNullOrEmpty() } ?: return null
        val dateTime = type.dateTime ?: return null
        // With no status in the response it is inferred from the clock: a match dated an hour ago
        // maps as Finished, one dated tomorrow as NextMatch.
        val status = type.status ?: if (Clock.System.now() > dateTime) {
            MatchStatus.PostMatch.Finished
        } else {
            MatchStatus.NextMatch
        }

        // The match opta id falls back to optaLegacyId; if both are null, the elvis return leaves
        // mapFrom with null before any entity is built.
        val matchUniqueId = getMatchUniqueId(
            dateTime,
            competitionId,
            type.optaId
                ?: type.optaLegacyId
                ?: return null
        )

        // Missing optional values get defaults below: isScheduled falls back to
        // status.isFinished(), sport to FOOTBALL, gender to MALE and description to an empty
        // string, while subtitle stays null and canBuyTicket and vipTickets are always false.
        return with(type) {
            // The competition entity reuses the resolved competitionId when competition.id is
            // null, and leaves squadOptaId, order and logo null.
            MatchEntity(
                id = matchUniqueId,
                optaId = optaId,
                optaLegacyId = optaLegacyId,
                cartoExternalId = cartoExternalId,
                evratoExternalId = evratoExternalId,
                dateTime = dateTime,
                periods = periods?.mapNotNull { period ->
                    period.id?.takeIf { it.isNotBlank() }?.let { periodId ->
                        val startDateTime = period.startDateTime ?: return@let null
                        // A period is kept only when its id is non-blank and it has a
                        // startDateTime; otherwise return@let null makes mapNotNull drop it.
                        PeriodEntity(
                            id = periodId,
                            startDateTime = startDateTime,
                            endDateTime = period.endDateTime,
                            lengthTime = period.lengthTime
                        )
                    }
                },
                matchTime = matchTime,
                isScheduled = isScheduled ?: status.isFinished(),
                week = week,
                sport = sport?.toSport() ?: Sport.FOOTBALL,
                subtitle = null,
                description = description.orEmpty(),
                gender = gender ?: GenderType.MALE,
                competition = competition.let { competition ->
                    CompetitionEntity(
                        id = competition.id ?: competitionId,
                        optaId = competition.optaId.orEmpty(),
                        optaLegacyId = competition.optaLegacyId,
                        name = competition.name.orEmpty(),
                        code = competition.code,
                        country = competition.country,
                        season = competition.tournamentCalendarName,
                        squadOptaId = null,
                        order = null,
                        logo = null
                    )
                },
                contestants = contestants.mapNotNull {
                    with(it) {
                        // The local id shadows the contestant's own id field and falls back
                        // through id, optaId and optaLegacyId.
                        val id = id.takeIfNotNullAndNotBlank()
                            ?: optaId.takeIfNotNullAndNotBlank()
                            ?: optaLegacyId.takeIfNotNullAndNotBlank()
                        val name = name
                        // A contestant without a usable id or a non-blank name is skipped instead
                        // of failing the whole match.
                        if (id == null || id.isBlank() || name == null || name.isBlank()) {
                            return@mapNotNull null
                        }
                        // this.type is needed because a bare type would resolve to the mapFrom
                        // parameter; a contestant without a type is skipped.
                        val position = this.type ?: return@mapNotNull null

                        // A missing optaId or optaLegacyId is filled with the resolved id.
                        ContestantEntity(
                            id = id,
                            optaLegacyId = optaLegacyId ?: id,
                            optaId = optaId ?: id,
                            name = name,
                            shortName = shortName,
                            officialName = officialName,
                            code = code,
                            type = position,
                            country = country,
                            score = scoreTotal?.toIntOrNull()?.let {
                                // Penalties are taken out of the total: scoreTotal "5" with
                                // scoresPenalties "4" gives score "1". Missing or non-numeric
                                // penalties count as 0, and a non-numeric scoreTotal leaves score
                                // null.
                                val penaltiesScore = scoresPenalties?.toIntOrNull() ?: 0
                                abs(it - penaltiesScore).toString()
                            },
                            scoresPenalties = scoresPenalties,
                            scoresPenaltiesTimeline = scoresPenaltiesTimeline?.mapNotNull {
                                with(it) {
                                    // isScored is true only for an outcome exactly equal to
                                    // "scored"; an entry without penaltySequenceIndex is dropped
                                    // by the return to this inner mapNotNull.
                                    ScoresPenaltiesItemEntity(
                                        playerOptaId = playerOptaId.orEmpty(),
                                        playerOptaLegacyId = playerOptaLegacyId.orEmpty(),
                                        isScored = outcome == "scored",
                                        penaltySequenceIndex = (penaltySequenceIndex
                                            ?: return@mapNotNull null),
                                        updateDateTime = updateDateTime.orEmpty()
                                    )
                                }
                            },
                            scorers = scoresTimeline?.mapNotNull {
                                // Entries that cannot be read become null and are dropped before
                                // getEffectiveScorers runs on the remaining list.
                                getScorerEntity(it)
                            }?.getEffectiveScorers()
                        )
                    }
                },
                venue = with(type.venue) {
                    // A venue entity is created even when the response has no venue; in that case
                    // every field is null except name, which is an empty string.
                    VenueEntity(
                        optaId = this?.optaId,
                        name = this?.name ?: "",
                        address = this?.address,
                        capacity = this?.capacity,
                        mapsGeoCodeLatitude = this?.mapsGeoCodeLatitude,
                        mapsGeoCodeLongitude = this?.mapsGeoCodeLongitude,
                        country = this?.country
                    )
                },
                status = status,
                canBuyTicket = false,
                vipTickets = false
            )
        }
    }

    /**
     * Only the response-to-entity direction is supported.
     */
    override fun mapTo(type: MatchEntity?, vararg args: Any): MatchApiEntityResponse {
        throw UnsupportedOperationException()
    }

    // A scorer entry arrives either as an object or as a "name, minute[, type]" string.
    private fun getScorerEntity(value: Any): ScorerEntity? = try {
        // Any value that is neither a structured item nor a string maps to null.
        when (value) {
            is ScoresItemApiEntityResponse -> {
                // The minute is the part of lengthTime before the first colon plus an apostrophe,
                // so "45:12" becomes "45'"; an absent lengthTime gives an empty minute.
                ScorerEntity(
                    name = value.playerName.orEmpty(),
                    goals = listOf(
                        ScorerGoalEntity(
                            minute = value.lengthTime?.split(":")?.getOrNull(0)
                                ?.let { "$it'" }.orEmpty(),
                            type = value.type?.toScorerGoalType()
                        )
                    )
                )
            }

            is String -> {
                // "Player, 23'" yields the trimmed name "Player" and minute "23'" with no type; a
                // string without a comma throws at values[1] and ends in the catch.
                val values = value.split(",")

                ScorerEntity(
                    name = values[0].trim(),
                    goals = listOf(
                        ScorerGoalEntity(
                            minute = values[1].trim(),
                            type = values.getOrNull(2)?.trim()?.toScorerGoalType()
                        )
                    )
                )
            }

            else -> null
        }
    } catch (exception: Exception) {
        // The exception is logged along with the offending value and turned into null, so one
        // malformed entry does not abort mapping the match.
        Timber.e(
            "getScorerEntity (${ScoresItemApiEntityResponse::class.simpleName} type): $value value cannot be mapped correctly, wrong format."
        )
        null
    }

    companion object
}
