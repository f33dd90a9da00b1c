/*
 * Parses a Home's parameters with Gson into a placeholder template holding a presentation mode,
 * localized background URLs and a sponsor banner URL.
 */
package com.dalnoren.mcclient.MyMadrid.home.model

import android.support.annotation.IntDef
import com.google.gson.Gson
import com.microsoft.mdp.sdk.model.apps.Home
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

data class HomePlaceholderTemplate(val presentationMode: Int?,
                                   val backgroundUrls: List<LocalizedUrl>?,
                                   val sponsorBannerUrl: String?) {
    companion object {
        const val LIGHT = 0
        const val DARK = 1

        fun fromHome(home: Home?) = try {
            Gson().fromJson(home?.parameters, HomePlaceholderTemplate::class.java)
        } catch (e: Exception) {
            // Parse failures give null rather than throwing.
            null
        }

    }

    /**
     * This source-only IntDef lets lint restrict annotated ints to LIGHT or DARK.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(LIGHT, DARK)
    annotation class PresentationMode
}
