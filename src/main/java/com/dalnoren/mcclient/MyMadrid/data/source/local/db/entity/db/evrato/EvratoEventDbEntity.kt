/*
 * Holds one event as plain mutable properties, and instances sit in EvratoListingsDbEntity.events.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.evrato

/**
 * Database entity, represents "EvratoEvent" entity.
 */
class EvratoEventDbEntity {
    var id: String = ""
    /**
     * This is the only nullable property here; the others default to an empty string, zero or
     * false instead.
     */
    var customFields: Map<String, EvratoCustomFieldDataDbEntity>? = null
    var digest: String = ""
    var duration: Int = 0
    var endAt: Int = 0
    var endAtIso: String = ""
    var extraTime: Int = 0
    var name: String = ""
    var onDemandTime: Int = 0
    var originalDuration: Int = 0
    var startAt: Int = 0
    var startAtIso: String = ""
    var started: Boolean = false
}
