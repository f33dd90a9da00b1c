/*
 * Adds two checks to Menu: whether the current time lies strictly between its enabled start and
 * end dates, and whether its parameters JSON sets Layout to Landscape, with null or malformed JSON
 * counting as not landscape.
 */
@file:JvmName("MenuUtils")

package com.dalnoren.mcclient.MyMadrid.menu

import com.microsoft.mdp.sdk.model.apps.Menu

import java.util.Date

import org.json.JSONException
import org.json.JSONObject

fun Menu.isEnabled(): Boolean {
    val currentDate = Date()
    return enabledEndDate.after(currentDate) && enabledStartDate.before(currentDate)
}

fun Menu.isLandscape(): Boolean {
    val params = parameters ?: return false
    return try {
        JSONObject(params).optString("Layout") == "Landscape"
    } catch (exc: JSONException) {
        false
    }
}
