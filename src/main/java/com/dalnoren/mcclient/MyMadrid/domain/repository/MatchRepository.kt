/*
 * Contract for match data: four queries, each returning a DataResponse flow, look matches up by
 * date range, live window, season or single id.
 */
package com.dalnoren.mcclient.MyMadrid.domain.repository

import com.dalnoren.mcclient.MyMadrid.domain.model.match.Match
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.Language
import kotlinx.coroutines.flow.Flow

interface MatchRepository {
    /**
     * Both dates are plain strings, so their format is set by the implementation.
     */
    fun getAllMatches(dataRequest: DataRequest, startDate: String, endDate: String, lang: Language, squadsIds: List<String>): Flow<DataResponse<List<Match>>>
    /**
     * Unlike the other three queries, this takes no DataRequest and no Language; it picks the
     * squad through squadOptaId, a SportMatchSide and an emulated flag.
     */
    fun getLiveMatches(matchId: String, squadOptaId: String, fromDateTime: String, toDateTime: String, target: SportMatchSide, sport: Sport, emulated: Boolean): Flow<DataResponse<List<Match>>>
    fun getMatchesBySeason(dataRequest: DataRequest, lang: Language, sport: Sport, squadOptaId: String, season: Season): Flow<DataResponse<List<Match>>>
    /**
     * This is the only query that yields a single Match rather than a list.
     */
    fun getMatchById(dataRequest: DataRequest, id: String, lang: Language): Flow<DataResponse<Match>>
}
