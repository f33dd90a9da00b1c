/*
 * Serializable guest data; language is mutable and is null unless set.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.account

import kotlinx.serialization.Serializable

@Serializable
data class GuestAccountDataEntity(
    var language : String? = null
)
