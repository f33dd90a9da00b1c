/*
 * Serves cached countries from CountryLocalSource, forwarding reads, clearing, presence checks and
 * expiry checks with their arguments unchanged. Writes go through saveCountries, which takes a key
 * and the items with no clear-before flag, instead of the save inherited from LocalDataStore.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.country

import com.dalnoren.mcclient.MyMadrid.data.entity.CountryEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.CountryLocalSource
import com.dalnoren.mcclient.MyMadrid.data.store.LocalDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import com.lorneza.sdk.core.shared.model.Language
import javax.inject.Inject
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

class CountryLocalDataStore @Inject constructor(  val localSource: CountryLocalSource) :
    LocalDataStore<String, CountryEntity>(), CountryDataStore {

    /**
     * Only the language reaches the source; this read is not given the key that saveCountries
     * stores under.
     */
    override fun getCountries(language: Language): Flow<Either<Failure, List<CountryEntity>>> {
        return localSource.getCountries(language)
    }

    fun saveCountries(key: String, items: List<CountryEntity>): Flow<Either<Failure, Success>> =
        localSource.saveCountries(key, items)

    override fun save(
        key: String?,
        clearBefore: Boolean,
        items: List<CountryEntity>
    ): Flow<Either<Failure, Success>> {
        throw UnsupportedOperationException();

    }

    override fun clear(key: String?): Flow<Either<Failure, Success>> {
        return localSource.clear(key);
    }

    /**
     * hasData and isExpired return plain Booleans rather than flows, so the caller waits until the
     * source answers.
     */
    override fun hasData(key: String?): Boolean {
        return localSource.hasData(key);
    }

    override fun isExpired(key: String?, expireAfter: Duration): Boolean {
        return localSource.isExpired(key, expireAfter);
    }

}
