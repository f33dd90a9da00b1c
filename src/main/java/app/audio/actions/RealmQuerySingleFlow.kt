/*
 * Takes the same path as the all-results flow, but for the first matching object only.
 * findFirstAsync feeds a live single-object flow, and each mapped update goes to the producer
 * scope.
 */
package app.audio.actions

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.BaseDbDao
import com.lorneza.sdk.core.data.network.Either
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.kotlin.toFlow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlin.io.use

internal class RealmQuerySingleFlow(
    private val queryBuilder: (RealmQuery<RealmModel>) -> RealmQuery<RealmModel>,
    private val dao: BaseDbDao<*, *>,
    private val scope: ProducerScope<Either<*, *>>,
) {
    suspend fun run() {
        Realm.getDefaultInstance().use { realm ->
            val baseQuery = realm.where(dao.jClass)
            @Suppress("UNCHECKED_CAST")
            val customizedQuery = queryBuilder(baseQuery as RealmQuery<RealmModel>)
            customizedQuery
                .findFirstAsync()
                .toFlow()
                .filterExecuteSingle()
                .map(dao)
                // variant 2 of the shared error handler
                .catch(ErrorMappingSuspend(null, 2))
                .flowOn(dao.realmDispatcher.get())
                .collectLatest(SingleEitherForwarder(scope))
        }
    }
}
