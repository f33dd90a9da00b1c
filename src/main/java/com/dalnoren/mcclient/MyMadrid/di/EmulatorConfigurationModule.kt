/*
 * Registers the emulator-configuration data layer in the application-wide Hilt graph. Unlike the
 * other feature modules here, it provides no Retrofit service. BindsModule only maps the remote
 * and local source interfaces to their implementations and declares the optional mock.
 * provideRepository then chooses between that mock and EmulatorConfigurationDataRepository. The
 * source and repository bindings are singletons.
 */
package com.dalnoren.mcclient.MyMadrid.di

import com.google.common.base.Optional
import com.dalnoren.mcclient.MyMadrid.data.repository.EmulatorConfigurationDataRepository
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.EmulatorConfigurationLocalSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.EmulatorConfigurationLocalSource
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.EmulatorConfigurationRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.EmulatorConfigurationRemoteSource
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockEmulatorConfigurationRepository
import com.dalnoren.mcclient.MyMadrid.domain.repository.EmulatorConfigurationRepository
import dagger.Binds
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module(
    includes = [
        EmulatorConfigurationModule.BindsModule::class
    ]
)
@InstallIn(SingletonComponent::class)
object EmulatorConfigurationModule {

    @Provides
    @Singleton
    fun provideRepository(
        repository: EmulatorConfigurationDataRepository,
        @MockEmulatorConfigurationRepository mockRepository: Optional<EmulatorConfigurationRepository>
    ): EmulatorConfigurationRepository {
        // Returns the @MockEmulatorConfigurationRepository binding when one exists. Otherwise the
        // Optional is absent and the data repository is used. Being a singleton, the choice is
        // made once per application.
        return if (mockRepository.isPresent) mockRepository.get() else repository
    }

    // BINDS

    @Module
    @InstallIn(SingletonComponent::class)
    interface BindsModule {
        /**
         * Despite its name, this method binds the remote source interface.
         */
        @Binds
        @Singleton
        fun bindEmulatorSource(impl: EmulatorConfigurationRemoteSourceImpl): EmulatorConfigurationRemoteSource

        @Binds
        @Singleton
        fun bindLocalSource(impl: EmulatorConfigurationLocalSourceImpl): EmulatorConfigurationLocalSource

        /**
         * Declares the binding as optional, so the graph compiles whether or not any module
         * supplies the mock.
         */
        @BindsOptionalOf
        @MockEmulatorConfigurationRepository
        fun bindOptionalMockRepository(): EmulatorConfigurationRepository

    }
}
