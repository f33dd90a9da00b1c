/*
 * Decides after a country fetch whether the result should be persisted. Only a Right result from a
 * remote store is folded: its success side is saved to the local store through
 * CountrySaveSuspendLambda, and its failure side goes to a handler that does nothing.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.CountryDataRepository
import com.dalnoren.mcclient.MyMadrid.data.store.RemoteDataStore
import com.dalnoren.mcclient.MyMadrid.data.store.country.CountryDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.asyncFold
import com.lorneza.sdk.core.domain.Failure

/** When countries were fetched successfully from a remote store, saves them locally under [key]. */
class CountryRemoteFoldSuspendLambda(
    val countryDataStore: CountryDataStore,
    val repository: CountryDataRepository,
    val key: String,
) : suspend (Either<*, *>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(either: Either<*, *>) {
        // Results from a store that is not a RemoteDataStore, and Left results, skip the fold
        // entirely, so locally read countries are not written back.
        if (countryDataStore is RemoteDataStore && either.isRight()) {
            (either as Either<Failure, List<*>>).asyncFold(
                FailureIgnoreSuspendLambda(),
                CountrySaveSuspendLambda(repository, key),
            )
        }
    }
}
