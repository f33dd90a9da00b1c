/*
 * Holds one camera's display name, URL and optional match, Wi-Fi and competition constraints.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data

data class StadiumCamera(
    val name: String,
    val url: String,
    val isHomeMatch: Boolean?,
    val isWifiRequired: Boolean?,
    val competitionIds: List<String>,
)
