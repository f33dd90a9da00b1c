package app.realm.flow

import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmConfiguration
import io.realm.RealmResults
import io.realm.internal.coroutines.InternalFlowFactory
import io.realm.rx.CollectionChange

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class DynamicRealmResultsFlowProducer(
    private val results: RealmResults<DynamicRealmObject>,
    private val configuration: RealmConfiguration,
    private val factory: InternalFlowFactory
) {
     suspend operator fun invoke(scope: ProducerScope<CollectionChange<RealmResults<DynamicRealmObject>>>) {
        // Invalid results open no DynamicRealm and add no listener; the channel stays open,
        // silent, until closed.
        if (!results.isValid
        ) {
            scope.awaitClose(NoOpCallback.INSTANCE)
            return
        }
        // Keeps a DynamicRealm instance open while the channel is open.
        val realm: DynamicRealm = DynamicRealm.getInstance(configuration)
        val listener: OrderedRealmCollectionChangeListener<RealmResults<DynamicRealmObject>> =
            RealmChangeListener(scope, factory)
        // Registered before the initial send, so later changes also reach the channel.
        results.addChangeListener(listener)
        // Emits the initial data to the channel.
        if (factory.a) {
            // The first emission carries a null change set, unlike every later one.
            scope.trySend(CollectionChange(results.freeze(), null))
        } else {
            scope.trySend(CollectionChange(results, null))
        }
        // Removes the listener and closes the Realm once the channel is closed.
        scope.awaitClose {
            // Listener goes first, then the DynamicRealm opened above is closed.
            results.removeChangeListener(listener)
            realm.close()
        }
    }
}
