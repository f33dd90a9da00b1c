/*
 * Builds a cold flow that, on each collection, requests the ranking for the given team,
 * competition and season IDs once and emits it mapped by MultiLambda(remoteSource, 6). No request
 * is made until the flow is collected.
 */
package app.remote.flow

import app.data.fetch.MultiLambda
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.CompetitionRankRemoteSourceImpl
import com.lorneza.sdk.core.data.network.map
import kotlinx.coroutines.flow.flow

fun CompetitionRankFlow(
    remoteSource: CompetitionRankRemoteSourceImpl,
    teamID: String,
    competitionID: String,
    seasonID: String
) = flow {
    emit(
        remoteSource.service.getCompetitionsRank(teamID, competitionID, seasonID).map(
            MultiLambda(
                remoteSource,
                6
            )
        )
    )
}
