package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.rmtv.RMTVScheduleEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.rmtv.RMTVScheduleItemEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.rmtv.RMTVScheduleProgramEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.rmtv.RMTVScheduleApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.shared.Mapper

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.datetime.Clock

@Singleton
class RMTVScheduleApiEntityMapper @Inject constructor() :
    Mapper<RMTVScheduleApiEntityResponse, RMTVScheduleEntity> {

    override fun mapFrom(type: RMTVScheduleApiEntityResponse, vararg args: Any): RMTVScheduleEntity =
        run {
            // isLive is a case-insensitive substring match on "(directo)" or "(live)" with the
            // parentheses included, so a title containing just "Live" is not flagged.
            val itemsAllDay: List<RMTVScheduleItemEntity> = type
                .run {
                    // The three day slots are concatenated and then sorted by hour across the
                    // whole day. sortedBy is stable, so items with an equal hour keep their
                    // morning, afternoon, night order.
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

            // publishDate is the time of mapping, not a value from the response, and
            // publishDateString is always empty.
            RMTVScheduleEntity(
                publishDate = Clock.System.now(),
                publishDateString = "",
                items = itemsAllDay
            )
        }

    /**
     * One-way mapper, so this always throws UnsupportedOperationException.
     */
    override fun mapTo(type: RMTVScheduleEntity, vararg args: Any): RMTVScheduleApiEntityResponse =
        throw UnsupportedOperationException()

    companion object

}
