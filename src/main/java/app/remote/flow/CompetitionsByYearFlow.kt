/*
 * Builds a cold flow that, on each collection, fetches competitions for the code, year and
 * language once and emits them mapped by MultiLambda(remoteSource, 7). Nothing is requested before
 * collection.
 */
package app.remote.flow

import app.data.fetch.MultiLambda
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.CompetitionRemoteSourceImpl
import com.lorneza.sdk.core.data.network.map
import kotlinx.coroutines.flow.flow

fun CompetitionsByYearFlow(
    remoteSource: CompetitionRemoteSourceImpl,
    code: String,
    year: Int,
    lang: String
) = flow {
    emit(
        remoteSource.service.getCompetitionsByYear(
            code, year, lang
        ).map(
            MultiLambda(
                remoteSource, 7
            )
        )
    )
}
