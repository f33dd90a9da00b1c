/*
 * OkHttp interceptors that copy each outgoing request, add Lava headers and pass the copy on. The
 * interceptors differ only in which token they send and under which header. The shared helpers
 * read their values from SPManager, AuthManager and DeviceManager at request time, and skip a
 * header whose value is null or empty.
 */
package com.melrarex.lavasdk.internal

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

object Middleware {
    private const val USER_TOKEN = "Lava-User-Token"
    private const val AUTHORIZATION = "Authorization"
    private const val LAVA_AUTH = "Lava-Authorization"
    private const val LAVA_DEVICE = "Lava-Device"
    private const val SDK_VERSION = "Sdk-Version"

    /**
     * Adds the app key, device, SDK version and user token headers. The token is read from the
     * current user as it stands and is not acquired, so with no signed-in user only the other
     * headers go out.
     */
    class ApiHeaders : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val builder = chain.request().newBuilder()
            addAppKeyHeader(builder)
            addDeviceHeader(builder)
            addSdkVersionHeader(builder)
            addTokenHeader(builder, AuthManager.user?.token)
            return chain.proceed(builder.build())
        }
    }

    /**
     * Calls acquireToken before every request and sends its result as the user token; this
     * interceptor adds no app key header.
     */
    class TokenHeader : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val userToken = AuthManager.acquireToken()
            val builder = chain.request().newBuilder()
            addDeviceHeader(builder)
            addSdkVersionHeader(builder)
            addTokenHeader(builder, userToken)
            return chain.proceed(builder.build())
        }
    }

    class SecureMemberTokenHeaders : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // With no SPManager instance or no stored token, the Authorization header is left out
            // and the request still proceeds.
            val secureMemberToken = SPManager.getInstance()?.secureMemberToken
            val builder = chain.request().newBuilder()
            addDeviceHeader(builder)
            addSdkVersionHeader(builder)
            addAuthorizationToken(builder, secureMemberToken)
            return chain.proceed(builder.build())
        }
    }

    /**
     * Sends the same secure member token, but unprefixed under Lava-User-Token instead of as an
     * Authorization bearer.
     */
    class SecureMemberTokenLegacyHeaders : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val secureMemberToken = SPManager.getInstance()?.secureMemberToken
            val builder = chain.request().newBuilder()
            addDeviceHeader(builder)
            addSdkVersionHeader(builder)
            addTokenHeader(builder, secureMemberToken)
            return chain.proceed(builder.build())
        }
    }

    /**
     * With an app key of abc, the added header is Lava-Authorization: Bearer abc.
     */
    fun addAppKeyHeader(builder: Request.Builder) {
        val appKey = SPManager.getInstance()?.sdkParams?.appKey
        if (null != appKey) {
            if (appKey.isNotEmpty()) builder.addHeader(LAVA_AUTH, "Bearer $appKey")
        }
    }

    fun addTokenHeader(builder: Request.Builder, userToken: String?) {
        if (null != userToken) if (userToken.isNotEmpty()) builder.addHeader(USER_TOKEN, userToken)
    }

    fun addAuthorizationToken(builder: Request.Builder, userToken: String?) {
        if (null != userToken) if (userToken.isNotEmpty()) builder.addHeader(AUTHORIZATION, "Bearer $userToken")
    }

    fun addDeviceHeader(builder: Request.Builder) {
        val deviceInfo = SPManager.getInstance()?.getAppInstallID()
        if (null != deviceInfo) {
            if (deviceInfo.isNotEmpty()) builder.addHeader(LAVA_DEVICE, deviceInfo)
        }
    }

    /**
     * Unlike the other helpers, this one has no null or empty check, so the header is added on
     * every request.
     */
    fun addSdkVersionHeader(builder: Request.Builder) {
        builder.addHeader(SDK_VERSION, DeviceManager.getDeviceInfo().sdk_version)
    }
}
