package com.lorneza.sdk.auth.data

import com.lorneza.sdk.auth.data.network.response.account.AccountAddressResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountApplicationResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountDataResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountEmailResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountLegalResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountMappingResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountPaymentMethodResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountPhoneResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountTranslationResponse
import com.lorneza.sdk.auth.data.network.response.account.IdentityAddressResponse
import com.lorneza.sdk.auth.data.network.response.account.SocialIntegrationResponse
import com.lorneza.sdk.auth.domain.model.account.Account
import com.lorneza.sdk.auth.domain.model.account.AccountAddress
import com.lorneza.sdk.auth.domain.model.account.AccountApplication
import com.lorneza.sdk.auth.domain.model.account.AccountData
import com.lorneza.sdk.auth.domain.model.account.AccountEmail
import com.lorneza.sdk.auth.domain.model.account.AccountLegal
import com.lorneza.sdk.auth.domain.model.account.AccountMapping
import com.lorneza.sdk.auth.domain.model.account.AccountPaymentMethod
import com.lorneza.sdk.auth.domain.model.account.AccountPhone
import com.lorneza.sdk.auth.domain.model.account.AccountTranslation
import com.lorneza.sdk.auth.domain.model.account.IdentityAddress
import com.lorneza.sdk.auth.domain.model.account.SocialIntegration
import com.lorneza.sdk.auth.domain.model.account.toUserType

// region Accounts
@JvmName("toDomainAccountAddresses")
internal fun List<AccountAddressResponse>.toDomain(): List<AccountAddress> =
    map { it.toDomain() }

/**
 * On the JVM every List parameter erases to the same raw type, so without a distinct JvmName these
 * same-named overloads would clash as identical signatures. Each name here must stay unique.
 */
@JvmName("toDomainAccountApplication")
internal fun List<AccountApplicationResponse>.toDomain(): List<AccountApplication> =
    map { it.toDomain() }

/**
 * Each AccountDataResponse is mapped on its own, so one element's result does not affect
 * another's.
 */
@JvmName("toDomainAccountData")
internal fun List<AccountDataResponse>.toDomain(): List<AccountData> =
    map { it.toDomain() }

/**
 * The result size always equals the input size; map never filters or merges duplicate emails.
 */
@JvmName("toDomainAccountEmail")
internal fun List<AccountEmailResponse>.toDomain(): List<AccountEmail> =
    map { it.toDomain() }

@JvmName("toDomainAccountLegal")
internal fun List<AccountLegalResponse>.toDomain(): List<AccountLegal> =
    map { it.toDomain() }

@JvmName("toDomainAccountMappings")
internal fun List<AccountMappingResponse>.toDomain(): List<AccountMapping> =
    map { it.toDomain() }

/**
 * Null elements are not allowed, because the element type is non-nullable.
 */
@JvmName("toDomainAccountPaymentMethod")
internal fun List<AccountPaymentMethodResponse>.toDomain(): List<AccountPaymentMethod> =
    map { it.toDomain() }

/**
 * The input list is not changed; map builds a new list.
 */
@JvmName("toDomainAccountPhone")
internal fun List<AccountPhoneResponse>.toDomain(): List<AccountPhone> =
    map { it.toDomain() }

/**
 * Maps whole account responses; its JvmName is the shortest of the set and must not be reused by
 * another overload.
 */
@JvmName("toDomainAccount")
internal fun List<AccountResponse>.toDomain(): List<Account> =
    map { it.toDomain() }

/**
 * Keeps the server's order of translations.
 */
@JvmName("toDomainAccountTranslation")
internal fun List<AccountTranslationResponse>.toDomain(): List<AccountTranslation> =
    map { it.toDomain() }

/**
 * Renaming the JvmName changes the method name that Java callers see, but Kotlin callers are not
 * affected.
 */
@JvmName("toDomainIdentityAddress")
internal fun List<IdentityAddressResponse>.toDomain(): List<IdentityAddress> =
    map { it.toDomain() }

/**
 * This is the last list mapper; any new response type needs its own JvmName in the same pattern.
 */
@JvmName("toDomainSocialIntegration")
internal fun List<SocialIntegrationResponse>.toDomain(): List<SocialIntegration> =
    map { it.toDomain() }

/**
 * Builds AccountData from a mapping: id, accountId and input are copied to the fields of the same
 * name, and userType is converted with toUserType. Every other AccountData
 * field keeps its default, because only these four arguments are passed. The result is therefore
 * partial and must not be treated as complete account data.
 */
internal fun AccountMapping.toAccountDomain() = AccountData(
    id = this.id,
    accountId = this.accountId,
    input = this.input,
    userType = userType.toUserType()
)
// endregion
