/*
 * Serves the auth account from a local source, passing each check, read, save and clear straight
 * to it. It is both the factory's cache and an AuthAccountDataStore, so callers reading
 * currentAuthAccount get the local copy when the factory picks it. Updates are refused here; only
 * the remote store forwards them.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.account.auth

import androidx.compose.runtime.internal.StabilityInferred
import com.dalnoren.mcclient.MyMadrid.data.entity.account.AuthAccountEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.AuthAccountLocalSource
import com.dalnoren.mcclient.MyMadrid.data.store.LocalDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

@StabilityInferred(parameters = 0)
open class AuthAccountLocalDataStore @Inject constructor(
    private val source: AuthAccountLocalSource
) : LocalDataStore<String, AuthAccountEntity>(), AuthAccountDataStore {

    override fun hasData(key: String?) = source.hasData(key)

    override fun isExpired(key: String?, expireAfter: Duration) =
        source.isExpired(key, expireAfter)

    /**
     * Only the first item is saved and the key is not passed on. An empty list makes first() throw
     * NoSuchElementException before the source is called.
     */
    override fun save(
        key: String?,
        clearBefore: Boolean,
        items: List<AuthAccountEntity>
    ): Flow<Either<Failure, Success>> =
        source.saveCurrentAuthAccount(clearBefore, item = items.first())


    override fun clear(key: String?) = source.clear(key)

    /**
     * The getter asks the source again on every access rather than holding one flow.
     */
    override val currentAuthAccount: Flow<Either<Failure, AuthAccountEntity?>>
        get() = source.getCurrentAuthAccount()

    override fun updateCurrentAuthAccount(
        source: AuthAccountEntity,
        target: AuthAccountEntity
    ): Flow<Either<Failure, Success>> {
        throw UnsupportedOperationException()
    }
}
