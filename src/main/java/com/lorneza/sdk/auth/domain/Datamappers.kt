/*
 * Converts the account domain model into the network response objects, copying each field across
 * one to one. Account.toResponse is the entry point and calls the mapper of each nested object in
 * turn, down to translations and permits inside meta information. A null nested object or list
 * mostly stays null, but legals, application names and application descriptions become empty
 * lists. Tier, userType and state are turned into strings through toTierString, toTypeString and
 * toStateString, and everything else is passed through unchanged. The list overloads all share the
 * name toResponse, so each carries its own JvmName.
 */
package com.lorneza.sdk.auth.domain

import com.lorneza.sdk.auth.data.network.response.account.AccountAddressResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountApplicationResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountDataResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountDocumentResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountEmailResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountGuardianResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountJobResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountLegalResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountMetaInformationResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountPaymentMethodResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountPenyaResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountPhoneResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountPreferencesResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountTranslationResponse
import com.lorneza.sdk.auth.data.network.response.account.PageableResponse
import com.lorneza.sdk.auth.data.network.response.account.PermitResponse
import com.lorneza.sdk.auth.data.network.response.account.SocialIntegrationResponse
import com.lorneza.sdk.auth.domain.model.account.Account
import com.lorneza.sdk.auth.domain.model.account.AccountAddress
import com.lorneza.sdk.auth.domain.model.account.AccountApplication
import com.lorneza.sdk.auth.domain.model.account.AccountData
import com.lorneza.sdk.auth.domain.model.account.AccountDocument
import com.lorneza.sdk.auth.domain.model.account.AccountEmail
import com.lorneza.sdk.auth.domain.model.account.AccountGuardian
import com.lorneza.sdk.auth.domain.model.account.AccountJob
import com.lorneza.sdk.auth.domain.model.account.AccountLegal
import com.lorneza.sdk.auth.domain.model.account.AccountMetaInformation
import com.lorneza.sdk.auth.domain.model.account.AccountPaymentMethod
import com.lorneza.sdk.auth.domain.model.account.AccountPenya
import com.lorneza.sdk.auth.domain.model.account.AccountPermit
import com.lorneza.sdk.auth.domain.model.account.AccountPhone
import com.lorneza.sdk.auth.domain.model.account.AccountPreferences
import com.lorneza.sdk.auth.domain.model.account.AccountTranslation
import com.lorneza.sdk.auth.domain.model.account.Pageable
import com.lorneza.sdk.auth.domain.model.account.SocialIntegration
import com.lorneza.sdk.auth.domain.model.account.toStateString
import com.lorneza.sdk.auth.domain.model.account.toTierString
import com.lorneza.sdk.auth.domain.model.account.toTypeString

/**
 * [Account] mappers
 */
fun Account.toResponse(): AccountResponse =
    AccountResponse(
        pageable = this.pageable?.toResponse(),
        data = this.data?.toResponse(),
    )

/**
 * Every paging field is copied as given, and none is worked out again here: with size 20 and
 * totalElements 45, totalPages stays whatever the domain object held, even if that is not 3.
 * previousPage and nextPage are passed through the same way.
 */
fun Pageable.toResponse(): PageableResponse = PageableResponse(
    page = this.page,
    size = this.size,
    previousPage = this.previousPage,
    nextPage = this.nextPage,
    totalPages = this.totalPages,
    totalElements = this.totalElements,
)


/**
 * [AccountData]
 */
