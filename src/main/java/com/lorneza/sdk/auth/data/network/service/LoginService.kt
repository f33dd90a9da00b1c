/*
 * Retrofit declaration of the token endpoints. loginB2B obtains a client token from clientId and
 * clientSecret and declares no authorization header, while every other call declares
 * B2B-Authorization. The user token calls post form fields to b2c-tokens or b2c-refreshments and
 * return OAuthTokenResponse wrapped in Either.
 */
package com.lorneza.sdk.auth.data.network.service

import com.lorneza.sdk.auth.data.network.response.LoginB2CAuthorizeResponse
import com.lorneza.sdk.auth.data.network.response.OAuthTokenResponse
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginService {

    @POST("api/v1/b2b-tokens")
    @FormUrlEncoded
    suspend fun loginB2B(
        @Field("clientId") clientId: String,
        @Field("clientSecret") clientSecret: String
    ): Either<Failure, OAuthTokenResponse>

    /**
     * The accountId argument is sent in the userName form field, and userType goes out as the
     * fanType query parameter.
     */
    @FormUrlEncoded
    @POST("api/v1/b2c-tokens")
    @Headers("B2B-Authorization: true")
    suspend fun loginUsernamePassword(
        @Field("clientId") clientId: String,
        @Field("clientSecret") clientSecret: String,
        @Field("userName") accountId: String,
        @Field("password") password: String,
        @Query("fanType") userType: String
    ): Either<Failure, OAuthTokenResponse>

    /**
     * Posts to the same b2c-tokens path as loginUsernamePassword, but sends an authorization code
     * and redirectUri instead of credentials, and names the social provider in the query.
     */
    @FormUrlEncoded
    @POST("api/v1/b2c-tokens")
    @Headers("B2B-Authorization: true")
    suspend fun loginB2C(
        @Field("clientId") clientId: String,
        @Field("code") code: String,
        @Field("redirectUri") redirectUri: String,
        @Query("socialProvider") provider: String,
        @Query("sourceType") sourceType: String
    ): Either<Failure, OAuthTokenResponse>

    /**
     * Returns a LoginB2CAuthorizeResponse rather than a token, taking clientId and redirectUri as
     * query parameters on a GET.
     */
    @GET("api/v1/b2c-authorizations")
    @Headers("B2B-Authorization: true")
    suspend fun loginB2CAuthentication(
        @Query("clientId") clientId: String,
        @Query("redirectUri") redirectUri: String
    ): Either<Failure, LoginB2CAuthorizeResponse>

    @FormUrlEncoded
    @POST("api/v1/b2c-refreshments")
    @Headers("B2B-Authorization: true")
    suspend fun refreshB2CToken(
        @Field("clientId") clientId: String,
        @Field("refreshToken") refreshToken: String,
        @Query("fanType") userType: String,
        @Query("socialProvider") provider: String,
        @Query("sourceType") sourceType: String
    ): Either<Failure, OAuthTokenResponse>

    /**
     * Posts the refresh token to b2c-tokens rather than b2c-refreshments, with socialProvider
     * fixed to facebook in the path; Retrofit appends fanType and sourceType after that fixed
     * query.
     */
    @FormUrlEncoded
    @POST("api/v1/b2c-tokens?socialProvider=facebook")
    @Headers("B2B-Authorization: true")
    suspend fun refreshFacebookToken(
        @Field("clientId") clientId: String,
        @Field("refreshToken") refreshToken: String,
        @Query("fanType") userType: String,
        @Query("sourceType") sourceType: String
    ): Either<Failure, OAuthTokenResponse>
}
