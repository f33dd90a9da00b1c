/*
 * Declares the base contract that every local source in this package extends. Each method takes a
 * nullable key.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

interface LocalSource {
    fun hasData(key: String?): Boolean
    /**
     * This is synchronous, like hasData, so a caller can check expiry against expireAfter before
     * choosing a cached read.
     */
    fun isExpired(key: String?, expireAfter: Duration): Boolean
    /**
     * Unlike the two checks above, clearing is delivered as a Flow, with Success or a Failure.
     */
    fun clear(key: String?): Flow<Either<Failure, Success>>
}
