/*
 * Builds a lookup key from the dao's entity class name and a suffix, then runs the keyed query
 * flow on the dao's Realm dispatcher, suspending until that flow stops.
 */
package app.audio.actions

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.BaseDbDao
import com.lorneza.sdk.core.data.network.Either
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

internal class KeyQueryAllProducer(
    private val dao: BaseDbDao<*, *>,
    private val suffix: String,
) {
    suspend fun run(scope: ProducerScope<Either<*, *>>) {
        // The key is simple name, underscore, suffix: class Track with suffix all gives Track_all.
        val key = StringBuilder()
            .append(dao.jClass.simpleName)
            .append("_")
            .append(suffix)
            .toString()
        withContext(dao.realmDispatcher.get()) {
            RealmKeyQueryAllFlow(key, dao, scope).run()
        }
    }
}
