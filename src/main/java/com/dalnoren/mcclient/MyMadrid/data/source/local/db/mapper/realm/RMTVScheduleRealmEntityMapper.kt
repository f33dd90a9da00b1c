/*
 * Converts an RMTV schedule between its Realm-stored form and its plain db entity form, in both
 * directions. mapFrom copies the timestamp, day and language, then turns each Realm item and its
 * program into new db objects. mapTo does the reverse, gathers the items into a new RealmList and
 * builds the record id. Both directions replace a missing program with one whose flags are all
 * false and whose content is empty.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.rmtv.RMTVScheduleDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.rmtv.RMTVScheduleItemDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.rmtv.RMTVScheduleProgramDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleProgramRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleRealmEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import io.realm.RealmList
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no state, so one shared instance serves every caller.
 */
@Singleton
class RMTVScheduleRealmEntityMapper @Inject constructor() :
    Mapper<RMTVScheduleRealmEntity, RMTVScheduleDbEntity> {

    override fun mapFrom(type: RMTVScheduleRealmEntity, vararg args: Any): RMTVScheduleDbEntity {
        return RMTVScheduleDbEntity().apply {
            createTimestamp = type.createTimestamp
            scheduleDay = type.scheduleDay
            language = type.language
            // Items are mapped in list order, and an empty item list gives an empty list.
            items = type.items.map { realmItem ->
                RMTVScheduleItemDbEntity().apply {
                    description = realmItem.description
                    ageClassification = realmItem.ageClassification
                    hour = realmItem.hour
                    program = RMTVScheduleProgramDbEntity().apply {
                        // With no Realm program, every flag becomes false and content becomes an
                        // empty string, so each db item always gets a program object.
                        dual = realmItem.program?.dual ?: false
                        signed = realmItem.program?.signed ?: false
                        audioDescribed = realmItem.program?.audioDescribed ?: false
                        subtitled = realmItem.program?.subtitled ?: false
                        content = realmItem.program?.content.orEmpty()
                        isLive = realmItem.program?.isLive ?: false
                    }
                }
            }
        }
    }

    override fun mapTo(type: RMTVScheduleDbEntity, vararg args: Any): RMTVScheduleRealmEntity {
        return RMTVScheduleRealmEntity().apply {
            // The id joins day and language with an underscore, so day "d1" and language "en" give
            // "d1_en"; schedules with the same day and language share an id whatever their
            // timestamp.
            id = "${type.scheduleDay}_${type.language}"
            createTimestamp = type.createTimestamp
            scheduleDay = type.scheduleDay
            language = type.language
            // A fresh RealmList is filled with the converted items, keeping the db list order.
            items = RealmList<RMTVScheduleItemRealmEntity>().apply {
                addAll(type.items.map { entity ->
                    RMTVScheduleItemRealmEntity().apply {
                        description = entity.description
                        ageClassification = entity.ageClassification
                        hour = entity.hour
                        program = RMTVScheduleProgramRealmEntity().apply {
                            // These defaults match mapFrom's, so mapping the result back gives the
                            // same field values.
                            dual = entity.program?.dual ?: false
                            signed = entity.program?.signed ?: false
                            audioDescribed = entity.program?.audioDescribed ?: false
                            subtitled = entity.program?.subtitled ?: false
                            content = entity.program?.content.orEmpty()
                            isLive = entity.program?.isLive ?: false
                        }
                    }
                })
            }
        }
    }

}
