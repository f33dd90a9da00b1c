package com.melrarex.lavasdk

/** Result of reading or updating the user profile; profile is null on failure or after an update. */
interface ProfileListener {
    fun onProfile(success: Boolean, message: String, profile: UserProfile?)
}
