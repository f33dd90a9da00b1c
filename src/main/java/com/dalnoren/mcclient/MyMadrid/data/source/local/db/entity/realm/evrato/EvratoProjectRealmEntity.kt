package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato

import androidx.compose.runtime.internal.StabilityInferred
import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * Embedded object: it has no primary key and exists only inside a parent, such as
 * EvratoListings.project.
 */
@StabilityInferred(parameters = 0)
@RealmClass(name = "EvratoProject", embedded = true)
open class EvratoProjectRealmEntity : RealmObject() {
    var uuid: String? = null
    var appSettings: String = ""
    var appSettingsDigest: String = ""
    var historyIgnore: Int? = null
    var audioSyncDefaultDelay: Int? = null
    var audioSyncMaxDelay: Int? = null
    var isLocalizationSupported: Boolean = false
    var embed: String = ""

}
