package com.dalnoren.mcclient.MyMadrid.di

import com.google.common.base.Optional
import com.dalnoren.mcclient.MyMadrid.data.repository.BannerDataRepository
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.BannerService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.BannerRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.BannerRemoteSource
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockBannerRepository
import com.dalnoren.mcclient.MyMadrid.domain.repository.BannerRepository
import dagger.Binds
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module(
    includes = [
        BannerModule.BindsModule::class
    ]
)
@InstallIn(SingletonComponent::class)
object BannerModule {

    @Provides
    @Singleton
    fun provideRepository(
        dataRepository: BannerDataRepository,
        @MockBannerRepository optionalRepository: Optional<BannerRepository>
    ): BannerRepository {
        // A bound mock wins over BannerDataRepository.
        return if (optionalRepository.isPresent) optionalRepository.get() else dataRepository
    }

    @Provides
    @Singleton
    fun provideService(@Named("aem") retrofit: Retrofit): BannerService =
        retrofit.create(BannerService::class.java)

    // BINDS

    @Module
    @InstallIn(SingletonComponent::class)
    interface BindsModule {

        @Binds
        @Singleton
        fun bindRemoteSource(impl: BannerRemoteSourceImpl): BannerRemoteSource

        @BindsOptionalOf
        @MockBannerRepository
        fun bindOptionalMockRepository(): BannerRepository

    }

}
