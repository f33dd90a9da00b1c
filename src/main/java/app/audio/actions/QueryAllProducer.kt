/*
 * Runs the all-results query flow on the dao's Realm dispatcher, with the caller's queryBuilder
 * narrowing the base query; suspends until that flow stops.
 */
package app.audio.actions

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.BaseDbDao
import com.lorneza.sdk.core.data.network.Either
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext
import io.realm.RealmModel
import io.realm.RealmQuery

internal class QueryAllProducer(
    private val dao: BaseDbDao<*, *>,
    private val queryBuilder: (RealmQuery<RealmModel>) -> RealmQuery<RealmModel>,
) {
    suspend fun run(scope: ProducerScope<Either<*, *>>) =
        withContext(dao.realmDispatcher.get()) {
            RealmQueryAllFlow(queryBuilder, dao, scope).run()
        }
}
