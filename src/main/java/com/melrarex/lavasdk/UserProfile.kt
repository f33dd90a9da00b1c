package com.melrarex.lavasdk

/**
 * The User Profile Class is a container for User data.
 * @param firstName: String?,
 * @param lastName: String?,
 * @param phoneNumber: String?,
 */
data class UserProfile(
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneNumber: String? = null,
)
