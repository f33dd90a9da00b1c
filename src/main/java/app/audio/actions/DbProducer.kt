/*
 * Switches to the DAO's Realm dispatcher and hands the query callback, DAO and producer scope to
 * RealmQuerySingleFlow.
 */
package app.audio.actions

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.BaseDbDao

import io.realm.Realm

import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope

private suspend fun ProducerScope<Any?>.DbProducer(dao: BaseDbDao, callback: (Realm) -> Any?) = withContext(dao.realmDispatcher.get()) {
  RealmQuerySingleFlow(callback, dao, this@DbProducer)
}
