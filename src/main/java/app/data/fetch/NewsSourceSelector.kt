/*
 * Fetches news for the key fixed at construction from the repository's local or remote store,
 * picked by the index also fixed at construction. The request argument is never read.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.NewsDataRepository
import com.dalnoren.mcclient.MyMadrid.data.repository.Request
import com.dalnoren.mcclient.MyMadrid.data.store.news.NewsLocalDataStore
import com.dalnoren.mcclient.MyMadrid.data.store.news.NewsRemoteDataStore

/** Selects which data source to use for news fetching: 0 = local, otherwise remote. */
class NewsSourceSelector(
    private val repository: NewsDataRepository,
    private val key: String,
    private val sourceIndex: Int,
) : (Request<*>) -> Any? {
    override fun invoke(request: Request<*>): Any? {
        // Only 0 selects local; 1, -1 or any other value selects remote.
        return when (sourceIndex) {
            0 -> (repository.dataStoreFactory.retrieveLocalDataStore() as NewsLocalDataStore)
                .getNews(key)
            else -> (repository.dataStoreFactory.retrieveRemoteDataStore() as NewsRemoteDataStore)
                .getNews(key)
        }
    }
}
