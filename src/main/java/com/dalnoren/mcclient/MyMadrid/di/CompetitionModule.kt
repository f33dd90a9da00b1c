package com.dalnoren.mcclient.MyMadrid.di

import com.google.common.base.Optional
import com.dalnoren.mcclient.MyMadrid.data.repository.CompetitionDataRepository
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.CompetitionService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.CompetitionRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.CompetitionRemoteSource
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.CompetitionLocalSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.CompetitionLocalSource
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockCompetitionRepository
import com.dalnoren.mcclient.MyMadrid.domain.repository.CompetitionRepository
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
        CompetitionModule.BindsModule::class
    ]
)
@InstallIn(SingletonComponent::class)
object CompetitionModule {

    @Provides
    @Singleton
    fun provideRepository(
        dataRepository: CompetitionDataRepository,
        @MockCompetitionRepository optionalRepository: Optional<CompetitionRepository>
    ): CompetitionRepository {
        // A bound mock wins over CompetitionDataRepository.
        return if (optionalRepository.isPresent) optionalRepository.get() else dataRepository
    }

    @Provides
    @Singleton
    fun provideService(@Named("competition") retrofit: Retrofit): CompetitionService =
        retrofit.create(CompetitionService::class.java)

    // BINDS

    @Module
    @InstallIn(SingletonComponent::class)
    interface BindsModule {

        @Binds
        @Singleton
        fun bindRemoteSource(impl: CompetitionRemoteSourceImpl): CompetitionRemoteSource

        @Binds
        @Singleton
        fun bindLocalSource(impl: CompetitionLocalSourceImpl): CompetitionLocalSource

        @BindsOptionalOf
        @MockCompetitionRepository
        fun bindOptionalMockRepository(): CompetitionRepository

    }

}
