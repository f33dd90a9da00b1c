/*
 * Writes a full preferences object through the repository and passes back its flow of Failure or
 * Success.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.preferences

import com.dalnoren.mcclient.MyMadrid.domain.model.UserSharedPreferences
import com.dalnoren.mcclient.MyMadrid.domain.repository.UserSharedPreferencesRepository
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SetUserSharedPreferencesUseCase @Inject constructor(
    private val repository: UserSharedPreferencesRepository
) {
    /**
     * Nothing is written until the returned flow is collected, because the repository decides when
     * the write runs. The whole object is handed over with no merging of fields.
     */
    operator fun invoke(
        preferences: UserSharedPreferences
    ): Flow<Either<Failure, Success>> {
        return repository.setUserSharedPreferences(preferences)
    }
}
