/*
 * Registers network interceptors in Hilt's singleton component under string names, and consumers
 * select them by @Named qualifier. Three are bound from their injectable classes. The logging
 * interceptor is built here: it logs full bodies, hides the Authorization and Cookie header
 * values, and pretty-prints lines that look like JSON.
 */
package com.lorneza.sdk.core.di

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.lorneza.sdk.core.data.network.interceptors.CommonHeadersInterceptor
import com.lorneza.sdk.core.data.network.interceptors.InternetAvailableInterceptor
import com.lorneza.sdk.core.data.network.interceptors.RetryInterceptor

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
abstract class InterceptorsModule {
    @Binds
    @Named("commonHeadersInterceptor")
    abstract fun bindCommonHeadersInterceptor(interceptor: CommonHeadersInterceptor): Interceptor

    @Binds
    @Named("internetAvailableInterceptor")
    abstract fun bindInternetAvailableInterceptor(interceptor: InternetAvailableInterceptor): Interceptor

    @Binds
    @Named("retryInterceptor")
    abstract fun bindRetryInterceptor(interceptor: RetryInterceptor): Interceptor

    companion object {
        @Provides
        @Named("httpLoggingInterceptor")
        fun provideHttpLoggingInterceptor(): Interceptor = HttpLoggingInterceptor(
            object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    // Lines not starting with { or [, such as headers and status lines, are logged
                    // as is without a parse attempt.
                    if (!message.startsWith("{") && !message.startsWith("[")) {
                        Timber.tag("ApiLogger").d(message); return
                    }
                    // A line that starts like JSON but fails to parse is logged unchanged, so the
                    // logger never throws.
                    try {
                        val json = GsonBuilder().setPrettyPrinting().create()
                            .toJson(JsonParser().parse(message))
                        Timber.tag("ApiLogger").d(json)
                    } catch (e: JsonSyntaxException) {
                        Timber.tag("ApiLogger").d(message)
                    }
                }
            }
        ).apply {
            // BODY logs headers and bodies of both requests and responses.
            level = HttpLoggingInterceptor.Level.BODY
            // Redacted headers still appear by name, but their values are hidden.
            redactHeader("Authorization")
            redactHeader("Cookie")
        }
    }
}
