/*
 * Builds a cold flow that, on each collection, first turns the language into a country file path.
 * It then fetches countries from that path once and emits the response mapped by
 * MultiLambda(remoteSource, 8).
 */
package app.remote.flow

import app.data.fetch.MultiLambda
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.CountryRemoteSourceImpl
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.shared.model.Language
import kotlinx.coroutines.flow.flow

fun CountriesFlow(
    remoteSource: CountryRemoteSourceImpl,
    language: Language
) = flow {
    emit(
        remoteSource.countryService.getCountries(
            remoteSource.getCountryFilePathFromLanguage(language)
        ).map(MultiLambda(remoteSource, 8))
    )
}
