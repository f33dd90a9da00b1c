/*
 * Converts an RMTV schedule between its data-layer entity and its domain model, in both
 * directions. Both sides share the same three-level shape: a schedule, a list of items, and one
 * program per item. mapFrom and mapTo copy the same fields in mirror image, so mapping one way and
 * then back carries each copied value through unchanged.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.rmtv.RMTVScheduleEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.rmtv.RMTVScheduleItemEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.rmtv.RMTVScheduleProgramEntity
import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVSchedule
import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVScheduleItem
import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVScheduleProgram
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RMTVScheduleEntityMapper
    @Inject
    constructor() : Mapper<RMTVScheduleEntity, RMTVSchedule> {
        // scheduleDay and language are copied at the top level. Items are rebuilt one per entry,
        // in order, so three entity items give three domain items in the same positions, and an
        // empty list gives an empty list. The vararg args are not read.
        override fun mapFrom(
            type: RMTVScheduleEntity,
            vararg args: Any,
        ): RMTVSchedule {
            return RMTVSchedule(
                scheduleDay = type.scheduleDay,
                language = type.language,
                items =
                    type.items.map { scheduleItem ->
                        with(scheduleItem) {
                            // Inside with(scheduleItem), the bare names resolve to the current
                            // element's own properties, so description, ageClassification and hour
                            // come from that item.
                            RMTVScheduleItem(
                                description = description,
                                ageClassification = ageClassification,
                                hour = hour,
                                program =
                                    with(program) {
                                        // The nested with(program) switches the receiver again, so
                                        // these six values are read from the item's program. Any
                                        // name that program lacks would fall back to the outer
                                        // item receiver.
                                        RMTVScheduleProgram(
                                            dual = dual,
                                            signed = signed,
                                            audioDescribed = audioDescribed,
                                            subtitled = subtitled,
                                            content = content,
                                            isLive = isLive,
                                        )
                                    },
                            )
                        }
                    },
            )
        }

        override fun mapTo(
            type: RMTVSchedule,
            vararg args: Any,
        ): RMTVScheduleEntity {
            // Mirrors mapFrom in reverse, building entity classes from the domain schedule. A
            // field added to one direction needs the matching line in the other, or its value is
            // dropped when converting back.
            return RMTVScheduleEntity(
                scheduleDay = type.scheduleDay,
                language = type.language,
                items =
                    type.items.map { scheduleItem ->
                        with(scheduleItem) {
                            RMTVScheduleItemEntity(
                                description = description,
                                ageClassification = ageClassification,
                                hour = hour,
                                program =
                                    with(program) {
                                        // Program values are copied back under the same six names,
                                        // keeping the entity program aligned with the domain one.
                                        RMTVScheduleProgramEntity(
                                            dual = dual,
                                            signed = signed,
                                            audioDescribed = audioDescribed,
                                            subtitled = subtitled,
                                            content = content,
                                            isLive = isLive,
                                        )
                                    },
                            )
                        }
                    },
            )
        }
    }
