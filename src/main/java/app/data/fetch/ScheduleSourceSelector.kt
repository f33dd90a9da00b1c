/*
 * Fetches a schedule for the key, language and item limit fixed at construction from the
 * repository's local or remote store, picked by the construction-time index. The request is never
 * read.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.RMTVDataRepository
import com.dalnoren.mcclient.MyMadrid.data.repository.Request
import com.dalnoren.mcclient.MyMadrid.data.store.rmtv.RMTVLocalDataStore
import com.dalnoren.mcclient.MyMadrid.data.store.rmtv.RMTVRemoteDataStore

/** Selects which data source to use for schedule fetching: 0 = local, otherwise remote. */
class ScheduleSourceSelector(
    private val repository: RMTVDataRepository,
    private val key: String,
    private val language: String,
    private val maxItems: Int,
    private val sourceIndex: Int,
) : (Request<*>) -> Any? {
    override fun invoke(request: Request<*>): Any? {
        // Index 0 picks local and any other value picks remote; the same three arguments go to
        // either store.
        return when (sourceIndex) {
            0 -> (repository.dataStoreFactory.retrieveLocalDataStore() as RMTVLocalDataStore)
                .getSchedule(key, language, maxItems)
            else -> (repository.dataStoreFactory.retrieveRemoteDataStore() as RMTVRemoteDataStore)
                .getSchedule(key, language, maxItems)
        }
    }
}
