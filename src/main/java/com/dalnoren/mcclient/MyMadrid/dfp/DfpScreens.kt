/*
 * Screen names for ad configurations. Values with a slash, such as the gamification ones, add an
 * extra segment to the ad unit path.
 */
package com.dalnoren.mcclient.MyMadrid.dfp

object DfpScreens {
    const val CHECKINS = "checkins"
    const val GAMES = "games"
    const val HOME = "home"
    const val NEWS = "news"
    const val NEWS_DETAIL = "newsdetail"
    const val VIDEOS = "videos"
    const val PLAYER_CARD = "playercard"
    const val GAMIFICATION_PROFILE = "gamification/profile"
    const val GAMIFICATION_FRIENDS = "gamification/friends"
}
