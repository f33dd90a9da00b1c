/*
 * Turns the outcome of an earlier step into a flow. On a Right it maps the captured account to an
 * auth entity and saves it to the local auth store with clearBeforeSave set to true. On a Left it
 * re-emits the same Either, so the caller sees the failure unchanged.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.entity.account.AuthAccountEntity
import com.dalnoren.mcclient.MyMadrid.data.repository.AccountDataRepository
import com.dalnoren.mcclient.MyMadrid.data.store.account.auth.AuthAccountLocalDataStore
import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AccountSaveFlowLambda(
  private val repository: AccountDataRepository,
  private val account: Account,
) {
  suspend operator fun invoke(either: Either<Failure, Unit>): Flow<Any> =
    if (either.isRight()) {
      (repository.authDataStoreFactory.retrieveLocalDataStore() as AuthAccountLocalDataStore)
        .save(
          forceRetrieve = null,
          clearBeforeSave = true,
          listOf(repository.accountEntityMapper.mapTo(account) as AuthAccountEntity)
        )
    } else {
      // A Left is wrapped in a one-item flow so both branches return a Flow.
      flow {
        emit(either)
      }
    }
}
