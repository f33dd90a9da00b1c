/*
 * Loads the stored guest account from preferences and emits it wrapped in a GuestAccountEntity as
 * a Right. This flow has no Left path.
 */
package app.data.local

import com.dalnoren.mcclient.MyMadrid.data.entity.account.GuestAccountDataEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.account.GuestAccountEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.GuestAccountLocalSourceImpl
import com.lorneza.sdk.core.data.network.Either
import kotlinx.coroutines.flow.flow

class GuestAccountLoadFlow(
  private val source: GuestAccountLocalSourceImpl,
) {
  fun asFlow() = flow {
    // A fresh default entity is passed in with the key and class for the read.
    val entity =
      source.preferences.get(
        "guest_account",
        GuestAccountDataEntity::class.java,
        GuestAccountDataEntity(),
      );
    emit(Either.Right(GuestAccountEntity(entity)));
  }
}
