/*
 * Declares the account contract: get yields an Account inside a DataResponse flow steered by a
 * DataRequest, while update returns no account data.
 */
package com.dalnoren.mcclient.MyMadrid.domain.repository

import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import kotlinx.coroutines.flow.Flow

interface AccountRepository {
    fun get(dataRequest: DataRequest) : Flow<DataResponse<Account>>

    /**
     * Receives both a source and a target Account, and the flow carries only Either a Failure or a
     * Success.
     */
    fun update(source: Account, target: Account): Flow<Either<Failure, Success>>
}
