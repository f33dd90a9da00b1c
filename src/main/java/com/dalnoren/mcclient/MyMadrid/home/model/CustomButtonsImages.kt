/*
 * Parses a Home's parameters with Gson into lists of localized card and stats image URLs.
 */
package com.dalnoren.mcclient.MyMadrid.home.model

import com.google.gson.Gson
import com.microsoft.mdp.sdk.model.apps.Home

data class CustomButtonsImages(val cardsImages: List<LocalizedUrl> = listOf(),
                               val statsImages: List<LocalizedUrl> = listOf()) {
    companion object {
        fun fromHome(home: Home?) = try {
            Gson().fromJson(home?.parameters, CustomButtonsImages::class.java)
        } catch (e: Exception) {
            // Any parsing exception yields null instead of propagating.
            null
        }

    }
}
