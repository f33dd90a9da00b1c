/*
 * Builds a rank lookup for one competition, season and sport. It takes a Request and reads the
 * rank from either the local or the remote store of the repository's factory, and caseId, fixed
 * when the object is made, picks which store.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.CompetitionRankDataRepository
import com.dalnoren.mcclient.MyMadrid.data.repository.Request
import com.dalnoren.mcclient.MyMadrid.data.store.competition.rank.CompetitionRankLocalDataStore
import com.dalnoren.mcclient.MyMadrid.data.store.competition.rank.CompetitionRankRemoteDataStore

/** Reads a competition rank for a request from the local store (case 0) or the remote store. */
class CompetitionRankFetchLambda(
    val repository: CompetitionRankDataRepository,
    val competitionId: String,
    val season: String,
    val sport: String,
    val caseId: Int,
) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        val request = argument as Request<*>
        // caseId 0 selects the local store and any other value the remote one, and both get the
        // same four arguments. The request key is cast to String?, so a non-string key throws
        // ClassCastException, while a null key is passed through.
        return when (caseId) {
            0 -> (repository.factory.retrieveLocalDataStore() as CompetitionRankLocalDataStore)
                .getCompetitionRank(request.key as String?, competitionId, season, sport)
            else -> (repository.factory.retrieveRemoteDataStore() as CompetitionRankRemoteDataStore)
                .getCompetitionRank(request.key as String?, competitionId, season, sport)
        }
    }
}
