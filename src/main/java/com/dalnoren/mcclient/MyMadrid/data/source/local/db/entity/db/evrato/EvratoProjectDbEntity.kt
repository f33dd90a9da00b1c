/*
 * Holds the project values kept in EvratoListingsDbEntity.project. The Int fields start as null,
 * the String fields start empty, and isLocalizationSupported starts false.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.evrato

/**
 * Database entity, represents "EvratoProject" entity.
 */
class EvratoProjectDbEntity {
    var uuid: String? = null
    var historyIgnore: Int? = null
    var audioSyncDefaultDelay: Int? = null
    var audioSyncMaxDelay: Int? = null
    var appSettings: String = ""
    var appSettingsDigest: String = ""
    var embed: String = ""
    var isLocalizationSupported: Boolean = false
}
