/*
 * Declares keyed local storage for competition lists. Reads and saves go through a string key, and
 * the existence, expiry and clear checks come from LocalSource.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.CompetitionEntity
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

import kotlinx.coroutines.flow.Flow

interface CompetitionLocalSource: LocalSource {
    fun getCompetitions(key: String): Flow<Either<Failure, List<CompetitionEntity>>>
    /**
     * The key must be non-null to read a list back, but it may be null here. The interface does
     * not say what a null key means.
     */
    fun saveCompetitions(key: String?, clearBefore: Boolean, competitions: List<CompetitionEntity>): Flow<Either<Failure, Success>>
}
