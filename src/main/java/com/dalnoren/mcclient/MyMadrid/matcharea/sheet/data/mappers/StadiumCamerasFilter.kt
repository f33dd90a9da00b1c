/*
 * A predicate that checks whether a camera suits the current home or away match, competition and
 * Wi-Fi state, so it can be passed directly to filter.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data.StadiumCamera

class StadiumCamerasFilter(
    private val isHomeMatch: Boolean,
    private val competitionId: String,
    private val isConnectedToWifi: Boolean,
) : (StadiumCamera) -> Boolean {

    override fun invoke(camera: StadiumCamera): Boolean {
        val isValidHomeMatch = camera.isHomeMatch == null || camera.isHomeMatch == isHomeMatch
        val isConnectionTypeOk = camera.isWifiRequired == null || camera.isWifiRequired == isConnectedToWifi
        // A null flag or an empty competition list means no restriction. For example, competitions
        // [A, B] with current C rejects the camera.
        val isValidCompetition = camera.competitionIds.isEmpty() || camera.competitionIds.contains(competitionId)

        return isValidHomeMatch && isConnectionTypeOk && isValidCompetition
    }
}
