/*
 * Immutable value that holds a list of event entities together with one project entity.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.evrato

data class EvratoListingsEntity(
    val events: List<EvratoEventEntity>,
    val project: EvratoProjectEntity
)
