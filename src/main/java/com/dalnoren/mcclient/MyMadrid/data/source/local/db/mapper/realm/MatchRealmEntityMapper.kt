/*
 * Converts one match record between its Realm storage form and its plain database-entity form,
 * copying field by field in both directions. mapFrom walks a MatchRealmEntity and builds a
 * MatchDbEntity tree. mapTo does the reverse, first filling RealmLists for periods, penalty
 * timelines, scorers, goals and contestants, then attaching them to a new MatchRealmEntity. Both
 * directions treat nested parts the same way: some stay null when absent, while competition, venue
 * and most ticket parts are always created with empty-string or null fields. Neither method reads
 * or keeps any state between calls.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.CompetitionDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.CollectiveDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.ContestantDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.MatchDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.MatchTimeDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.PeriodDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.PriceDateSaleLinkDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.ScorerDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.ScorerGoalDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.ScoresPenaltiesItemDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.TicketInformationDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.VenueDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.CollectiveRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.CompetitionMatchRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.PeriodRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.PriceDateSaleLinkRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScorerGoalRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScorerRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.VenueRealmEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import io.realm.RealmList
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no fields, so the single injected instance can be shared by every caller.
 */
@Singleton
class MatchRealmEntityMapper @Inject constructor() : Mapper<MatchRealmEntity, MatchDbEntity> {
    /**
     * Builds a new MatchDbEntity from the Realm match. The vararg args are never read, so extra
     * arguments change nothing.
     */
    override fun mapFrom(type: MatchRealmEntity, vararg args: Any): MatchDbEntity {
        return MatchDbEntity().apply {
            id = type.id
            createTimestamp = type.createTimestamp
            optaId = type.optaId
            optaLegacyId = type.optaLegacyId
            cartoExternalId = type.cartoExternalId
            evratoExternalId = type.evratoExternalId
            dateTime = type.dateTime
            // A null Realm periods list stays null here, while an empty list maps to an empty
            // list. Each period becomes a new PeriodDbEntity, in the same order.
            periods = type.periods?.map {
                PeriodDbEntity().apply {
                    id = it.id
                    startDateTime = it.startDateTime
                    endDateTime = it.endDateTime
                    lengthTime = it.lengthTime
                }
            }
            // matchTime is only created when the source has one, so a match with no clock value
            // keeps null.
            matchTime = type.matchTime?.let {
                MatchTimeDbEntity().apply {
                    minute = it.minute
                    second = it.second
                }
            }
            isScheduled = type.isScheduled
            week = type.week
            // weekAsText is copied in both directions.
            weekAsText = type.weekAsText
            sport = type.sport
            subtitle = type.subtitle
            description = type.description
            gender = type.gender
            // A CompetitionDbEntity is created even when the Realm match has no competition. For
            // example, a null competition gives id "", optaId "", name "", code "" and
            // tournamentCalendarOptaId "", with optaLegacyId, country, tournamentCalendarName and
            // both calendar dates left null.
            competition = CompetitionDbEntity().apply {
                id = type.competition?.id ?: ""
                optaId = type.competition?.optaId ?: ""
                optaLegacyId = type.competition?.optaLegacyId
                name = type.competition?.name ?: ""
                code = type.competition?.code ?: ""
                country = type.competition?.country
                tournamentCalendarOptaId = type.competition?.tournamentCalendarOptaId ?: ""
                tournamentCalendarName = type.competition?.tournamentCalendarName
                tournamentCalendarStartDateTime =
                    type.competition?.tournamentCalendarStartDateTime
                tournamentCalendarEndDateTime = type.competition?.tournamentCalendarEndDateTime
                // The competition's createTimestamp is taken from the match itself, not from the
                // source competition.
                createTimestamp = type.createTimestamp
            }
            // contestants is read without a null check, so the Realm list must be present. An
            // empty list gives an empty result, and map keeps the source order.
            contestants = type.contestants.map { itDb ->
                ContestantDbEntity().apply {
                    id = itDb.id
                    optaLegacyId = itDb.optaLegacyId
                    optaId = itDb.optaId
                    name = itDb.name
                    shortName = itDb.shortName
                    officialName = itDb.officialName
                    code = itDb.code
                    // this.type is needed because a bare type inside apply resolves to the mapFrom
                    // parameter, not to the contestant's own property.
                    this.type = itDb.type
                    country = itDb.country
                    score = itDb.score
                    // scoresPenalties is copied as a plain value, while the timeline below is
                    // rebuilt item by item.
                    scoresPenalties = itDb.scoresPenalties
                    // Here the inner it is the penalty item and hides the outer name. A null
                    // timeline stays null.
                    scoresPenaltiesTimeline = itDb.scoresPenaltiesTimeline?.map { it ->
                        ScoresPenaltiesItemDbEntity().apply {
                            playerOptaId = it.playerOptaId
                            playerOptaLegacyId = it.playerOptaLegacyId
                            isScored = it.isScored
                            penaltySequenceIndex = it.penaltySequenceIndex
                            updateDateTime = it.updateDateTime
                        }
                    }
                    // Scorers and each scorer's goals keep null when the source list is null, and
                    // are otherwise copied in order.
                    scorers = itDb.scorers?.map {
                        ScorerDbEntity().apply {
                            name = it.name

                            goals = it.goals?.map { goalItem ->
                                ScorerGoalDbEntity().apply {
                                    minute = goalItem.minute
                                    // As with the contestant, this.type targets the goal's
                                    // property, because a bare type would mean the method
                                    // parameter.
                                    this.type = goalItem.type
                                }
                            }
                        }
                    }
                }
            }
            // A venue is always created. A missing source venue gives name "" and null for every
            // other field.
            venue = VenueDbEntity().apply {
                optaId = type.venue?.optaId
                name = type.venue?.name ?: ""
                address = type.venue?.address
                capacity = type.venue?.capacity
                mapsGeoCodeLatitude = type.venue?.mapsGeoCodeLatitude
                mapsGeoCodeLongitude = type.venue?.mapsGeoCodeLongitude
                country = type.venue?.country
            }
            status = type.status
            canBuyTicket = type.canBuyTicket
            vipTickets = type.vipTickets
            ticketsLink = type.ticketsLink
            vipTicketsLink = type.vipTicketsLink
            // TicketInformationDbEntity and its priceDateSaleLink are always created, even when
            // the source has no ticket data. In that case slug, title, path and
            // generalSaleStartLabel are all null.
            ticketInformation = TicketInformationDbEntity().apply {
                priceDateSaleLink = PriceDateSaleLinkDbEntity().apply {
                    slug = type.ticketInformation?.priceDateSaleLink?.slug
                    title = type.ticketInformation?.priceDateSaleLink?.title
                    path = type.ticketInformation?.priceDateSaleLink?.path
                }
                generalSaleStartLabel = type.ticketInformation?.generalSaleStartLabel
                // The VIP collective is always created. When it is missing in the source, it gets
                // a null discount and a null startDateTime.
                vipTicketsCollective = CollectiveDbEntity().apply {
                    discount = type.ticketInformation?.vipTicketsCollective?.discount
                    startDateTime = type.ticketInformation?.vipTicketsCollective?.startDateTime
                }
                // Unlike the other collectives, the awarded-members and season-ticket-holder
                // collectives stay null when absent. For example, a missing
                // awardedMembersCollective stays null, but a missing clubMembersCollective becomes
                // an object with both fields null.
                awardedMembersCollective = type.ticketInformation?.awardedMembersCollective?.let {
                    CollectiveDbEntity().apply {
                        discount = it.discount
                        startDateTime = it.startDateTime
                    }
                }
                seasonTicketHoldersCollective =
                    type.ticketInformation?.seasonTicketHoldersCollective?.let {
                        CollectiveDbEntity().apply {
                            discount = it.discount
                            startDateTime = it.startDateTime
                        }
                    }
                // The club-members, premium and general-public collectives below follow the
                // always-create pattern of the VIP collective.
                clubMembersCollective = CollectiveDbEntity().apply {
                    discount = type.ticketInformation?.clubMembersCollective?.discount
                    startDateTime = type.ticketInformation?.clubMembersCollective?.startDateTime
                }
                madridistaPremiumCollective = CollectiveDbEntity().apply {
                    discount = type.ticketInformation?.madridistaPremiumCollective?.discount
                    startDateTime = type.ticketInformation?.madridistaPremiumCollective?.startDateTime
                }
                generalPublicCollective = CollectiveDbEntity().apply {
                    discount = type.ticketInformation?.generalPublicCollective?.discount
                    startDateTime = type.ticketInformation?.generalPublicCollective?.startDateTime
                }
            }
        }
    }

