/*
 * Wires site-list configuration into the singleton Hilt graph by binding its remote and local
 * source implementations to their interfaces. The repository is the mock when a
 * @MockSiteListConfigurationRepository binding exists, otherwise
 * SiteListConfigurationDataRepository. Unlike the news, RMTV and Evrato modules, it provides no
 * Retrofit service here.
 */
package com.dalnoren.mcclient.MyMadrid.di

import com.google.common.base.Optional
import com.dalnoren.mcclient.MyMadrid.data.repository.SiteListConfigurationDataRepository
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.SiteListConfigurationLocalSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.SiteListConfigurationLocalSource
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.SiteListConfigurationRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.SiteListConfigurationRemoteSource
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockSiteListConfigurationRepository
import com.dalnoren.mcclient.MyMadrid.domain.repository.SiteListConfigurationRepository

import dagger.Binds
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module(includes = [SiteListConfigurationModule.BindsModule::class])
@InstallIn(SingletonComponent::class)
object SiteListConfigurationModule {

    /**
     * SiteListConfigurationDataRepository is built before the check, whether or not it is used.
     * The chosen instance is then reused for the component's lifetime.
     */
    @Provides
    @Singleton
    fun provideRepository(
        repository: SiteListConfigurationDataRepository,
        @MockSiteListConfigurationRepository mockRepository: Optional<SiteListConfigurationRepository>,
    ): SiteListConfigurationRepository =
        if (mockRepository.isPresent) mockRepository.get() else repository


    @Module
    @InstallIn(SingletonComponent::class)
    interface BindsModule {
        @Binds
        @Singleton
        fun  bindSiteListSource(impl: SiteListConfigurationRemoteSourceImpl): SiteListConfigurationRemoteSource

        @Binds
        @Singleton
        fun bindLocalSource(impl: SiteListConfigurationLocalSourceImpl): SiteListConfigurationLocalSource


        /**
         * Only declares the optional slot: with no bound mock, the Optional is absent and the data
         * repository is returned.
         */
        @BindsOptionalOf
        @MockSiteListConfigurationRepository
        fun bindOptionalMockRepository(): SiteListConfigurationRepository
    }
}
