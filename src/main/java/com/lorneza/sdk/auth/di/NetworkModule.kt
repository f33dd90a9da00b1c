/*
 * Builds one shared OkHttpClient with the SDK's interceptor chain, then three Retrofit instances
 * on top of it that differ only in base URL, and from those the four service interfaces. Each
 * interceptor arrives by @Named key, and each service reaches its Retrofit through another @Named
 * key.
 */
package com.lorneza.sdk.auth.di

import com.lorneza.sdk.auth.RMAuthSdkConfiguration
import com.lorneza.sdk.auth.data.network.service.AccountService
import com.lorneza.sdk.auth.data.network.service.LoginService
import com.lorneza.sdk.auth.data.network.service.RegisterService
import com.lorneza.sdk.auth.data.network.service.SessionService
import com.lorneza.sdk.auth.di.qualifiers.AuthOkHttpClient
import com.lorneza.sdk.core.data.network.adapter.EitherCallAdapterFactory
import com.lorneza.sdk.core.data.network.converter.EmptyBodyConverterFactory
import dagger.Provides
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.LocalServer

@InstallIn(SingletonComponent::class)
@Module
object NetworkModule {

    @AuthOkHttpClient
    @Singleton
    @Provides
    fun provideHttpClient(
        config: RMAuthSdkConfiguration,
        @Named("httpLoggingInterceptor") httpLoggingInterceptor: Interceptor,
        @Named("internetAvailableInterceptor") internetAvailableInterceptor: Interceptor,
        @Named("commonHeadersInterceptor") commonHeadersInterceptor: Interceptor,
        @Named("authorizationInterceptor") authorizationInterceptor: Interceptor,
        @Named("sessionInterceptor") sessionInterceptor: Interceptor,
        @Named("queryInterceptor") queryInterceptor: Interceptor,
        @Named("retryInterceptor") retryInterceptor: Interceptor
    ): OkHttpClient =
        OkHttpClient.Builder().apply {
            // Application interceptors run in the order added on the way out and in reverse on the
            // way back. So the connectivity check runs before any header, token or query change,
            // and reordering these lines changes what each later interceptor sees.
            addInterceptor(internetAvailableInterceptor)
            addInterceptor(commonHeadersInterceptor)
            addInterceptor(authorizationInterceptor)
            addInterceptor(queryInterceptor)
            addInterceptor(sessionInterceptor)
            addInterceptor(retryInterceptor)
            // Because it is added last, the logging interceptor sees each request after every
            // other interceptor has changed it. When debuggable is false it is never added, so
            // nothing is logged.
            if (config.debuggable) addInterceptor(httpLoggingInterceptor)
        }.build()

    // region Retrofit

    @Named("accountRetrofit")
    @Provides
    fun provideRetrofitForAccount(
        config: RMAuthSdkConfiguration,
        @AuthOkHttpClient client: OkHttpClient,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(LocalServer.url(config.accountUrl))
        .addConverterFactory(EmptyBodyConverterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(EitherCallAdapterFactory())
        .client(client)
        .build()

    /**
     * This is not scoped, so each injection builds a new Retrofit, though all share the singleton
     * client. Retrofit rejects a base URL whose path does not end in a slash, so the value
     * LocalServer.url returns for authUrl must keep one.
     */
    @Named("authRetrofit")
    @Provides
    fun provideRetrofitForAuth(
        config: RMAuthSdkConfiguration,
        @AuthOkHttpClient client: OkHttpClient,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(LocalServer.url(config.authUrl))
        .addConverterFactory(EmptyBodyConverterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(EitherCallAdapterFactory())
        .client(client)
        .build()

    /**
     * Converter factories are asked in the order added, and Gson accepts any type. So
     * EmptyBodyConverterFactory must stay ahead of GsonConverterFactory to get its turn, here and
     * in the other two builders.
     */
    @Named("sessionRetrofit")
    @Provides
    fun provideRetrofitForSession(
        config: RMAuthSdkConfiguration,
        @AuthOkHttpClient client: OkHttpClient,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(LocalServer.url(config.sessionUrl))
        .addConverterFactory(EmptyBodyConverterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(EitherCallAdapterFactory())
        .client(client)
        .build()

    // endregion

    // region Services

    @Provides
    fun provideAccountService(
        @Named("accountRetrofit") retrofit: Retrofit,
    ): AccountService = retrofit.create(AccountService::class.java)

    @Provides
    fun provideLoginService(
        @Named("authRetrofit") retrofit: Retrofit,
    ): LoginService = retrofit.create(LoginService::class.java)

    /**
     * This shares authRetrofit with LoginService, so both resolve paths against config.authUrl. As
     * with every service here, nothing is scoped, so each injection gets a fresh proxy from
     * create.
     */
    @Provides
    fun provideRegisterService(
        @Named("authRetrofit") retrofit: Retrofit,
    ): RegisterService = retrofit.create(RegisterService::class.java)

    @Provides
    fun provideSessionService(
        @Named("sessionRetrofit") retrofit: Retrofit,
    ): SessionService = retrofit.create(SessionService::class.java)

    // endregion
}
