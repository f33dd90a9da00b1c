package app.realm.flow

import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.internal.coroutines.InternalFlowFactory
import io.realm.rx.CollectionChange

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class RealmListFlowProducer<T : RealmModel>(
    private val list: RealmList<T>,
    private val configuration: RealmConfiguration,
    private val factory: InternalFlowFactory
) {
    suspend operator fun invoke(scope: ProducerScope<CollectionChange<RealmList<T>>>) {
        // An invalid list opens no Realm and gets no listener; the channel stays open, silent,
        // until closed.
        if (!list.isValid()
        ) {
            scope.awaitClose(NoOpCallback.INSTANCE)
            return
        }
        // Keeps a Realm instance open while the channel is open.
        val realm: Realm = Realm.getInstance(configuration)
        val listener: OrderedRealmCollectionChangeListener<RealmList<T>> =
            RealmChangeListener(scope, factory)
        // If the list later becomes invalid, the listener closes the channel, which runs the
        // cleanup below.
        list.addChangeListener(listener)
        // Emits the initial data to the channel.
        if (factory.a) {
            // The first emission carries a null change set, unlike every later one.
            scope.trySend(CollectionChange(list.freeze(), null))
        } else {
            scope.trySend(CollectionChange(list, null))
        }
        // Removes the listener and closes the Realm once the channel is closed.
        scope.awaitClose {
            // Listener goes first, then the Realm opened above is closed.
            list.removeChangeListener(listener)
            realm.close()
        }
    }
}
