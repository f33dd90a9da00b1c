/*
 * Queues a Realm transaction on the DAO's dispatcher, then suspends in awaitClose until the
 * producer channel closes; the close handler only returns Unit.
 */
package app.audio.actions

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.BaseDbDao

import io.realm.Realm

import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private suspend fun ProducerScope<Any?>.RealmFlowProducer(dao: BaseDbDao, callback: (Realm) -> Unit) {
  withContext(dao.realmDispatcher.get()) {
    RealmTransactionTask(this@RealmFlowProducer, callback)
  }
  awaitClose { DeferredValue(0)() }
}
