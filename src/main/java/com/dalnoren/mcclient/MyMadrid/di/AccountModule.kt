package com.dalnoren.mcclient.MyMadrid.di

import com.google.common.base.Optional
import com.dalnoren.mcclient.MyMadrid.data.repository.AccountDataRepository
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.AuthAccountLocalSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.GuestAccountLocalSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.AuthAccountLocalSource
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.GuestAccountLocalSource
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.AuthAccountRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.AuthAccountRemoteSource
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockAccountRepository
import com.dalnoren.mcclient.MyMadrid.domain.repository.AccountRepository
import dagger.Binds
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module(
    includes = [
        AccountModule.BindsModule::class
    ]
)
@InstallIn(SingletonComponent::class)
object AccountModule {

    @Provides
    @Singleton
    fun provideRepository(
        repository: AccountDataRepository,
        @MockAccountRepository mockRepository: Optional<AccountRepository>
    ): AccountRepository {
        // A bound mock wins over AccountDataRepository.
        return if (mockRepository.isPresent) mockRepository.get() else repository
    }

    // BINDS

    @Module
    @InstallIn(SingletonComponent::class)
    interface BindsModule {

        @Binds
        @Singleton
        fun bindAuthRemoteSource(impl: AuthAccountRemoteSourceImpl): AuthAccountRemoteSource

        @Binds
        @Singleton
        fun bindAuthLocalSource(impl: AuthAccountLocalSourceImpl): AuthAccountLocalSource

        @Binds
        @Singleton
        fun bindGuestLocalSource(impl: GuestAccountLocalSourceImpl): GuestAccountLocalSource

        @BindsOptionalOf
        @MockAccountRepository
        fun bindOptionalMockRepository(): AccountRepository

    }

}
