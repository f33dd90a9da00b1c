/*
 * Builds the app's Retrofit instances, each a singleton keyed by a @Named string that consumers
 * such as NewsModule ("news") and RMTVModule ("aem") must match exactly. It also builds
 * ConfigurationService from the "blob" instance. Every builder except "news" goes through
 * createRetrofit for a JSON converter and the Either call adapter, and every builder raises the
 * per-host request cap on the OkHttpClient it is given.
 */
package com.dalnoren.mcclient.MyMadrid.di

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.ConfigurationService
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.lorneza.sdk.auth.di.qualifiers.AuthOkHttpClient
import com.lorneza.sdk.core.data.network.adapter.EitherCallAdapterFactory
import com.lorneza.sdk.core.di.qualifiers.BasicOkHttpClient
import com.tickaroo.tikxml.TikXml
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.serialization.json.Json

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

import standin.server.LocalServer

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Unscoped, so each injection and each createRetrofit call gets a fresh Json. With
     * explicitNulls off, null properties are left out when encoding, and absent nullable fields
     * decode as null.
     */
    @Provides
    fun provideJson(): Json = Json {
        explicitNulls = false
    }

    fun createRetrofit(client: OkHttpClient, url: HttpUrl): Retrofit =
        Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(provideJson().asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(EitherCallAdapterFactory())
            .run {
                // Mutates the given client's dispatcher rather than a copy, so the limit covers
                // every call made through that client. With OkHttp's defaults of 64 total and 5
                // per host, a single host may now use all 64.
                client.dispatcher.maxRequestsPerHost = client.dispatcher.maxRequests
                client(client)
            }
            .build()

    @Provides
    @Singleton
    @Named("competition")
    fun provideCompetitionRetrofit(@AuthOkHttpClient client: OkHttpClient): Retrofit =
        createRetrofit(client, LocalServer.url("https://api.example/ms-competition-prd/"))

    @Provides
    @Singleton
    @Named("match")
    fun provideMatchRetrofit(@AuthOkHttpClient client: OkHttpClient): Retrofit =
        createRetrofit(client, LocalServer.url("https://api.example/ms-match-prd/"))

    @Provides
    @Singleton
    @Named("aem")
    fun provideAdobeRetrofit(@BasicOkHttpClient client: OkHttpClient): Retrofit =
        createRetrofit(client, LocalServer.url("https://content.example/"))

    @Provides
    @Singleton
    @Named("blob")
    fun provideBlobsRetrofit(@AuthOkHttpClient client: OkHttpClient): Retrofit =
        createRetrofit(client, LocalServer.url("https://content.example/content/dam/common/statics/public-content/"))

    /**
     * Built by hand because responses are XML: TikXml with exceptionOnUnreadXml(false) skips
     * elements and attributes that no model maps instead of throwing.
     */
    @Provides
    @Singleton
    @Named("news")
    fun provideNewsRetrofit(@BasicOkHttpClient client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(LocalServer.url("https://content.example/"))
            .addConverterFactory(
                TikXmlConverterFactory.create(TikXml.Builder().exceptionOnUnreadXml(false).build())
            )
            .addCallAdapterFactory(EitherCallAdapterFactory())
            .run {
                client.dispatcher.maxRequestsPerHost = client.dispatcher.maxRequests
                client(client)
            }
            .build()

    @Provides
    @Singleton
    @Named("evrato")
    fun provideEvratoRetrofit(
        @BasicOkHttpClient client: OkHttpClient,
        remoteConfiguration: RemoteConfiguration
    ): Retrofit {
        val host = remoteConfiguration.thirdParty?.evrato?.host
        val url = LocalServer.url(host?.let { "https://$it/".toHttpUrl() } ?: "https://unknown".toHttpUrl())
        return createRetrofit(client, url)
    }

    @Provides
    @Singleton
    fun provideService(@Named("blob") retrofit: Retrofit): ConfigurationService =
        retrofit.create(ConfigurationService::class.java)

}
