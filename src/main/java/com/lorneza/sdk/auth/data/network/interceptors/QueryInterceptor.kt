package com.lorneza.sdk.auth.data.network.interceptors

import com.lorneza.sdk.auth.data.local.AuthenticationLocalDataSource
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sits between the authorization and session interceptors. No request of the SDK asks it for a
 * query value, so every request is passed on unchanged.
 */
class QueryInterceptor @Inject constructor(
    private val authenticationLocalDataSource: AuthenticationLocalDataSource,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
