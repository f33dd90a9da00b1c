/*
 * Writes account changes by passing both accounts to the injected repository and returning its
 * flow of success or failure results.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.account

import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.dalnoren.mcclient.MyMadrid.domain.repository.AccountRepository
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateCurrentUserAccountUseCase @Inject constructor(
    private val repository: AccountRepository
) {
    /**
     * Source and target go to the repository exactly as given, in that order; this class compares
     * and checks neither.
     */
    operator fun invoke(source: Account, target: Account): Flow<Either<Failure, Success>> =
        repository.update(source, target)
}
