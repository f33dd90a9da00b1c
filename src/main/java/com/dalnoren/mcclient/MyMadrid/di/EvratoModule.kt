/*
 * Wires the Evrato feature into the singleton Hilt graph: a Retrofit service, an experience view
 * handler, and a repository with remote and local sources. The nested BindsModule maps each source
 * implementation to its interface and declares an optional mock slot. provideRepository reads that
 * slot to pick between the mock and EvratoDataRepository, and every binding is held as one
 * instance per SingletonComponent.
 */
package com.dalnoren.mcclient.MyMadrid.di

import android.content.Context

import com.google.common.base.Optional
import com.dalnoren.mcclient.MyMadrid.data.repository.EvratoDataRepository
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.EvratoLocalSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.EvratoLocalSource
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.EvratoService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.EvratoRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.EvratoRemoteSource
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockEvratoRepository
import com.dalnoren.mcclient.MyMadrid.domain.repository.EvratoRepository
import com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.ui.handler.ExperienceViewHandler
import com.dalnoren.mcclient.MyMadrid.ui.handler.ExperienceViewHandlerImpl
import com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustManager
import com.lorneza.sdk.auth.RMAuthSDK
import com.lorneza.sdk.auth.di.qualifiers.AuthSdk
import com.lorneza.sdk.core.ui.events.EventBus

import dagger.Binds
import dagger.BindsOptionalOf
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

@Module(includes = [EvratoModule.BindsModule::class])
@InstallIn(SingletonComponent::class)
object EvratoModule {

    /**
     * Built from the "evrato" Retrofit, whose base URL comes from the remote configuration's
     * host.
     */
    @Provides
    @Singleton
    fun provideService(@Named("evrato") retrofit: Retrofit): EvratoService =
        retrofit.create(EvratoService::class.java)

    /**
     * Arguments follow the constructor's positional order, which puts the lazy emulator provider
     * before the event bus, unlike this parameter list. The provider itself is only created when
     * the handler first calls get() on it.
     */
    @Provides
    @Singleton
    fun provideExperienceViewHandler(
        @ApplicationContext appContext: Context,
        oneTrustManager: OneTrustManager,
        @AuthSdk authSdk: RMAuthSDK,
        eventBus: EventBus,
        emulatorConfigurationProvider: Lazy<EmulatorConfigurationProvider>,
    ) : ExperienceViewHandler = ExperienceViewHandlerImpl(
        appContext,
        oneTrustManager,
        authSdk,
        emulatorConfigurationProvider,
        eventBus
    )

    /**
     * EvratoDataRepository is a plain parameter, so it and its sources are built even when the
     * mock wins. The chosen instance is then cached for the component's lifetime.
     */
    @Provides
    @Singleton
    fun provideRepository(
        repository: EvratoDataRepository,
        @MockEvratoRepository mockRepository: Optional<EvratoRepository>,
    ): EvratoRepository =
        if (mockRepository.isPresent) mockRepository.get() else repository


    @Module
    @InstallIn(SingletonComponent::class)
    interface BindsModule {
        @Binds
        @Singleton
        fun  bindRemoteSource(impl: EvratoRemoteSourceImpl): EvratoRemoteSource

        @Binds
        @Singleton
        fun bindLocalSource(impl: EvratoLocalSourceImpl): EvratoLocalSource


        @BindsOptionalOf
        @MockEvratoRepository
        fun bindOptionalMockRepository(): EvratoRepository
    }
}
