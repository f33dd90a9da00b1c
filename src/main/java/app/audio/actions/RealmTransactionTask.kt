/*
 * Opens the default Realm and queues the callback as an asynchronous transaction, with
 * SwipeDirectionCollector instances on the producer scope as its two result handlers. If queuing
 * throws, the exception is logged and reported as a failure to the scope.
 */
package app.audio.actions

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.UnknownFailure

import io.realm.Realm

import kotlin.io.use

import kotlinx.coroutines.channels.ProducerScope

import timber.log.Timber

internal fun RealmTransactionTask(scope: ProducerScope<Any?>, callback: (Realm) -> Unit) {
    var realm= Realm.getDefaultInstance()
    realm.use {
        try {
            realm.executeTransactionAsync(callback,
                SwipeDirectionCollector(scope),
                SwipeDirectionCollector(scope)
            )
        } catch (e: Exception) {
            Timber.e("[BaseDbDao] executeTransaction: Exception produced when execute transaction (${e.message})")
            // trySend never suspends, so if the channel is closed or full this failure is silently
            // dropped.
            scope.trySend(Either.Left(UnknownFailure.Message("[BaseDbDao] clear: Exception produced when execute transaction (${e.message})")))
        }

    }
}
