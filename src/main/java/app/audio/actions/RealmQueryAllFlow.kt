/*
 * Opens the default Realm, lets queryBuilder refine a query over the dao's entity class, and
 * streams each async update of all matches as an Either into the producer scope. It keeps going
 * until collection stops.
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

internal class RealmQueryAllFlow(
    private val queryBuilder: (RealmQuery<RealmModel>) -> RealmQuery<RealmModel>,
    private val dao: BaseDbDao<*, *>,
    private val scope: ProducerScope<Either<*, *>>,
) {
    suspend fun run() {
        Realm.getDefaultInstance().use { realm ->
            val baseQuery = realm.where(dao.jClass)
            // where yields a query of the wildcard entity type, and the unchecked cast lets
            // queryBuilder take it as a RealmModel query.
            @Suppress("UNCHECKED_CAST")
            val customizedQuery = queryBuilder(baseQuery as RealmQuery<RealmModel>)
            val realmResults = customizedQuery.findAllAsync()
            // flowOn moves the upstream steps onto the dao's Realm dispatcher. The catch step maps
            // upstream errors before they reach the forwarder.
            realmResults
                .toFlow()
                .filterExecuteAll()
                .map(dao)
                // variant 0 of the shared error handler
                .catch(ErrorMappingSuspend(null, 0))
                .flowOn(dao.realmDispatcher.get())
                .collectLatest(EitherForwarder(scope))
        }
    }
}
