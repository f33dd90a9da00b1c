/*
 * Wires the user shared preferences repository and its local and remote sources into the app-wide
 * Hilt singleton component. The provider method picks one repository instance. If any module binds
 * the qualified mock repository, that instance is used. Otherwise the injected data repository is
 * returned. The nested interface holds the abstract bindings, and the outer module pulls it in
 * through includes.
 */
package com.dalnoren.mcclient.MyMadrid.di

import com.google.common.base.Optional
import com.dalnoren.mcclient.MyMadrid.data.repository.UserSharedPreferencesDataRepository
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.UserSharedPreferencesLocalSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.UserSharedPreferencesLocalSource
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.UserSharedPreferencesRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.UserSharedPreferencesRemoteSource
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockUserSharedPreferencesRepository
import com.dalnoren.mcclient.MyMadrid.domain.repository.UserSharedPreferencesRepository
import dagger.Binds
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Module providing the user shared preferences repository and its local and remote sources
 */
@Module(includes = [UserSharedPreferencesModule.BindsModule::class])
@InstallIn(SingletonComponent::class)
object UserSharedPreferencesModule {

    /**
     * Returns the mock repository when one is bound, otherwise the data repository
     */
    @Provides
    @Singleton
    fun provideRepository(
        repository: UserSharedPreferencesDataRepository,
        @MockUserSharedPreferencesRepository mockRepository: Optional<UserSharedPreferencesRepository>,
    ): UserSharedPreferencesRepository {
        // With no mock bound, the Optional is absent and this falls through to the data
        // repository. Because the result is @Singleton, the choice is made once per component.
        return when {
            mockRepository.isPresent -> mockRepository.get()
            else -> repository
        }
    }

    @Module
    @InstallIn(SingletonComponent::class)
    interface BindsModule {

        /**
         * Each source interface maps to one implementation, shared as a single instance across the
         * component.
         */
        @Binds
        @Singleton
        fun bindLocalSource(impl: UserSharedPreferencesLocalSourceImpl): UserSharedPreferencesLocalSource

        @Binds
        @Singleton
        fun bindRemoteSource(impl: UserSharedPreferencesRemoteSourceImpl): UserSharedPreferencesRemoteSource

        /**
         * Declaring the qualified binding optional lets the graph build without a mock. Binding
         * UserSharedPreferencesRepository with this qualifier elsewhere makes it present.
         */
        @BindsOptionalOf
        @MockUserSharedPreferencesRepository
        fun bindOptionalMockRepository(): UserSharedPreferencesRepository

    }
}
