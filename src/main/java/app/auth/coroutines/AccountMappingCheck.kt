/*
 * Chooses which account mapping a login continues with, returning it as Either.Right or a Failure
 * as Either.Left. The list is validated first, and a native login then takes its single mapping
 * without a social key. A social login takes the first member mapping, or else the first mapping.
 * If that mapping's key names another provider, it first links the given social key and passes
 * back any failure of that call.
 */
package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.domain.model.account.AccountMapping
import com.lorneza.sdk.auth.domain.model.account.AccountMappings
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.account.toUserType
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.isSocial
import com.lorneza.sdk.auth.domain.model.auth.toOAuthProvider
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.data.network.response.ErrorResponse
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.NetworkFailure
import com.lorneza.sdk.core.domain.UnknownFailure
import com.lorneza.sdk.core.shared.extension.isNotNullAndNotBlank
import timber.log.Timber

internal suspend fun checkAccountMappings(
    provider: OAuthProvider,
    socialKey: String?,
    authManager: AuthManager,
    accountMappings: AccountMappings
): Either<Failure, AccountMapping> {

    val isSocial = provider.isSocial()
    // A social login needs any mapping with a social key, while a native login needs exactly one
    // keyless mapping, so two keyless mappings or null data fail.
    val isAccountMappingsValid = if (isSocial) {
        accountMappings.data?.any { it.socialKey != null } ?: false
    } else {
        accountMappings.data?.filter { it.socialKey == null }?.size == 1
    }

    Timber.d("[AuthManager] checkAccountMappings: AccountMappings isValid: $isAccountMappingsValid, isSocial: $isSocial")

    // if list of account mappings is not correct, return error
    if (!isAccountMappingsValid) {
        return if (isSocial) {
            // Social failures come back as NotFound, native ones as an UnknownFailure message.
            Either.Left(
                NetworkFailure.NotFound(
                    ErrorResponse(
                        errorDescription = "Error social login, forward to sign up form based on documentation."
                    )
                )
            )
        } else {
            Either.Left(UnknownFailure.Message("Error native login not valid"))
        }
    }

    // handle the use case native login
    if (!isSocial) {
        // Validation above guarantees exactly one keyless mapping, so this finds that one.
        val nativeAcc = accountMappings.data?.firstOrNull { it.socialKey == null }
        return if (nativeAcc != null) {
            Either.Right(nativeAcc)
        } else {
            Either.Left(UnknownFailure.Message("Account can not null"))
        }
    }

    // for social login prefer the member account, otherwise use the first one
    val account = accountMappings.data?.filter { it.userType.toUserType() == UserType.MEMBER }
        ?.firstOrNull() ?: accountMappings.data?.firstOrNull()
        ?: return Either.Left(UnknownFailure.Message("Account can not null"))

    // we should join social account if the accounts are not the same
    if (account.socialKey?.toOAuthProvider() != provider && account.accountId.isNotNullAndNotBlank() && socialKey.isNotNullAndNotBlank()) {
        // join social account to access
        return authManager.addSocialDetailsToExistingAccount(account.accountId, socialKey!!)
            .fold({ Either.Left(it) }, { Either.Right(account) })
    }

    // Reached when the mapping already matches the provider, or when its account id or the given
    // social key is null or blank.
    return Either.Right(account)
}
