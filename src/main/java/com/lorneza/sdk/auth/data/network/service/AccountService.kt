package com.lorneza.sdk.auth.data.network.service

import com.lorneza.sdk.auth.data.network.request.AccountCommunicationRequest
import com.lorneza.sdk.auth.data.network.response.account.AccountMappingsResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountResponse
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.request.PatchInfo
import com.lorneza.sdk.core.data.network.response.EmptyResponse
import com.lorneza.sdk.core.domain.Failure
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * All calls return Either<Failure, ...>. Most carry the B2C-Authorization marker, but
 * getAccountMapping and remindAccountDetails carry B2B-Authorization instead.
 */
interface AccountService {

    @GET("api/v1/accounts/me")
    @Headers("B2C-Authorization: true")
    suspend fun getAccountDetails(): Either<Failure, AccountResponse>

    /**
     * Same PATCH path as activateAccount. Only the header name differs: passwordVerificationHash
     * here, verificationHash there.
     */
    @PATCH("api/v1/accounts/{accountId}")
    @Headers("B2C-Authorization: true")
    suspend fun changeAccountPassword(
        @Header("passwordVerificationHash") verificationHash: String,
        @Path("accountId") accountId: String,
        @Query("propagate") propagate: Boolean,
        @Body patchValues: List<PatchInfo>
    ): Either<Failure, EmptyResponse>

    /**
     * The fan type goes in the fanType query parameter, not the body.
     */
    @DELETE("api/v1/accounts/{accountId}")
    @Headers("B2C-Authorization: true")
    suspend fun deleteAccount(
        @Path("accountId") accountId: String,
        @Query("fanType") userType: String
    ): Either<Failure, EmptyResponse>

    /**
     * Shares its path, propagate flag and patch body with changeAccountPassword. The hash travels
     * under the verificationHash header.
     */
    @PATCH("api/v1/accounts/{accountId}")
    @Headers("B2C-Authorization: true")
    suspend fun activateAccount(
        @Header("verificationHash") verificationHash: String,
        @Path("accountId") accountId: String,
        @Query("propagate") propagate: Boolean,
        @Body patchValues: List<PatchInfo>
    ): Either<Failure, EmptyResponse>

    @GET("api/v1/accounts-mappings/{accountId}")
    @Headers("B2B-Authorization: true")
    suspend fun getAccountMapping(
        @Path("accountId") accountId: String
    ): Either<Failure, AccountMappingsResponse>

    @POST("api/v1/accounts-communications/{accountId}")
    @Headers("B2B-Authorization: true")
    suspend fun remindAccountDetails(
        @Path("accountId") accountId: String,
        @Body remindContent: AccountCommunicationRequest
    ): Either<Failure, EmptyResponse>
    
    /**
     * Has no body. The social token travels only in the socialJwt header.
     */
    @PATCH("api/v1/accounts/{accountId}/social-integrations")
    @Headers("B2C-Authorization: true")
    suspend fun addSocialDetailsToExistingAccount(            
            @Header("socialJwt") socialToken: String,            
            @Path("accountId") accountId: String
    ): Either<Failure, EmptyResponse>
    
    /**
     * Targets accounts/me rather than an explicit accountId.
     */
    @PATCH("api/v1/accounts/me")
    @Headers("B2C-Authorization: true")
    suspend fun updateAccountDetails(
        @Query("propagate") propagate: Boolean,
        @Body patchValues: List<PatchInfo>
    ): Either<Failure, EmptyResponse>
}
