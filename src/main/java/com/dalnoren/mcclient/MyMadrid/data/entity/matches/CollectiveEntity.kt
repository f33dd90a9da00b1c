/*
 * Pairs an optional discount with an optional start instant.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.matches

import kotlinx.datetime.Instant

data class CollectiveEntity(
    val discount: Int? = null,
    val startDateTime: Instant? = null
)
