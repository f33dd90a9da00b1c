/*
 * Creates a new account by building an AccountDataRequest and sending it through
 * registerService.createAccount, either from a social sign-in or from a username and password. The
 * result comes back as Either<Failure, EmptyResponse>. Both paths share the same defaults: a
 * single default email built from userName, language "es-ES", a light theme, a communication block
 * with one notification entry, and metadata that carries the configured client id. Nothing is
 * stored between calls, so the two methods are independent and can be called in any order.
 */
package com.lorneza.sdk.auth.data.network.datasource

import com.lorneza.sdk.auth.RMAuthSdkConfiguration
import com.lorneza.sdk.auth.data.network.request.AccountDataCommunicationRequest
import com.lorneza.sdk.auth.data.network.request.AccountDataRequest
import com.lorneza.sdk.auth.data.network.request.AccountEmailRequest
import com.lorneza.sdk.auth.data.network.request.AccountMetaInformationRequest
import com.lorneza.sdk.auth.data.network.request.AccountPermitRequest
import com.lorneza.sdk.auth.data.network.request.AccountPreferencesRequest
import com.lorneza.sdk.auth.data.network.request.PreferencesNotificationRequest
import com.lorneza.sdk.auth.data.network.request.SocialIntegrationRequest
import com.lorneza.sdk.auth.data.network.service.RegisterService
import com.lorneza.sdk.auth.domain.model.account.TierType
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.account.toTierString
import com.lorneza.sdk.auth.domain.model.account.toTypeString
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.toOAuthProviderString
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.response.EmptyResponse
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject

class RegisterDataSource @Inject constructor(
    private val registerService: RegisterService,
    private val authConfig: RMAuthSdkConfiguration,
) {

    /**
     * Builds a password-less account linked to one OAuth provider identity, keyed by socialId.
     */
    suspend fun registerUserFromSocial(
        userName: String,
        birthDateTime: String,
        desiredUserType: UserType,
        desiredTier: TierType,
        provider: OAuthProvider,
        socialId: String,
    ): Either<Failure, EmptyResponse> {
        val accountTypeParam = desiredUserType.toTypeString()
        val accountTierParam = desiredTier.toTierString()
        // Query type and body userType both come from desiredUserType here, so they always match
        // on this path.
        val source = desiredUserType.toTypeString()

        // The email type is "work" on this path and "other" on the password path; in both cases it
        // is the only email and is marked default.
        val email = AccountEmailRequest(
            email = userName,
            type = "work",
            isDefault = true,
        )
        val emails = listOf(email)
        // The arguments are positional: the provider string first, then socialId.
        val socialIntegration = SocialIntegrationRequest(
            provider.toOAuthProviderString(),
            socialId
        )
        val socialIntegrations = listOf(socialIntegration)

        // The enabled flag is true, and the map holds one entry, key "186", with general = true;
        // the password path sends the same block.
        val commData = AccountDataCommunicationRequest(
            true, hashMapOf(
                "186" to PreferencesNotificationRequest(
                    general = true,
                )
            )
        )

        // The second positional argument is set to an explicit empty list here; the password path
        // leaves it out.
        val preferences = AccountPreferencesRequest(
            language = "es-ES",
            emptyList(),
            theme = "light",
            communication = commData
        )

        // state is "created" here but "enabled_with_password" on the password path.
        // createClientId is always the configured clientId.
        val metaData = AccountMetaInformationRequest(
            createClientId = authConfig.clientId,
            state = "created",
            permits = AccountPermitRequest()
        )

        // The id, name and surname fields are sent empty, and newPassword is null because this
        // account has no password; birthDateTime is passed through unchanged.
        val accountDataRequest = AccountDataRequest(
            id = "",
            newPassword = null,
            name = "",
            surname = "",
            birthDateTime = birthDateTime,
            emails = emails,
            userType = source,
            socialIntegrations = socialIntegrations,
            preference = preferences,
            metaInformation = metaData
        )

        // The account type string goes into the desiredFanType parameter, and the service result
        // is returned as is.
        return registerService.createAccount(
            desiredFanType = accountTypeParam,
            desiredTier = accountTierParam,
            registerAccountData = accountDataRequest
        )
    }

    /**
     * Takes two UserType values: desiredUserType feeds the query type, while userType feeds the
     * userType field in the body, so the two can differ.
     */
    suspend fun registerUsernamePassword(
        userName: String,
        password: String,
        birthDateTime: String,
        desiredUserType: UserType,
        desiredTier: TierType,
        userType: UserType
    ): Either<Failure, EmptyResponse> {
        val accountTypeParam = desiredUserType.toTypeString()
        val accountTierParam = desiredTier.toTierString()
        val sourceParam = userType.toTypeString()

        val email = AccountEmailRequest(
            email = userName,
            type = "other",
            isDefault = true,
        )
        val emails = listOf(email)

        // Does not set the list or social integration fields, so they take whatever defaults
        // AccountPreferencesRequest and AccountDataRequest declare.
        val userPreferences = AccountPreferencesRequest(
            language = "es-ES",
            theme = "light",
            communication = AccountDataCommunicationRequest(
                true, hashMapOf(
                    "186" to PreferencesNotificationRequest(
                        general = true,
                    )
                )
            )
        )

        val userMetaInfo = AccountMetaInformationRequest(
            createClientId = authConfig.clientId,
            state = "enabled_with_password",
            permits = AccountPermitRequest()
        )

        // The password goes into newPassword, and no socialIntegrations are passed.
        val accountData = AccountDataRequest(
            id = "",
            name = "",
            surname = "",
            birthDateTime = birthDateTime,
            emails = emails,
            newPassword = password,
            preference = userPreferences,
            metaInformation = userMetaInfo,
            userType = sourceParam
        )


        return registerService.createAccount(
            desiredFanType = accountTypeParam,
            desiredTier = accountTierParam,
            registerAccountData = accountData
        )
    }
}
