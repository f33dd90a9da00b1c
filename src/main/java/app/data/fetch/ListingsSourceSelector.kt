/*
 * Fetches listings for the squad fixed at construction from the repository's local or remote
 * store, chosen by the index also fixed at construction. The request passed in is never read.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.EvratoDataRepository
import com.dalnoren.mcclient.MyMadrid.data.repository.Request
import com.dalnoren.mcclient.MyMadrid.data.store.evrato.EvratoLocalDataStore
import com.dalnoren.mcclient.MyMadrid.data.store.evrato.EvratoRemoteDataStore
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad

/** Selects which data source to use for listings fetching: 0 = local, otherwise remote. */
class ListingsSourceSelector(
    private val repository: EvratoDataRepository,
    private val squad: Squad,
    private val sourceIndex: Int,
) : (Request<*>) -> Any? {
    override fun invoke(request: Request<*>): Any? {
        // Only 0 picks local; every other value, such as 1 or -1, picks remote.
        return when (sourceIndex) {
            0 -> (repository.dataStoreFactory.retrieveLocalDataStore() as EvratoLocalDataStore)
                .getListings(squad)
            else -> (repository.dataStoreFactory.retrieveRemoteDataStore() as EvratoRemoteDataStore)
                .getListings(squad)
        }
    }
}
