/*
 * Base for caches that a factory may serve instead of the remote store. hasData and isExpired feed
 * the factory's freshness check. save and clear report their outcome as a Flow of Either failure
 * or success.
 */
package com.dalnoren.mcclient.MyMadrid.data.store

import androidx.compose.runtime.internal.StabilityInferred
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

@StabilityInferred(parameters = 4)
abstract class LocalDataStore<Key, Data> : DataStore {

    abstract fun hasData(key: Key? = null): Boolean

    /**
     * The factory passes its strategy's expireAfter here, which is two hours unless set otherwise.
     */
    abstract fun isExpired(key: Key? = null, expireAfter: Duration): Boolean

    abstract fun save(
        key: Key?,
        clearBefore: Boolean = false,
        items: List<Data>,
    ): Flow<Either<Failure, Success>>

    abstract fun clear(key: Key?): Flow<Either<Failure, Success>>
}
