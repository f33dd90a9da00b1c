/*
 * Turns Realm change callbacks into channel sends for the flow producers, which register this
 * listener and send the initial value with a null change set.
 */
package app.realm.flow

import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollection
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.internal.coroutines.InternalFlowFactory
import io.realm.rx.CollectionChange

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.isActive

// Forwards collection changes to the producer scope, frozen when the factory asks for it.
internal class RealmChangeListener<T : OrderedRealmCollection<*>>(
    private val scope: ProducerScope<CollectionChange<T>>,
    private val factory: InternalFlowFactory
) :
    OrderedRealmCollectionChangeListener<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onChange(collection: T, changeSet: OrderedCollectionChangeSet) {
        // Changes that arrive after the producer scope is cancelled are dropped.
        if (scope.isActive
        ) {
            // RealmResults are sent without a validity check, and collections of any other type
            // are ignored.
            if (collection is RealmResults<*>) {
                if (factory.a) {
                    // trySend never suspends, and a change the channel cannot accept is lost.
                    scope.trySend(
                        CollectionChange(
                            collection.freeze() as T,
                            changeSet
                        )
                    )
                } else {
                    scope.trySend(CollectionChange(collection, changeSet))
                }
            } else if (collection is RealmList<*>) {
                // An invalid RealmList closes the channel, so the producer's awaitClose block
                // removes the listener and closes its Realm.
                if (!collection.isValid()) {
                    scope.close()
                } else if (factory.a) {
                    scope.trySend(
                        CollectionChange(
                            collection.freeze() as T,
                            changeSet
                        )
                    )
                } else {
                    scope.trySend(CollectionChange(collection, changeSet))
                }
            }
        }
    }
}
