/*
 * Callers start a load, report stadium wifi and presence changes, and observe merged sheet state.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data

import androidx.lifecycle.LiveData

interface MatchAreaSheetLogic {
    val data: LiveData<MatchAreaSheetData>
    fun load(params: MatchAreaSheetLogicParams)
    fun onConnectedToStadium(connected: Boolean)
    fun onEnteredInStadium(isInside: Boolean)
}
