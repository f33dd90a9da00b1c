/*
 * Builds per-day TV schedule entities from the remote schedule responses. mapFrom joins the
 * morning, afternoon and night item lists into one list, copies each item with a live flag derived
 * from the program text, and sorts the result by hour. map walks a day-keyed map, picks each day's
 * first response and calls mapFrom with the day's start instant and the language as positional
 * args, so the order of those args must match what mapFrom reads.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.rmtv.RMTVScheduleEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.rmtv.RMTVScheduleItemEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.rmtv.RMTVScheduleProgramEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.rmtv.RMTVScheduleApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.shared.Mapper

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn

/**
 * Holds no state, so one injected instance can serve all callers.
 */
@Singleton
class RMTVScheduleApiEntityMapper @Inject constructor() :
    Mapper<RMTVScheduleApiEntityResponse, RMTVScheduleEntity> {

    override fun mapFrom(type: RMTVScheduleApiEntityResponse, vararg args: Any): RMTVScheduleEntity =
        run {
            // sortedBy is stable, so two items with the same hour keep their morning, afternoon,
            // night order from the concatenation.
            val itemsAllDay: List<RMTVScheduleItemEntity> = type
                .run {
                    // isLive is true when the lowercased program text contains "(directo)" or
                    // "(live)" with the parentheses; "Partido (Directo)" is live, while "Live
                    // show" is not.
                    content.morning.item + content.afternoon.item + content.night.item
                }
                .map { item ->
                    RMTVScheduleItemEntity(
                        description = item.description,
                        ageClassification = item.ageClassification,
                        hour = item.hour,
                        program = RMTVScheduleProgramEntity(
                            dual = item.program.dual,
                            signed = item.program.signed,
                            audioDescribed = item.program.audioDescribed,
                            subtitled = item.program.subtitled,
                            content = item.program.content,
                            isLive = item.program.content
                                .lowercase()
                                .contains("(directo)") ||
                                item.program.content
                                    .lowercase()
                                    .contains("(live)")
                        )
                    )
                }
                .sortedBy { item ->
                    item.hour
                }

            // The day and the language come in args (see map); without them the day is the time
            // of mapping and the language is empty.
            RMTVScheduleEntity(
                scheduleDay = args.getOrNull(0) as? Instant ?: Clock.System.now(),
                language = args.getOrNull(1) as? String ?: "",
                items = itemsAllDay
            )
        }

    /**
     * Calling this always throws UnsupportedOperationException; only the response-to-entity
     * direction is supported.
     */
    override fun mapTo(type: RMTVScheduleEntity, vararg args: Any): RMTVScheduleApiEntityResponse =
        throw UnsupportedOperationException()

    /**
     * The service answers one entry per day, keyed by the day's ISO date (e.g. "2024-05-01");
     * each day's first schedule is mapped, in key order.
     */
    fun map(
        schedules: Map<String, List<RMTVScheduleApiEntityResponse>>,
        language: String
    ): List<RMTVScheduleEntity> = schedules.toSortedMap().mapNotNull { (day, list) ->
        list.firstOrNull()?.let {
            // The day's midnight is taken in the device's current time zone, so "2024-05-01" on a
            // device set to UTC+2 becomes 2024-04-30T22:00:00Z. A key that is not an ISO date
            // makes LocalDate.parse throw, which ends the whole map call.
            mapFrom(it, LocalDate.parse(day).atStartOfDayIn(TimeZone.currentSystemDefault()), language)
        }
    }

    companion object

}
