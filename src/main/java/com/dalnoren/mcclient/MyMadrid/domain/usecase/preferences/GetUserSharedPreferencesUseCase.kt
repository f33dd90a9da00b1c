/*
 * Reads the stored user preferences by delegating to the preferences repository. It takes no
 * DataRequest or params and does not extend UseCase.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.preferences

import com.dalnoren.mcclient.MyMadrid.domain.model.UserSharedPreferences
import com.dalnoren.mcclient.MyMadrid.domain.repository.UserSharedPreferencesRepository
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetUserSharedPreferencesUseCase @Inject constructor(
    private val repository: UserSharedPreferencesRepository
) {
    /**
     * The success side is nullable, so a non-failure emission can still carry no preferences and
     * callers must handle null.
     */
    operator fun invoke(): Flow<Either<Failure, UserSharedPreferences?>> {
        return repository.getUserSharedPreferences()
    }
}
