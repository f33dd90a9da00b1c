/*
 * Stores the whole user shared preferences entity under "user_shared_preferences" and emits
 * Right(Success) after the save call returns.
 */
package app.data.local

import com.dalnoren.mcclient.MyMadrid.data.entity.UserSharedPreferencesEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.UserSharedPreferencesLocalSourceImpl
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class UserSharedPreferencesSaveFlow(
    private val source: UserSharedPreferencesLocalSourceImpl,
    private val entity: UserSharedPreferencesEntity,
) {
    internal operator fun invoke(): Flow<Either<Failure, Success>> = flow {
        // The entity object itself is saved, whereas GuestAccountSaveFlow saves only entity.data.
        // An exception from save ends the flow without any emit.
        source.preferences.save("user_shared_preferences", entity)
        emit(Either.Right(Success))
    }
}
