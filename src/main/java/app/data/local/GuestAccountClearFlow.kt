/*
 * Deletes the stored guest account entry each time the flow is collected, then emits a Right
 * Success.
 */
package app.data.local

import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.GuestAccountLocalSourceImpl
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Success
import kotlinx.coroutines.flow.flow

class GuestAccountClearFlow(
  private val source: GuestAccountLocalSourceImpl,
) {
  fun asFlow() = flow {
    source.preferences.remove("guest_account")
    // Reached only if the removal returns normally.
    emit(Either.Right(Success))
  }
}
