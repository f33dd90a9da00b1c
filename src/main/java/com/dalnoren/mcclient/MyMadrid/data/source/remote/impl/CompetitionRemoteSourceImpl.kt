package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl

import androidx.compose.runtime.internal.StabilityInferred

import app.remote.flow.CompetitionsByYearFlow
import com.dalnoren.mcclient.MyMadrid.data.entity.competition.CompetitionEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.CompetitionApiEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.CompetitionService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.CompetitionRemoteSource
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.di.qualifiers.IODispatcher
import com.lorneza.sdk.core.domain.Failure

import java.net.URLEncoder

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@StabilityInferred(parameters = 0)
class CompetitionRemoteSourceImpl @Inject constructor(
    internal val service: CompetitionService,
    val mapper: CompetitionApiEntityMapper,
    @IODispatcher private val ioDispatcher: CoroutineDispatcher
) : CompetitionRemoteSource {
    /**
     * For ids ["a","b"], the JSON {"_expressions":["a","b"],"_logOp":"OR"} is form-encoded and
     * prefixed, giving
     * %3BoptaIds=%7B%22_expressions%22%3A%5B%22a%22%2C%22b%22%5D%2C%22_logOp%22%3A%22OR%22%7D. An
     * empty list adds no filter.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getCompetitionsByYear(
        year: Int,
        lang: String,
        squadsIds: List<String>
    ): Flow<Either<Failure, List<CompetitionEntity>>> {
        // URL-encoded GraphQL filter matching any of the given squad ids
        val optaIdsFilter = if (squadsIds.isNotEmpty()) { "%3BoptaIds=" + URLEncoder.encode("{\"_expressions\":["+squadsIds.joinToString(",") { "\"$it\"" }+"],\"_logOp\":\"OR\"}", "UTF-8")
        } else {
            ""
        }
        // The filter is already encoded, and the service inserts it verbatim, so it is never
        // encoded twice.
        // Each season block is mapped with its own seasonStart and squadOptaId, flattened.
        return CompetitionsByYearFlow(this, lang, year, optaIdsFilter).flowOn(
            ioDispatcher
        ) as Flow<Either<Failure, List<CompetitionEntity>>>
    }
}
