/*
 * Holds the friend ID, avatar URL and fan type the adapter displays.
 */
package com.dalnoren.mcclient.MyMadrid.gamification

data class PresentationFriend(
    val friendId: String?,
    val avatarImageUrl: String?,
    val fanType: String?
)
