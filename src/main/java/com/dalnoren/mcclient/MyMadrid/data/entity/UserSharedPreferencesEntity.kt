/*
 * Root of the user's stored preferences; because tooltips defaults to null, input without that key
 * still decodes.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class UserSharedPreferencesEntity(
    val tooltips: UserSharedPreferencesTooltipsEntity? = null
)
