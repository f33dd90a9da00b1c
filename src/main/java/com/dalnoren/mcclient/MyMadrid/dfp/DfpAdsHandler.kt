/*
 * Builds ad configurations with a fixed project id and the device's lowercased base language. It
 * also numbers ad placeholders within each sport. Placeholders go into one of two weakly held
 * lists, and their registration order fixes each one's banner position suffix. clearAdServers
 * empties both lists, so numbering restarts at 1.
 */
package com.dalnoren.mcclient.MyMadrid.dfp

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.dalnoren.mcclient.MyMadrid.home.placeholders.AdServerPlaceholder
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.extensions.baseLanguage
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

object DfpAdsHandler {

    private const val DFP_PROJECT_ID = "21686057346"
    private const val DEBUG_LANGUAGE = "prueba"
    private const val KEY_CUSTOM_PARAM_POSITION = "pos"
    private const val KEY_CUSTOM_PARAM_LANGUAGE = "idioma"
    /**
     * Collected placeholders leave cleared references in place. These still take up an index, so
     * later placeholders keep their positions.
     */
    private val footballAdServerPlaceholders : ArrayList<WeakReference<AdServerPlaceholder>> = ArrayList()
    private val basketAdServerPlaceholders : ArrayList<WeakReference<AdServerPlaceholder>> = ArrayList()

    /**
     * When customParams is omitted, it holds the position under "pos" and the sanitized language
     * under "idioma".
     */
    @JvmOverloads
    @JvmStatic
    fun createDfpAdConfig(
            context: Context,
            screen: String,
            sport: String,
            position: String,
            adSizes: List<AdSize>,
            customParams: Map<String, String> =
                    createCustomParams(position, sanitizeLanguage(context))) =
            DfpAdConfig(DFP_PROJECT_ID, sanitizeLanguage(context), screen, sport, position, adSizes, customParams)

    /**
     * Same as the overload above, but the sport segment comes from the context's sport type. An
     * unknown type gives an empty segment.
     */
    @JvmOverloads
    @JvmStatic
    fun createDfpAdConfig(
            context: Context,
            screen: String,
            position: String,
            adSizes: List<AdSize>,
            customParams: Map<String, String> =
                    createCustomParams(position, sanitizeLanguage(context))) =
            DfpAdConfig(DFP_PROJECT_ID, sanitizeLanguage(context), screen, DfpSports.fromContext(context), position, adSizes, customParams)

    private fun createCustomParams(position: String,
                                   language: String): Map<String, String> = mapOf(
            KEY_CUSTOM_PARAM_POSITION to position,
            KEY_CUSTOM_PARAM_LANGUAGE to language
    )

    private fun sanitizeLanguage(context: Context): String =
            context.baseLanguage.lowercase(java.util.Locale.getDefault())

    // Sport type 1 is football; every other sport uses the basket list
    @JvmStatic
    fun registerAdServerPlaceholder(adServerPlaceholder: AdServerPlaceholder, sport : Int) {
        // A placeholder already referenced in its sport's list is not added again, so repeated
        // registration keeps its first position.
        var placeholderExistsInTheList = false
        for (adServerPlaceholderRef in if(sport == 1) footballAdServerPlaceholders else basketAdServerPlaceholders) {
            if (adServerPlaceholderRef.get() != null && adServerPlaceholderRef.get() == adServerPlaceholder) {
                placeholderExistsInTheList = true
            }
        }
        if (!placeholderExistsInTheList) {
            if (sport == 1) {
                footballAdServerPlaceholders.add(WeakReference(adServerPlaceholder))
            } else {
                basketAdServerPlaceholders.add(WeakReference(adServerPlaceholder))
            }
        }
    }

    @JvmStatic
    fun clearAdServers() {
        footballAdServerPlaceholders.clear()
        basketAdServerPlaceholders.clear()
    }

    @JvmStatic
    fun getAdServerPositionSuffix(adServerPlaceholder: AdServerPlaceholder, sport: Int): String {
        val adServerPlaceholderList: List<WeakReference<AdServerPlaceholder>> =
                if (sport == 1) footballAdServerPlaceholders else basketAdServerPlaceholders
        // Positions are 1-based: the placeholder at index 2 gets "banner_pos3". An unregistered
        // placeholder gets an empty string.
        val index = adServerPlaceholderList.indexOfFirst { it.get() == adServerPlaceholder}
        return if(index != -1) {
            "banner_pos${index + 1}"
        } else {
            emptyString()
        }
    }
}
