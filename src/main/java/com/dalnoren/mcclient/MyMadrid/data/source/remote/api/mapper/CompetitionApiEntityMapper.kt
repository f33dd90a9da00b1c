/*
 * Builds a competition entity from a decoded competition API response plus two positional caller
 * arguments. Only mapFrom is implemented; mapTo throws UnsupportedOperationException, so callers
 * must map in one direction only.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.CompetitionEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.competition.CompetitionApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import com.dalnoren.mcclient.MyMadrid.shared.model.Season

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CompetitionApiEntityMapper @Inject constructor() :
    Mapper<CompetitionApiEntityResponse, CompetitionEntity> {
    /**
     * The id falls back to optaId when the response id is null, and the fifth and sixth entity
     * fields are always null. args[0] is decoded with Season.decodeString and args[1] is passed
     * through; a non-string in either slot becomes null, but passing fewer than two args throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun mapFrom(
        type: CompetitionApiEntityResponse,
        vararg args: Any
    ): CompetitionEntity =
        CompetitionEntity(
            type.id ?: type.optaId,
            type.optaId,
            type.optaLegacyId,
            type.name,
            null,
            null,
            (args[0] as? String)?.let { Season.decodeString(it) },
            args[1] as? String,
            type.order,
            type.logo?.publishUrl
        )

    override fun mapTo(type: CompetitionEntity, vararg args: Any): CompetitionApiEntityResponse {
        throw UnsupportedOperationException()
    }
}
