/*
 * Maps the three auth interceptor classes onto OkHttp's Interceptor type, each under its own
 * @Named key, so NetworkModule can request them one by one. The key strings must match the
 * injection sites exactly, or the Dagger graph fails to build.
 */
package com.lorneza.sdk.auth.di

import com.lorneza.sdk.auth.data.network.interceptors.AuthorizationInterceptor
import com.lorneza.sdk.auth.data.network.interceptors.QueryInterceptor
import com.lorneza.sdk.auth.data.network.interceptors.SessionInterceptor
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import okhttp3.Interceptor

@InstallIn(SingletonComponent::class)
@Module
abstract class InterceptorsModule {

    @Binds
    @Named("authorizationInterceptor")
    abstract fun bindAuthorizationInterceptor(interceptor: AuthorizationInterceptor): Interceptor

    @Binds
    @Named("queryInterceptor")
    abstract fun bindQueryInterceptor(interceptor: QueryInterceptor): Interceptor

    @Binds
    @Named("sessionInterceptor")
    abstract fun bindSessionInterceptor(interceptor: SessionInterceptor): Interceptor
}
