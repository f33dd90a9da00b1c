/*
 * Wires the RMTV feature into the singleton Hilt graph in the same shape as the other feature
 * modules. RMTVService comes from the "aem" Retrofit, which uses the basic rather than the
 * authenticated client. Sources are bound to their interfaces, and the repository is chosen
 * between an optional mock and RMTVDataRepository.
 */
package com.dalnoren.mcclient.MyMadrid.di

import com.google.common.base.Optional
import com.dalnoren.mcclient.MyMadrid.data.repository.RMTVDataRepository
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.RMTVLocalSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.RMTVLocalSource
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.RMTVService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.RMTVRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.RMTVRemoteSource
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockRMTVRepository
import com.dalnoren.mcclient.MyMadrid.domain.repository.RMTVRepository

import dagger.Binds
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

@Module(includes = [RMTVModule.BindsModule::class])
@InstallIn(SingletonComponent::class)
object RMTVModule {

    @Provides
    @Singleton
    fun provideService(@Named("aem") retrofit: Retrofit): RMTVService =
        retrofit.create(RMTVService::class.java)

    @Provides
    @Singleton
    fun provideRepository(
        repository: RMTVDataRepository,
        @MockRMTVRepository mockRepository: Optional<RMTVRepository>,
    ): RMTVRepository =
        if (mockRepository.isPresent) mockRepository.get() else repository


    @Module
    @InstallIn(SingletonComponent::class)
    interface BindsModule {
        @Binds
        @Singleton
        fun  bindRemoteSource(impl: RMTVRemoteSourceImpl): RMTVRemoteSource

        @Binds
        @Singleton
        fun bindLocalSource(impl: RMTVLocalSourceImpl): RMTVLocalSource


        /**
         * Declares the optional slot only, so with no other binding the Optional is absent and the
         * data repository is used.
         */
        @BindsOptionalOf
        @MockRMTVRepository
        fun bindOptionalMockRepository(): RMTVRepository
    }
}
