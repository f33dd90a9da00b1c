package app.realm.flow

import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.RealmResults
import io.realm.internal.coroutines.InternalFlowFactory
import io.realm.rx.CollectionChange

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class RealmResultsFlowProducer<T : RealmModel> (
    private val results: RealmResults<T>,
    private val configuration: RealmConfiguration,
    private val factory: InternalFlowFactory
) {
    suspend operator fun invoke(scope: ProducerScope<CollectionChange<RealmResults<T>>>) {
        // Invalid results get no Realm and no listener; the channel stays open, emitting nothing,
        // until closed.
        if (!results.isValid()
        ) {
            scope.awaitClose(NoOpCallback.INSTANCE)
            return
        }
        // Keeps a Realm instance open while the channel is open.
        val realm: Realm = Realm.getInstance(configuration)
        val listener: OrderedRealmCollectionChangeListener<RealmResults<T>> =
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
            // Listener goes first, then the Realm opened above is closed.
            results.removeChangeListener(listener)
            realm.close()
        }
    }
}
