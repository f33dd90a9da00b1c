/*
 * Persists a fetched country list in the repository's local store under a fixed key, then waits
 * for the first save result and folds it into one of two result handlers.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.CountryDataRepository
import com.dalnoren.mcclient.MyMadrid.data.store.country.CountryLocalDataStore
import com.lorneza.sdk.core.data.network.fold

import kotlinx.coroutines.flow.first

/** Saves the fetched countries in the local store under [key] and folds the save result. */
class CountrySaveSuspendLambda(
    val repository: CountryDataRepository,
    val key: String,
) : suspend (List<*>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(countries: List<*>) {
        // The literal false goes in the position where the other stores take clearBeforeSave.
        val flowSave = (repository.factory.retrieveLocalDataStore() as CountryLocalDataStore)
            .save(key, false, countries as List<Nothing>)
        // first() suspends until the save emits, takes only that first value, and throws
        // NoSuchElementException if the flow completes empty.
        val saveResult = flowSave.first()
        saveResult.fold(ResultDispatchLambda(1), ResultDispatchLambda(2))
    }
}
