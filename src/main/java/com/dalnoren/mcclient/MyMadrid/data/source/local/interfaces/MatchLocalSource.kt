/*
 * Declares keyed local storage for match lists, plus lookup of a single match by id.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.matches.MatchEntity
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

import kotlinx.coroutines.flow.Flow

interface MatchLocalSource: LocalSource {
    fun getMatches(key: String): Flow<Either<Failure, List<MatchEntity>>>
    fun saveMatches(key: String?, clearBefore: Boolean, items: List<MatchEntity>): Flow<Either<Failure, Success>>
    /**
     * A success here can still hold null. The caller must handle that case apart from a Failure.
     */
    fun getMatchById(id: String): Flow<Either<Failure, MatchEntity?>>
}
