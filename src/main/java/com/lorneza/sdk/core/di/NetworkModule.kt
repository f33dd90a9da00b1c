/*
 * Provides the single app-wide OkHttpClient under the @BasicOkHttpClient qualifier, built from the
 * named interceptors that InterceptorsModule supplies.
 */
package com.lorneza.sdk.core.di

import com.lorneza.sdk.core.RMCoreSdkConfiguration
import com.lorneza.sdk.core.di.qualifiers.BasicOkHttpClient

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    @BasicOkHttpClient
    @Provides
    @Singleton
    fun provideHttpClient(
        config: RMCoreSdkConfiguration,
        @Named("httpLoggingInterceptor") httpLoggingInterceptor: Interceptor,
        @Named("internetAvailableInterceptor") internetAvailableInterceptor: Interceptor,
        @Named("commonHeadersInterceptor") commonHeadersInterceptor: Interceptor,
        @Named("retryInterceptor") retryInterceptor: Interceptor,
    ): OkHttpClient {
        // Application interceptors run in the order added: internetAvailableInterceptor first,
        // then common headers, then retry. Logging comes last, so it sees the headers already
        // added, and it is attached only when config.debuggable is true.
        return OkHttpClient.Builder().apply {
            addInterceptor(internetAvailableInterceptor)
            addInterceptor(commonHeadersInterceptor)
            addInterceptor(retryInterceptor)
            if (config.debuggable) addInterceptor(httpLoggingInterceptor)
        }.build()
    }
}
