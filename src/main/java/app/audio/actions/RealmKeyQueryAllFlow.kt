/*
 * Watches the key entities stored for one key and dao class, turns each live update of the results
 * into an Either, and forwards it to the producer scope. The Realm stays open for as long as the
 * flow is being collected.
 */
package app.audio.actions

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.BaseDbDao
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.RealmKeyEntity
import com.lorneza.sdk.core.data.network.Either
import io.realm.Realm
import io.realm.kotlin.toFlow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlin.io.use

internal class RealmKeyQueryAllFlow(
    private val key: String,
    private val dao: BaseDbDao<*, *>,
    private val scope: ProducerScope<Either<*, *>>,
) {
    suspend fun run() {
        // use closes the Realm when collection ends or is cancelled, so the whole pipeline has to
        // run inside this block.
        Realm.getDefaultInstance().use { realm ->
            val realmResults = realm
                .where(RealmKeyEntity::class.java)
                .equalTo("key", key)
                .equalTo("ownerClass", dao.jClass.simpleName)
                .findAllAsync()
            realmResults
                .toFlow()
                .filterExecuteAllByKey()
                .map(dao)
                // variant 1 of the shared error handler
                .catch(ErrorMappingSuspend(null, 1))
                .flowOn(dao.realmDispatcher.get())
                .collectLatest(KeyEitherForwarder(scope))
        }
    }
}
