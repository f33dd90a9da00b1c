/*
 * Pairs a list of account identity responses with its pageable details.
 */
package com.lorneza.sdk.auth.data.network.response.account

data class AccountIdentitiesResponse(
    var pageableResponse: PageableResponse? = null,
    var data: List<AccountIdentityResponse>? = null
)
