/*
 * Deletes the entry under "user_shared_preferences", the key shared with the get and save flows,
 * then emits Right(Success).
 */
package app.data.local

import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.UserSharedPreferencesLocalSourceImpl
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class UserSharedPreferencesRemoveFlow(
    private val source: UserSharedPreferencesLocalSourceImpl,
) {
    /**
     * The removal runs each time the returned flow is collected, not when invoke is called.
     */
    operator fun invoke(): Flow<Either<Failure, Success>> = flow {
        source.preferences.remove("user_shared_preferences")
        emit(
            Either.Right(Success)
        )
    }
}
