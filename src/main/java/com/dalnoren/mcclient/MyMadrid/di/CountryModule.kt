/*
 * Registers the country data layer in the application-wide Hilt graph, following the same pattern
 * as the other feature modules. BindsModule ties the remote and local source interfaces to their
 * implementations and declares an optional mock repository. provideRepository returns that mock
 * when it is bound and CountryDataRepository otherwise. The Retrofit service comes from the
 * instance named "blob".
 */
package com.dalnoren.mcclient.MyMadrid.di

import com.google.common.base.Optional
import com.dalnoren.mcclient.MyMadrid.data.repository.CountryDataRepository
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.CountryLocalSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.CountryLocalSource
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.CountryService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.CountryRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.CountryRemoteSource
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockCountryRepository
import com.dalnoren.mcclient.MyMadrid.domain.repository.CountryRepository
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
        CountryModule.BindsModule::class
    ]
)
@InstallIn(SingletonComponent::class)
object CountryModule {

    @Provides
    @Singleton
    fun provideRepository(
        repository: CountryDataRepository,
        @MockCountryRepository mockRepository: Optional<CountryRepository>
    ): CountryRepository {
        // Because the binding is a singleton, this choice is made once, and every
        // CountryRepository consumer gets the same object.
        return if (mockRepository.isPresent) mockRepository.get() else repository
    }

    @Provides
    @Singleton
    fun provideService(@Named("blob") retrofit: Retrofit): CountryService =
        retrofit.create(CountryService::class.java)

    // BINDS

    @Module
    @InstallIn(SingletonComponent::class)
    interface BindsModule {

        @Binds
        @Singleton
        fun bindRemoteSource(impl: CountryRemoteSourceImpl): CountryRemoteSource

        @Binds
        @Singleton
        fun bindLocalSource(impl: CountryLocalSourceImpl): CountryLocalSource

        @BindsOptionalOf
        @MockCountryRepository
        fun bindOptionalMockRepository(): CountryRepository

    }

}