fun AccountData.toResponse(): AccountDataResponse =
    AccountDataResponse(
        id = this.id,
        user = this.user,
        newPassword = this.newPassword,
        number = this.number,
        socialIntegrations = this.socialIntegrations?.toResponse(),
        tier = this.tier?.toTierString(),
        usersHistory = this.usersHistory,
        emails = this.emails?.toResponse(),
        name = this.name,
        surname = this.surname,
        birthDateTime = this.birthDateTime,
        userType = this.userType.toTypeString(),
        userSubType = this.userSubType,
        gender = this.gender,
        nationalities = this.nationalities,
        avatarUrl = this.avatarUrl,
        document = this.document?.toResponse(),
        job = this.job?.toResponse(),
        phones = this.phones?.toResponse(),
        addresses = this.addresses?.toResponse(),
        penya = this.penya?.toResponse(),
        guardian = this.guardian?.toResponse(),
        paymentMethods = this.paymentMethods?.toResponse(),
        preference = this.preference?.toResponse(),
        metaInformation = this.metaInformation?.toResponse(),
        accountId = this.accountId,
        input = this.input,
    )

/**
 * Each List<T>.toResponse in this file would erase to the same JVM signature toResponse(List), so
 * without a distinct JvmName the declarations would clash on the platform. The map keeps the
 * order, and an empty list gives an empty list.
 */
@JvmName("toAccountDataResponse")
fun List<AccountData>.toResponse() =
    map { it.toResponse() }

/**
 * [SocialIntegration]
 */
fun SocialIntegration.toResponse() =
    SocialIntegrationResponse(
        provider = this.provider,
        socialId = this.socialId,
    )

/**
 * AccountData.toResponse calls this through a safe call, so a null socialIntegrations stays null
 * in the response rather than becoming an empty list. Provider and socialId are copied unchanged
 * for each item.
 */
@JvmName("toAccountSocialIntegrations")
fun List<SocialIntegration>.toResponse() =
    map { it.toResponse() }


/**
 * [AccountEmail]
 */
fun AccountEmail.toResponse() =
    AccountEmailResponse(
        email = this.email,
        type = this.type,
        isDefault = this.isDefault,
    )

/**
 * Items keep their order, and each isDefault is copied as is. If more than one entry is marked
 * default, all of them pass through unchanged.
 */
@JvmName("toAccountEmailsResponse")
fun List<AccountEmail>.toResponse() =
    map { it.toResponse() }

/**
 * [AccountDocument]
 */
fun AccountDocument.toResponse() =
    AccountDocumentResponse(
        type = this.type,
        number = this.number,
    )

/**
 * [AccountJob]
 */
fun AccountJob.toResponse() =
    AccountJobResponse(
        company = this.company,
        area = this.area,
        department = this.department,
        title = this.title,
    )

/**
 * [AccountPhone]
 */
fun AccountPhone.toResponse() =
    AccountPhoneResponse(
        prefix = this.prefix,
        number = this.number,
        type = this.type,
        isDefault = this.isDefault,
    )

/**
 * The order of the phones and each isDefault flag are kept as they are. If no entry, or more than
 * one, is marked default, that is passed through to the response as well. Prefix and number are
 * not combined or formatted.
 */
@JvmName("toAccountPhoneResponse")
fun List<AccountPhone>.toResponse() =
    map { it.toResponse() }

/**
 * [AccountAddress]
 */
fun AccountAddress.toResponse() =
    AccountAddressResponse(
        streetType = this.streetType,
        streetName = this.streetName,
        number = this.number,
        hand = this.hand,
        floor = this.floor,
        door = this.door,
        type = this.type,
        isDefault = this.isDefault,
        postalCode = this.postalCode,
        city = this.city,
        state = this.state,
        country = this.country,
    )

/**
 * Each isDefault is copied as is. The address fields are copied without any formatting or
 * validation.
 */
@JvmName("toAccountAddressResponse")
fun List<AccountAddress>.toResponse() =
    map { it.toResponse() }

/**
 * [AccountPenya]
 */
fun AccountPenya.toResponse() =
    AccountPenyaResponse(
        id = this.id,
        name = this.name,
    )

/**
 * [AccountGuardian]
 */
fun AccountGuardian.toResponse() =
    AccountGuardianResponse(
        id = this.id,
        name = this.name,
        surname = this.surname,
        document = this.document?.toResponse(),
    )

