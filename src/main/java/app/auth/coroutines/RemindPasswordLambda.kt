/*
 * Asks the password reminder use case to act on an account, with a redirect URL read from the
 * app's metadata, and rebuilds its Either result side for side.
 */
package app.auth.coroutines

import android.content.Context
import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.domain.model.account.AccountMapping
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.ui.extension.getMetadataParamString
import com.lorneza.sdk.core.data.network.Either

suspend fun AuthManager.remindPasswordLambda(context: Context, accountMapping: AccountMapping) =
    remindPasswordUseCase.execute(accountMapping.accountId, accountMapping.userType,
        context.getMetadataParamString("redirectUrl")
    ).fold({ Either.Left(it) }, { Either.Right(it) })
