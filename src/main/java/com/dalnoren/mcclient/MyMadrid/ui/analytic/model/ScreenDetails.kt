/*
 * Holds one screen-view record as plain values; every field has a default, with channel preset to
 * app, and Gson reads and writes prevScreen under the key previousScreen.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

import com.google.gson.annotations.SerializedName

data class ScreenDetails(
    val name: String = "",
    val type: String = "",
    val loadType: String = "",
    val title: String = "",
    val section: String = "",
    val level1: String? = null,
    val level2: String? = null,
    val level3: String? = null,
    val level4: String? = null,
    val moment: String? = null,
    val channel: String = "app",
    @SerializedName("previousScreen")
    val prevScreen: String? = null,
    val language: String = "",
    val country: String = "",
    val screenViews: ScreenViews? = null
)
