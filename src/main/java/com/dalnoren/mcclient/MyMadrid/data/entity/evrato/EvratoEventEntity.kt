/*
 * Describes one event's identity and timing, with its custom settings kept in a map keyed by
 * string.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.evrato

/**
 * Unlike the settings entity, no field here is nullable; start and end each appear as an Int and
 * an ISO string.
 */
data class EvratoEventEntity (
        val customFields: Map<String, EvratoCustomFieldDataEntity>,
        val digest : String,
        val duration : Int,
        val endAt : Int,
        val endAtIso : String,
        val extraTime : Int,
        val id : String,
        val name : String,
        val onDemandTime : Int,
        val originalDuration : Int,
        val startAt : Int,
        val startAtIso : String,
        val started : Boolean
){

}
