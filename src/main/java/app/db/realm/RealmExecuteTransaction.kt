/*
 * Runs the given transaction on a separate Realm opened from the held Realm's configuration,
 * skipping it once the scope is cancelled.
 */
package app.db.realm

import app.callbacks.RealmTransactionCallback
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class RealmExecuteTransaction(
    private val realm: Realm,
    private val transaction: (Realm) -> Unit,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // use closes this instance afterwards, even when the transaction throws.
        Realm.getInstance(realm.configuration).use { localRealm ->
            if (scope.isActive) {
                localRealm.executeTransaction(RealmTransactionCallback(8, transaction))
            }
        }
    }
}