    /**
     * Builds a new MatchRealmEntity from the database entity. Child RealmLists are filled first
     * and attached at the end. As in mapFrom, args are ignored.
     */
    override fun mapTo(type: MatchDbEntity, vararg args: Any): MatchRealmEntity {
        val periodList = RealmList<PeriodRealmEntity>()
        val contestantList = RealmList<ContestantRealmEntity>()
        // A null periods list becomes an empty RealmList, not null. So a Db match with null
        // periods comes back from mapFrom with an empty list.
        periodList.addAll(type.periods?.map { PeriodRealmEntity().apply {
            id = it.id
            startDateTime = it.startDateTime
            endDateTime = it.endDateTime
            lengthTime = it.lengthTime
        }} ?: RealmList())
        // Each contestant gets its own fresh penalty and scorer lists, so no RealmList is shared
        // between contestants. contestants is read without a null check.
        contestantList.addAll(type.contestants.map {
            val scoresPenaltiesTimelineList = RealmList<ScoresPenaltiesItemRealmEntity>()
            val scorersList = RealmList<ScorerRealmEntity>()

            // The inner it is the penalty item, not the contestant. A null timeline adds nothing,
            // which leaves the list empty.
            scoresPenaltiesTimelineList.addAll(it.scoresPenaltiesTimeline?.map {
                ScoresPenaltiesItemRealmEntity().apply {
                    playerOptaId = it.playerOptaId
                    playerOptaLegacyId = it.playerOptaLegacyId
                    isScored = it.isScored
                    penaltySequenceIndex = it.penaltySequenceIndex
                    updateDateTime = it.updateDateTime
                }
            } ?: RealmList())

            // Each scorer's goals are collected into a new RealmList before the ScorerRealmEntity
            // is built, so that finished list can be assigned. A null goals list becomes empty.
            scorersList.addAll(it.scorers?.map { itDb ->
                val goalList = RealmList<ScorerGoalRealmEntity>()

                goalList.addAll(itDb.goals?.map { goal ->
                    ScorerGoalRealmEntity().apply {
                        minute = goal.minute
                        this.type = goal.type
                    }
                } ?: RealmList())

                // Only name and goals are copied for a scorer.
                ScorerRealmEntity().apply {
                    name = itDb.name
                    goals = goalList
                }
            } ?: RealmList())

            // The contestant is assembled last, from its copied scalar fields and the two lists
            // just filled.
            ContestantRealmEntity().apply {
                id = it.id
                optaLegacyId = it.optaLegacyId
                optaId = it.optaId
                name = it.name
                shortName = it.shortName
                officialName = it.officialName
                code = it.code
                this.type = it.type
                country = it.country
                score = it.score
                scoresPenalties = it.scoresPenalties
                scoresPenaltiesTimeline = scoresPenaltiesTimelineList
                scorers = scorersList
            }
        })
        // All nested lists are ready at this point. The remaining fields are copied in the same
        // order as in mapFrom.
        return MatchRealmEntity().apply {
            id = type.id
            createTimestamp = type.createTimestamp
            optaId = type.optaId
            optaLegacyId = type.optaLegacyId
            cartoExternalId = type.cartoExternalId
            evratoExternalId = type.evratoExternalId
            dateTime = type.dateTime
            periods = periodList
            // matchTime stays null when the Db entity has none, matching mapFrom.
            matchTime = type.matchTime?.let {
                MatchTimeRealmEntity().apply {
                    minute = it.minute
                    second = it.second
                }
            }
            isScheduled = type.isScheduled
            week = type.week
            weekAsText = type.weekAsText
            sport = type.sport
            subtitle = type.subtitle
            description = type.description
            gender = type.gender
            // The competition is always created, with the same empty-string defaults for id,
            // optaId, name, code and tournamentCalendarOptaId as in mapFrom. It also takes the
            // match's createTimestamp.
            competition = CompetitionMatchRealmEntity().apply {
                id = type.competition?.id ?: ""
                optaId = type.competition?.optaId ?: ""
                optaLegacyId = type.competition?.optaLegacyId
                name = type.competition?.name ?: ""
                code = type.competition?.code ?: ""
                country = type.competition?.country
                tournamentCalendarOptaId = type.competition?.tournamentCalendarOptaId ?: ""
                tournamentCalendarName = type.competition?.tournamentCalendarName
                tournamentCalendarStartDateTime =
                    type.competition?.tournamentCalendarStartDateTime
                tournamentCalendarEndDateTime = type.competition?.tournamentCalendarEndDateTime
                createTimestamp = type.createTimestamp
            }
            contestants = contestantList
            // As in mapFrom, a venue is always created, and a missing venue gives name "".
            venue = VenueRealmEntity().apply {
                optaId = type.venue?.optaId
                name = type.venue?.name ?: ""
                address = type.venue?.address
                capacity = type.venue?.capacity
                mapsGeoCodeLatitude = type.venue?.mapsGeoCodeLatitude
                mapsGeoCodeLongitude = type.venue?.mapsGeoCodeLongitude
                country = type.venue?.country
            }
            status = type.status
            canBuyTicket = type.canBuyTicket
            vipTickets = type.vipTickets
            ticketsLink = type.ticketsLink
            vipTicketsLink = type.vipTicketsLink
            // The ticket structure mirrors mapFrom. Because of that, a round trip keeps null
            // awarded-members and season-ticket-holder collectives as null. A null VIP, club,
            // premium or general-public collective comes back as an object with null fields.
            ticketInformation = TicketInformationRealmEntity().apply {
                priceDateSaleLink = PriceDateSaleLinkRealmEntity().apply {
                    slug = type.ticketInformation?.priceDateSaleLink?.slug
                    title = type.ticketInformation?.priceDateSaleLink?.title
                    path = type.ticketInformation?.priceDateSaleLink?.path
                }
                generalSaleStartLabel = type.ticketInformation?.generalSaleStartLabel
                vipTicketsCollective = CollectiveRealmEntity().apply {
                    discount = type.ticketInformation?.vipTicketsCollective?.discount
                    startDateTime = type.ticketInformation?.vipTicketsCollective?.startDateTime
                }
                // This collective and the season-ticket-holders one are the only two that are
                // built just when the source value is non-null.
                awardedMembersCollective = type.ticketInformation?.awardedMembersCollective?.let {
                    CollectiveRealmEntity().apply {
                        discount = it.discount
                        startDateTime = it.startDateTime
                    }
                }
                seasonTicketHoldersCollective =
                    type.ticketInformation?.seasonTicketHoldersCollective?.let {
                        CollectiveRealmEntity().apply {
                            discount = it.discount
                            startDateTime = it.startDateTime
                        }
                    }
                // The club-members, premium and general-public collectives are always created.
                // Their discount and startDateTime are null when the source collective is missing.
                clubMembersCollective = CollectiveRealmEntity().apply {
                    discount = type.ticketInformation?.clubMembersCollective?.discount
                    startDateTime = type.ticketInformation?.clubMembersCollective?.startDateTime
                }
                madridistaPremiumCollective = CollectiveRealmEntity().apply {
                    discount = type.ticketInformation?.madridistaPremiumCollective?.discount
                    startDateTime = type.ticketInformation?.madridistaPremiumCollective?.startDateTime
                }
                generalPublicCollective = CollectiveRealmEntity().apply {
                    discount = type.ticketInformation?.generalPublicCollective?.discount
                    startDateTime = type.ticketInformation?.generalPublicCollective?.startDateTime
                }
            }
        }
    }
}
