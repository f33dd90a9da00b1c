/*
 * Serves countries from CountryRemoteSource by passing the language straight through. It
 * implements only the CountryDataStore query and adds no save, clear or expiry methods of its own,
 * unlike the local country store.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.country

import com.dalnoren.mcclient.MyMadrid.data.entity.CountryEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.CountryRemoteSource
import com.dalnoren.mcclient.MyMadrid.data.store.RemoteDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.Language
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CountryRemoteDataStore @Inject constructor(val remoteSource: CountryRemoteSource) :
    RemoteDataStore(), CountryDataStore {

    override fun getCountries(language: Language): Flow<Either<Failure, List<CountryEntity>>> {
        return remoteSource.getCountries(language);
    }
}
