/*
 * Looks up a fresh copy of one match from the remote match store. It builds a key from the club
 * squad's id, the match time text and the lowercased language, then queries matches for that squad
 * with the same time text as both range bounds. Only the flow's first emission is read.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository

import com.dalnoren.mcclient.MyMadrid.data.entity.matches.MatchEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.getRMSquad
import com.dalnoren.mcclient.MyMadrid.data.store.match.MatchRemoteDataStore
import com.dalnoren.mcclient.MyMadrid.shared.extension.toLanguageString
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.extension.toAemStr
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.Language
import kotlinx.coroutines.flow.first

class MatchesFetchLambda(
    private val language: Language,
    private val request: DataRequest, private val repository: MatchDataRepository
){
     /**
      * Returns Right(null) when match is null, without touching the repository; otherwise it
      * returns the first remote match or the remote failure.
      */
     suspend operator fun invoke(match: MatchEntity?): Either<Failure, MatchEntity?> {
        return match?.let {
            val language = language.toLanguageString().lowercase()
            val mySquad = it.contestants.getRMSquad()
            val squadId = mySquad?.id.orEmpty()
            val dateText = it.dateTime.toAemStr()
            // Example: squad id S, time text T and language text en give S_T_T_en; T appears twice
            // because it is also passed as both range arguments below.
            val key = "${squadId}_${dateText}_${dateText}_${language}"
            val fetchRequest = Request.Builder<String>()
                .fromDataRequest(request)
                .key(key)
                .saveAfterGet(true)
                .clearBeforeSave(true)
                .build()

            val result = (repository.factory.retrieveRemoteDataStore() as MatchRemoteDataStore).getAllMatches(
                fetchRequest.key!!,
                dateText,
                dateText,
                language,
                squadsIds = listOf(squadId)
            ).first()
            // A failure passes through; a success keeps only the first match found
            result.fold({ error -> Either.Left(error) }, { matches -> Either.Right(matches.firstOrNull()) })
        } ?: Either.Right( null)
    }
}
