/*
 * Returns, by the index fixed at construction, the current auth account from the local store, from
 * the remote store, or the request mapped through the repository's mapper.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.entity.account.AuthAccountEntity
import com.dalnoren.mcclient.MyMadrid.data.repository.AccountDataRepository
import com.dalnoren.mcclient.MyMadrid.data.store.account.auth.AuthAccountLocalDataStore
import com.dalnoren.mcclient.MyMadrid.data.store.account.auth.AuthAccountRemoteDataStore

/** Selects a data source for auth account fetching: 0 = local, 1 = remote, otherwise maps the given AuthAccountEntity. */
class AuthAccountSourceSelector(
    private val repository: AccountDataRepository,
    private val sourceIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(request: Any?): Any? {
        // Any index besides 0 and 1, such as 2 or -1, maps the request instead, and a null request
        // then gives null.
        return when (sourceIndex) {
            0 -> (repository.authDataStoreFactory.retrieveLocalDataStore() as AuthAccountLocalDataStore)
                .currentAuthAccount
            1 -> (repository.authDataStoreFactory.retrieveRemoteDataStore() as AuthAccountRemoteDataStore)
                .currentAuthAccount
            else -> (request as AuthAccountEntity?)?.let { repository.accountEntityMapper.mapFrom(it) }
        }
    }
}
