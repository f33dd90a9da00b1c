/*
 * Retrofit declaration of account registration, a single B2B-authorized POST that returns an
 * EmptyResponse inside Either on success.
 */
package com.lorneza.sdk.auth.data.network.service

import com.lorneza.sdk.auth.data.network.request.AccountDataRequest
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.response.EmptyResponse
import com.lorneza.sdk.core.domain.Failure
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface RegisterService {

    /**
     * The fan type and tier travel as query parameters, while the account data is the request
     * body.
     */
    @POST("api/v1/accounts")
    @Headers("B2B-Authorization: true")
    suspend fun createAccount(
        @Query("desiredFanType") desiredFanType: String,
        @Query("desiredTier") desiredTier: String,
        @Body registerAccountData: AccountDataRequest
    ): Either<Failure, EmptyResponse>
}
