/*
 * Retrofit declaration of the session endpoints, which create, read or replace the current
 * session. Every call declares B2C-Authorization, SKIP-SESSION-CHECK and a JSON content type. Only
 * create and get return an OAuthSessionResponse; replace returns an EmptyResponse.
 */
package com.lorneza.sdk.auth.data.network.service

import com.lorneza.sdk.auth.data.network.request.OAuthSessionRequest
import com.lorneza.sdk.auth.data.network.response.OAuthSessionResponse
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.response.EmptyResponse
import com.lorneza.sdk.core.domain.Failure
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

interface SessionService {

    @POST("api/v1/sessions")
    @Headers("B2C-Authorization: true", "SKIP-SESSION-CHECK: true", "Content-Type:application/json")
    suspend fun createSession(
        @Body request: OAuthSessionRequest
    ): Either<Failure, OAuthSessionResponse>

    @GET("api/v1/sessions/me")
    @Headers("B2C-Authorization: true", "SKIP-SESSION-CHECK: true", "Content-Type:application/json")
    suspend fun getSession(): Either<Failure, OAuthSessionResponse>

    /**
     * Uses PUT on "me", so the caller's existing session is replaced with the given request.
     */
    @PUT("api/v1/sessions/me")
    @Headers("B2C-Authorization: true", "SKIP-SESSION-CHECK: true", "Content-Type:application/json")
    suspend fun replaceSession(
        @Body request: OAuthSessionRequest
    ): Either<Failure, EmptyResponse>

}
