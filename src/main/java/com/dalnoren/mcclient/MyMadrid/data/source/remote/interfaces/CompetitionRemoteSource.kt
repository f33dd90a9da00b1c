/*
 * Remote contract for the competitions of one year, given a language and a list of squad ids,
 * delivered as a flow holding either a Failure or the list.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.CompetitionEntity
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.Flow

interface CompetitionRemoteSource {
    /**
     * Competitions for a year across the given squads.
     */
    fun getCompetitionsByYear(year: Int, lang: String, squadsIds: List<String>): Flow<Either<Failure, List<CompetitionEntity>>>
}
