/*
 * Stores one event as a Realm embedded object inside its owner, with its custom settings kept as a
 * list of key-value entries.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true, name = "EvratoEvent")
open class EvratoEventRealmEntity : RealmObject() {

    var customFields: RealmList<EvratoCustomFieldMapRealmEntity>? = null

    /**
     * Non-null fields default to an empty string, zero or false, so a value that was never set
     * cannot be told apart from a real one.
     */
    var digest: String = ""

    var duration: Int = 0

    var endAt: Int = 0

    var endAtIso: String = ""

    var extraTime: Int = 0

    var id: String = ""

    var name: String = ""

    var onDemandTime: Int = 0

    var originalDuration: Int = 0

    var startAt: Int = 0

    var startAtIso: String = ""

    var started: Boolean = false
}
