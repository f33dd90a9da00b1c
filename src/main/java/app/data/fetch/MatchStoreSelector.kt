/*
 * Takes the local or remote data store from the repository's factory and asks it for all matches.
 * The date range, language and squads are fixed at construction, and the request's key is passed
 * along.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.MatchDataRepository
import com.dalnoren.mcclient.MyMadrid.data.repository.Request

/**
 * Loads all matches for a request from the local store ([variant] 0) or the remote store (otherwise).
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNCHECKED_CAST")
class MatchStoreSelector(
    private val repository: MatchDataRepository,
    private val startDate: String,
    private val endDate: String,
    private val language: String,
    private val squadsIds: List<String>,
    private val variant: Int
) : (Any?) -> Any? {
    override fun invoke(request: Any?): Any? {
        request as Request<Any?>
        return when (variant) {
            0 -> {
                val store = repository.dataStoreFactory.retrieveLocalDataStore()
                // The key must be a non-null String. A null key throws at the !!, and any other
                // type throws at the cast.
                val key = request.key!!
                store.getAllMatches(key as String, startDate, endDate, language, squadsIds)
            }
            else -> {
                val store = repository.dataStoreFactory.retrieveRemoteDataStore()
                val key = request.key!!
                store.getAllMatches(key as String, startDate, endDate, language, squadsIds)
            }
        }
    }
}
