/*
 * Reads the user shared preferences stored under "user_shared_preferences" and emits them as
 * Right. The save and remove flows in this package use the same key.
 */
package app.data.local

import com.dalnoren.mcclient.MyMadrid.data.entity.UserSharedPreferencesEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.UserSharedPreferencesLocalSourceImpl
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class UserSharedPreferencesGetFlow(
    private val source: UserSharedPreferencesLocalSourceImpl,
) {
    internal operator fun invoke(): Flow<Either<Failure, UserSharedPreferencesEntity>> = flow {
        // A new default UserSharedPreferencesEntity is passed as the fallback, and this flow has
        // no Left branch.
        val entity = source.preferences.get(
            "user_shared_preferences",
            UserSharedPreferencesEntity::class.java,
            UserSharedPreferencesEntity(),
        )

        emit(Either.Right(entity))
    }
}
