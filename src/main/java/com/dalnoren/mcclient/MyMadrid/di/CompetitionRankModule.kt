/*
 * Registers the competition-rank data layer in the application-wide Hilt graph. The nested
 * BindsModule maps the remote and local source interfaces to their implementations. provideService
 * turns the Retrofit instance named "competition" into a CompetitionRankService. provideRepository
 * gives consumers either an optionally bound mock or CompetitionRankDataRepository. The sources,
 * service and repository are singletons, so one instance of each is shared for the application's
 * lifetime.
 */
package com.dalnoren.mcclient.MyMadrid.di

import com.google.common.base.Optional
import com.dalnoren.mcclient.MyMadrid.data.repository.CompetitionRankDataRepository
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.CompetitionRankLocalSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.CompetitionRankLocalSource
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.CompetitionRankService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.CompetitionRankRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.CompetitionRankRemoteSource
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockCompetitionRankRepository
import com.dalnoren.mcclient.MyMadrid.domain.repository.CompetitionRankRepository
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
        CompetitionRankModule.BindsModule::class
    ]
)
@InstallIn(SingletonComponent::class)
object CompetitionRankModule {

    @Provides
    @Singleton
    fun provideRepository(
        repository: CompetitionRankDataRepository,
        @MockCompetitionRankRepository mockRepository: Optional<CompetitionRankRepository>
    ): CompetitionRankRepository {
        // The Optional is absent unless some module binds a CompetitionRankRepository qualified
        // with @MockCompetitionRankRepository, in which case that binding wins.
        // CompetitionRankDataRepository is still created either way, because Dagger resolves every
        // parameter before the call.
        return if (mockRepository.isPresent) mockRepository.get() else repository
    }

    @Provides
    @Singleton
    fun provideService(@Named("competition") retrofit: Retrofit): CompetitionRankService =
        retrofit.create(CompetitionRankService::class.java)

    // BINDS

    @Module
    @InstallIn(SingletonComponent::class)
    interface BindsModule {

        @Binds
        @Singleton
        fun bindRemoteSource(impl: CompetitionRankRemoteSourceImpl): CompetitionRankRemoteSource

        @Binds
        @Singleton
        fun bindLocalSource(impl: CompetitionRankLocalSourceImpl): CompetitionRankLocalSource

        @BindsOptionalOf
        @MockCompetitionRankRepository
        fun bindOptionalMockRepository(): CompetitionRankRepository

    }

}
