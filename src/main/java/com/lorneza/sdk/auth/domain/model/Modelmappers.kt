/*
 * Converts lists of account domain models into lists of their network request counterparts, with
 * one extension per model type. Each one calls the single-item toRequest for its element type
 * through map. The result keeps the input's order and size, and an empty list gives an empty list.
 */
package com.lorneza.sdk.auth.domain.model

import com.lorneza.sdk.auth.data.network.request.AccountAddressRequest
import com.lorneza.sdk.auth.data.network.request.AccountApplicationRequest
import com.lorneza.sdk.auth.data.network.request.AccountDataRequest
import com.lorneza.sdk.auth.data.network.request.AccountEmailRequest
import com.lorneza.sdk.auth.data.network.request.AccountLegalRequest
import com.lorneza.sdk.auth.data.network.request.AccountPaymentMethodRequest
import com.lorneza.sdk.auth.data.network.request.AccountPhoneRequest
import com.lorneza.sdk.auth.data.network.request.AccountTranslationRequest
import com.lorneza.sdk.auth.data.network.request.SocialIntegrationRequest
import com.lorneza.sdk.auth.domain.model.account.AccountAddress
import com.lorneza.sdk.auth.domain.model.account.AccountApplication
import com.lorneza.sdk.auth.domain.model.account.AccountData
import com.lorneza.sdk.auth.domain.model.account.AccountEmail
import com.lorneza.sdk.auth.domain.model.account.AccountLegal
import com.lorneza.sdk.auth.domain.model.account.AccountPaymentMethod
import com.lorneza.sdk.auth.domain.model.account.AccountPhone
import com.lorneza.sdk.auth.domain.model.account.AccountTranslation
import com.lorneza.sdk.auth.domain.model.account.SocialIntegration

/**
 * On the JVM, all these extensions erase to the same static toRequest(List) signature, so each
 * needs its own JvmName or the file fails to compile. Kotlin callers still write list.toRequest(),
 * and the element type picks the overload.
 */
@JvmName("toRequestAccountPhone")
fun List<AccountPhone>.toRequest(): List<AccountPhoneRequest> = this.map { it.toRequest() }

@JvmName("toRequestAccountEmail")
fun List<AccountEmail>.toRequest(): List<AccountEmailRequest> = this.map { it.toRequest() }

/**
 * This JVM name is plural, unlike the others, so Java callers must use toRequestAccountAddresses.
 */
@JvmName("toRequestAccountAddresses")
fun List<AccountAddress>.toRequest(): List<AccountAddressRequest> = this.map { it.toRequest() }

@JvmName("toRequestAccountTranslation")
fun List<AccountTranslation>.toRequest(): List<AccountTranslationRequest> = this.map { it.toRequest() }

@JvmName("toRequestAccountApplication")
fun List<AccountApplication>.toRequest(): List<AccountApplicationRequest> = this.map { it.toRequest() }

@JvmName("toRequestSocialIntegration")
fun List<SocialIntegration>.toRequest(): List<SocialIntegrationRequest> = this.map { it.toRequest() }

@JvmName("toRequestAccountLegal")
fun List<AccountLegal>.toRequest(): List<AccountLegalRequest> = this.map { it.toRequest() }

@JvmName("toRequestAccountData")
fun List<AccountData>.toRequest(): List<AccountDataRequest> = this.map { it.toRequest() }

/**
 * For example, a three-item payment method list maps to a new three-item request list in the same
 * order.
 */
@JvmName("toRequestAccountPaymentMethod")
fun List<AccountPaymentMethod>.toRequest(): List<AccountPaymentMethodRequest> = this.map { it.toRequest() }
