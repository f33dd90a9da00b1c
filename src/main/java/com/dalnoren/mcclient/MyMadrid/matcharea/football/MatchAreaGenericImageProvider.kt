/*
 * Picks fallback image URLs for match events from lists in the app configuration. Each list is
 * read once, on first use, and kept for the life of the object. The index is wrapped around the
 * list, so callers can pass a running counter and cycle through images.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football

import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler

object MatchAreaGenericImageProvider {

    /**
     * Because the list is read lazily, configuration changes after the first read are not seen.
     */
    private val goalImages: List<String> by lazy {
        AppConfigurationHandler.getInstance().defaultGoalImages
    }

    private val stopImages: List<String> by lazy {
        AppConfigurationHandler.getInstance().defaultStopImages
    }

    private val warmUpImages: List<String> by lazy {
        AppConfigurationHandler.getInstance().defaultWarmUpImages
    }

    private val inGameImages: List<String> by lazy {
        AppConfigurationHandler.getInstance().defaultInGameImages
    }

    private val genericImages: List<String> by lazy {
        AppConfigurationHandler.getInstance().defaultGenericImages
    }

    // An empty list yields null instead of dividing by zero
    fun getGoalImage(index: Int): String? =
        goalImages.takeIf { it.isNotEmpty() }?.getOrNull(index % goalImages.size)

    /**
     * Every getter wraps the same way. With three images, index 7 picks position 1. A negative
     * index leaves a negative remainder, which getOrNull turns into null.
     */
    fun getStopImage(index: Int): String? =
        stopImages.takeIf { it.isNotEmpty() }?.getOrNull(index % stopImages.size)

    fun getWarmUpImage(index: Int): String? =
        warmUpImages.takeIf { it.isNotEmpty() }?.getOrNull(index % warmUpImages.size)

    fun getInGameImage(index: Int): String? =
        inGameImages.takeIf { it.isNotEmpty() }?.getOrNull(index % inGameImages.size)

    fun getGenericImage(index: Int): String? =
        genericImages.takeIf { it.isNotEmpty() }?.getOrNull(index % genericImages.size)

    /**
     * Codes 7 to 9, null and any other unlisted code all fall back to the generic list.
     */
    fun getImageForEventType(eventType: Int?, index: Int): String? {
        return when (eventType) {
            0 -> getGoalImage(index)
            2 -> getStopImage(index)
            3 -> getWarmUpImage(index)
            1, 4, 5, 6 -> getInGameImage(index)
            7, 8, 9 -> getGenericImage(index)
            else -> getGenericImage(index)
        }
    }
}
