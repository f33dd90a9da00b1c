/*
 * Fetches matches for a season from the repository's local or remote store, chosen by the index
 * fixed at construction. It passes the request key along with the language, sport, squad id and
 * season that are also fixed at construction.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.MatchDataRepository
import com.dalnoren.mcclient.MyMadrid.data.repository.Request
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport

/** Selects which data source to use for match season fetching: 0 = local, otherwise remote. */
class MatchSeasonSourceSelector(
    private val repository: MatchDataRepository,
    private val language: String,
    private val sport: Sport,
    private val squadOptaId: String,
    private val season: Season,
    private val sourceIndex: Int,
) : (Request<String>) -> Any? {
    override fun invoke(request: Request<String>): Any? {
        return when (sourceIndex) {
            // request.key must be non-null, since a null key throws NullPointerException before
            // any store is called. Index 0 picks local and any other value picks remote.
            0 -> repository.dataStoreFactory.retrieveLocalDataStore()
                .getMatchesBySeason(
                    request.key!!,
                    language,
                    sport,
                    squadOptaId,
                    season,
                )
            else -> repository.dataStoreFactory.retrieveRemoteDataStore()
                .getMatchesBySeason(
                    request.key!!,
                    language,
                    sport,
                    squadOptaId,
                    season,
                )
        }
    }
}
