/*
 * Supplies the singleton RemoteConfiguration snapshot and the remote-configuration repository with
 * its remote and local sources. NetworkModule's "evrato" Retrofit reads its host from that
 * snapshot, so whatever the provider holds at that moment shapes the Retrofit for the component's
 * lifetime. The repository follows the feature-module pattern: the real data repository unless a
 * @MockRemoteConfigurationRepository binding exists.
 */
package com.dalnoren.mcclient.MyMadrid.di

import com.google.common.base.Optional
import com.dalnoren.mcclient.MyMadrid.data.repository.RemoteConfigurationDataRepository
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.RemoteConfigurationLocalSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.RemoteConfigurationLocalSource
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.RemoteConfigurationRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.RemoteConfigurationRemoteSource
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockRemoteConfigurationRepository
import com.dalnoren.mcclient.MyMadrid.domain.repository.RemoteConfigurationRepository
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider

import dagger.Binds
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module(includes = [RemoteConfigurationModule.BindsModule::class])
@InstallIn(SingletonComponent::class)
object RemoteConfigurationModule {

    /**
     * Takes the flow's current value once, at first injection. As a singleton it never sees later
     * emissions. If nothing is loaded yet, it falls back to a default RemoteConfiguration(), so
     * dependents such as the "evrato" Retrofit may get no host.
     */
    @Provides
    @Singleton
    fun provideRemoteConfiguration(provider: RemoteConfigurationProvider): RemoteConfiguration =
        provider.remoteConfigAsFlow.value ?: RemoteConfiguration()

    /**
     * The data repository and its two sources are constructed even when the mock is returned. The
     * selection is made once and cached.
     */
    @Provides
    @Singleton
    fun provideRepository(
        repository: RemoteConfigurationDataRepository,
        @MockRemoteConfigurationRepository mockRepository: Optional<RemoteConfigurationRepository>,
    ): RemoteConfigurationRepository =
        if (mockRepository.isPresent) mockRepository.get() else repository


    @Module
    @InstallIn(SingletonComponent::class)
    interface BindsModule {
        /**
         * Each source is a singleton, so the data repository and anything else injecting the
         * interface share one instance.
         */
        @Binds
        @Singleton
        fun  bindRemoteSource(impl: RemoteConfigurationRemoteSourceImpl): RemoteConfigurationRemoteSource

        @Binds
        @Singleton
        fun bindLocalSource(impl: RemoteConfigurationLocalSourceImpl): RemoteConfigurationLocalSource


        /**
         * Dagger fills the Optional only if some module in this component binds this qualified
         * type. None of the modules here does.
         */
        @BindsOptionalOf
        @MockRemoteConfigurationRepository
        fun bindOptionalMockRepository(): RemoteConfigurationRepository
    }
}
