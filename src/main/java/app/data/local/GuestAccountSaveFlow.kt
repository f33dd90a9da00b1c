/*
 * Saves the guest account's data to preferences under the key "guest_account" and reports
 * Right(Success) once the write returns.
 */
package app.data.local

import com.dalnoren.mcclient.MyMadrid.data.entity.account.GuestAccountEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.GuestAccountLocalSourceImpl
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GuestAccountSaveFlow(
    private val source: GuestAccountLocalSourceImpl,
    private val entity: GuestAccountEntity,
) {
    /**
     * The flow is cold, so nothing is written until it is collected, and each collection writes
     * again.
     */
    internal operator fun invoke(): Flow<Either<Failure, Success>> = flow {
        source.preferences.save("guest_account", entity.data)
        emit(Either.Right(Success))
    }
}
