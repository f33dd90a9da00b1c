/*
 * Reads the account by handing the given request straight to the injected repository and returning
 * its flow of responses, without changing it.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.account

import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.dalnoren.mcclient.MyMadrid.domain.repository.AccountRepository
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetCurrentUserAccountUseCase @Inject constructor(
    private val repository: AccountRepository
) {
    /**
     * Callers that pass nothing get DataRequest.default() as the request.
     */
    operator fun invoke(dataRequest: DataRequest = DataRequest.default()): Flow<DataResponse<Account>> =
        repository.get(dataRequest)
}