/**
 * [AccountPaymentMethod]
 */
fun AccountPaymentMethod.toResponse() =
    AccountPaymentMethodResponse(
        type = this.type,
        number = this.number,
        userId = this.userId,
        userName = this.userName,
        token = this.token,
        tokenSource = this.tokenSource,
        isDefault = this.isDefault,
        expirationDateTime = this.expirationDateTime,
        currency = this.currency,
    )

/**
 * Each payment method is copied field by field, including token, tokenSource, expirationDateTime
 * and currency, with no check on expiry or default flags. The order is kept, and a null
 * paymentMethods on AccountData stays null because the call there is a safe call.
 */
@JvmName("toAccountPaymentMethodResponse")
fun List<AccountPaymentMethod>.toResponse() =
    map { it.toResponse() }

/**
 * [AccountPreferences]
 */
fun AccountPreferences.toResponse() =
    AccountPreferencesResponse(
        language = this.language,
        legals = this.legals?.toResponse() ?: emptyList(),
        theme = this.theme,
    )

/**
 * [AccountLegal] mapper
 */
fun AccountLegal.toResponse() = AccountLegalResponse(
    type = this.type,
    clientId = this.clientId,
    updateDateTime = this.updateDateTime,
    isChecked = this.isChecked,
)

/**
 * AccountPreferences.toResponse also turns a null legals list into an empty one. For each item,
 * isChecked is copied as is.
 */
@JvmName("toAccountLegalResponse")
fun List<AccountLegal>.toResponse() = map { item -> item.toResponse() }

/**
 * [AccountMetaInformation] mappers
 */
fun AccountMetaInformation.toResponse(): AccountMetaInformationResponse =
    AccountMetaInformationResponse(
        scriptPath = this.scriptPath,
        createDateTime = this.createDateTime,
        createClientId = this.createClientId,
        updateDateTime = this.updateDateTime,
        updateClientId = this.updateClientId,
        expireDateTime = this.expireDateTime,
        state = this.state?.toStateString(),
        permits = this.permits?.toResponse(),
        applications = this.applications?.toResponse(),
        distinguishedName = this.distinguishedName,
        organizationUser = this.organizationUser,
        isVip = this.isVip,
        connector = this.connector,
        directory = this.directory,
        inSwitchBoard = this.inSwitchBoard,
    )

/**
 * Names and descriptions both go through the List<AccountTranslation> mapper, and a null list
 * becomes an empty one, so this mapper never puts null into those two fields. Url and tag are
 * copied as they are.
 */
fun AccountApplication.toResponse(): AccountApplicationResponse =
    AccountApplicationResponse(
        names = this.names?.toResponse() ?: emptyList(),
        descriptions = this.descriptions?.toResponse() ?: emptyList(),
        url = this.url,
        tag = this.tag,
    )

/**
 * Language, key and text are copied one to one, with no lookup or fallback for a missing language.
 */
fun AccountTranslation.toResponse(): AccountTranslationResponse =
    AccountTranslationResponse(
        language = this.language,
        key = this.key,
        text = this.text,
    )

/**
 * Only field is carried over. AccountMetaInformation.toResponse reaches this mapping through its
 * permits.
 */
fun AccountPermit.toResponse(): PermitResponse =
    PermitResponse(
        field = this.field
    )

/**
 * AccountMetaInformation.toResponse calls this through a safe call, so a null applications list
 * stays null there. Inside each application, by contrast, null names and descriptions become empty
 * lists.
 */
@JvmName("toAccountApplicationResponse")
fun List<AccountApplication>.toResponse() =
    map { item -> item.toResponse() }

/**
 * AccountApplication.toResponse uses this for both names and descriptions. Items keep their order,
 * and duplicate languages or keys are not merged.
 */
@JvmName("toAccountTranslationResponse")
fun List<AccountTranslation>.toResponse() =
    map { item -> item.toResponse() }
