/*
 * Serves the current guest account from a local source, passing reads, clearing, presence checks
 * and expiry checks to it unchanged. Saving turns the list-based store call into a single set of
 * the current account.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.account.guest

import com.dalnoren.mcclient.MyMadrid.data.entity.account.GuestAccountEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.GuestAccountLocalSource
import com.dalnoren.mcclient.MyMadrid.data.store.LocalDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import javax.inject.Inject
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

class GuestAccountLocalDataStore @Inject constructor(val guestAccountLocalSource: GuestAccountLocalSource): LocalDataStore<String, GuestAccountEntity>(), GuestAccountDataStore {

    override fun getCurrentGuestAccount(): Flow<Either<Failure, GuestAccountEntity>> {
        return guestAccountLocalSource.getCurrentGuestAccount()
    }

    override fun clear(key: String?): Flow<Either<Failure, Success>> {
        return guestAccountLocalSource.clear(key)
    }

    /**
     * The source answers presence and expiry checks synchronously for the given key, which may be
     * null.
     */
    override fun hasData(key: String?): Boolean {
        return guestAccountLocalSource.hasData(key)
    }

    override fun isExpired(key: String?, expireAfter: Duration): Boolean {
        return guestAccountLocalSource.isExpired(key, expireAfter)
    }

    override fun save(
        key: String?,
        clearBefore: Boolean,
        items: List<GuestAccountEntity>
    ): Flow<Either<Failure, Success>> {
        // Only the first entity is stored as the current guest account
        val guestAccountEntity = items.firstOrNull() ?: throw IllegalArgumentException("There is not guest account entity to save")
        // An empty list throws IllegalArgumentException before any flow is made; key and
        // clearBefore are not passed on, so they have no effect here.
        return guestAccountLocalSource.setCurrentGuestAccount(guestAccountEntity)
    }
}
