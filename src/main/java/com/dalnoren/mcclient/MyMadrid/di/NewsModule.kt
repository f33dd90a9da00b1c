/*
 * Wires the news feature into the singleton Hilt graph. NewsService comes from the XML-decoding
 * "news" Retrofit, and the nested BindsModule maps source implementations to their interfaces and
 * declares an optional mock slot. provideRepository returns the mock when one is bound, otherwise
 * NewsDataRepository.
 */
package com.dalnoren.mcclient.MyMadrid.di

import com.google.common.base.Optional
import com.dalnoren.mcclient.MyMadrid.data.repository.NewsDataRepository
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.NewsLocalSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.NewsLocalSource
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.NewsService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.NewsRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.NewsRemoteSource
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockNewsRepository
import com.dalnoren.mcclient.MyMadrid.domain.repository.NewsRepository

import dagger.Binds
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

@Module(includes = [NewsModule.BindsModule::class])
@InstallIn(SingletonComponent::class)
object NewsModule {

    @Provides
    @Singleton
    fun provideService(@Named("news") retrofit: Retrofit): NewsService =
        retrofit.create(NewsService::class.java)

    /**
     * The data repository is built even when the mock is chosen, since it is a plain parameter.
     * The choice is then cached as a singleton.
     */
    @Provides
    @Singleton
    fun provideRepository(
        repository: NewsDataRepository,
        @MockNewsRepository mockRepository: Optional<NewsRepository>,
    ): NewsRepository =
        if (mockRepository.isPresent) mockRepository.get() else repository


    @Module
    @InstallIn(SingletonComponent::class)
    interface BindsModule {
        @Binds
        @Singleton
        fun  bindRemoteSource(impl: NewsRemoteSourceImpl): NewsRemoteSource

        @Binds
        @Singleton
        fun bindLocalSource(impl: NewsLocalSourceImpl): NewsLocalSource


        @BindsOptionalOf
        @MockNewsRepository
        fun bindOptionalMockRepository(): NewsRepository
    }
}
