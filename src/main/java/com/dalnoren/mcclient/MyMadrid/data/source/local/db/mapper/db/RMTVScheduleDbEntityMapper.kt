/*
 * Converts a cached RMTV schedule for one day and language, with its list of timed items, between
 * database objects and domain objects. Both the day and each item's hour are stored as
 * epoch-millisecond Longs and read back as Instants. Only the per-item program gets defaults on
 * read.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db

import com.dalnoren.mcclient.MyMadrid.data.entity.rmtv.RMTVScheduleEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.rmtv.RMTVScheduleItemEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.rmtv.RMTVScheduleProgramEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.rmtv.RMTVScheduleDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.rmtv.RMTVScheduleItemDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.rmtv.RMTVScheduleProgramDbEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.datetime.Instant

@Singleton
class RMTVScheduleDbEntityMapper @Inject constructor() :
    Mapper<RMTVScheduleDbEntity, RMTVScheduleEntity> {
    override fun mapFrom(type: RMTVScheduleDbEntity, vararg args: Any): RMTVScheduleEntity {
        // scheduleDay is read as epoch milliseconds; mapTo writes it back with
        // toEpochMilliseconds.
        return RMTVScheduleEntity(scheduleDay = Instant.fromEpochMilliseconds(type.scheduleDay),
                language = type.language,
                items = type.items.map {
                    RMTVScheduleItemEntity(description = it.description,
                            ageClassification = it.ageClassification,
                            hour = Instant.fromEpochMilliseconds(it.hour),
                            program = RMTVScheduleProgramEntity(dual = it.program?.dual ?: false,
                                    signed = it.program?.signed ?: false,
                                    audioDescribed = it.program?.audioDescribed ?: false,
                                    subtitled = it.program?.subtitled ?: false,
                                    content = it.program?.content ?: "",
                                    isLive = it.program?.isLive ?: false))
                })
    }

    override fun mapTo(type: RMTVScheduleEntity, vararg args: Any): RMTVScheduleDbEntity {
        return RMTVScheduleDbEntity().apply {
            scheduleDay = type.scheduleDay.toEpochMilliseconds()
            language = type.language
            items = type.items.map {
                RMTVScheduleItemDbEntity().apply {
                    description = it.description
                    ageClassification = it.ageClassification
                    // Sub-millisecond parts of the hour are dropped on write.
                    hour = it.hour.toEpochMilliseconds()
                    // A program object is always written, so an item read with a null program is
                    // saved back with all flags false and empty content.
                    program = RMTVScheduleProgramDbEntity().apply {
                        dual = it.program.dual
                        signed = it.program.signed
                        audioDescribed = it.program.audioDescribed
                        subtitled = it.program.subtitled
                        content = it.program.content
                        isLive = it.program.isLive
                    }
                }
            }
        }
    }
}
