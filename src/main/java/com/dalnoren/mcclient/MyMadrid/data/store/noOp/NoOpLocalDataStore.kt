/*
 * Stands in wherever a String-keyed LocalDataStore is required but nothing may be stored. Each of
 * its four overrides (hasData, save, clear and isExpired) throws UnsupportedOperationException, so
 * a caller that reaches any of them fails at once rather than getting a result.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.noOp

import com.dalnoren.mcclient.MyMadrid.data.store.LocalDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import javax.inject.Inject
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

class NoOpLocalDataStore<T> @Inject constructor() : LocalDataStore<String, T>() {

    override fun hasData(key: String?): Boolean {
        throw UnsupportedOperationException()
    }

    override fun save(
        key: String?,
        clearBefore: Boolean,
        items: List<T>
    ): Flow<Either<Failure, Success>> {
        throw UnsupportedOperationException()
    }

    override fun clear(key: String?): Flow<Either<Failure, Success>> {
        throw UnsupportedOperationException()
    }

    override fun isExpired(key: String?, expireAfter: Duration): Boolean {
        throw UnsupportedOperationException()
    }
}
