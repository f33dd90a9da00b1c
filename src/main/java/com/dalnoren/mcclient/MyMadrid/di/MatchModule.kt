/*
 * Wires the match data layer into the application-wide Hilt graph. Two Retrofit services are built
 * from separately named Retrofit instances, "aem" and "match", so each uses its own client
 * configuration. BindsModule maps the remote and local source interfaces to their implementations.
 * provideRepository returns the @MockMatchRepository binding if one exists, else
 * MatchDataRepository.
 */
package com.dalnoren.mcclient.MyMadrid.di

import com.google.common.base.Optional
import com.dalnoren.mcclient.MyMadrid.data.repository.MatchDataRepository
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.MatchLocalSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.MatchLocalSource
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.match.MatchAemService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.match.MatchNarmService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.MatchRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.MatchRemoteSource
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockMatchRepository
import com.dalnoren.mcclient.MyMadrid.domain.repository.MatchRepository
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
        MatchModule.BindsModule::class
    ]
)
@InstallIn(SingletonComponent::class)
object MatchModule {

    @Provides
    @Singleton
    fun provideRepository(
        repository: MatchDataRepository,
        @MockMatchRepository mockRepository: Optional<MatchRepository>
    ): MatchRepository {
        // An absent Optional means no module bound the qualified mock, so the real data repository
        // is shared app-wide.
        return if (mockRepository.isPresent) mockRepository.get() else repository
    }

    @Provides
    @Singleton
    fun provideAdobeService(@Named("aem") retrofit: Retrofit): MatchAemService =
        retrofit.create(MatchAemService::class.java)

    @Provides
    @Singleton
    fun provideNarmService(@Named("match") retrofit: Retrofit): MatchNarmService =
        retrofit.create(MatchNarmService::class.java)

    // BINDS

    @Module
    @InstallIn(SingletonComponent::class)
    interface BindsModule {
        @Binds
        @Singleton
        fun bindRemoteSource(impl: MatchRemoteSourceImpl): MatchRemoteSource

        @Binds
        @Singleton
        fun bindLocalSource(impl: MatchLocalSourceImpl): MatchLocalSource

        @BindsOptionalOf
        @MockMatchRepository
        fun bindOptionalMockRepository(): MatchRepository

    }

}
