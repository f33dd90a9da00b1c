/*
 * Binds each repository interface to its Impl class in the app-wide singleton component, so
 * callers depend only on the domain interfaces. Dagger must be able to build each Impl itself,
 * through an injectable constructor or another binding.
 */
package com.lorneza.sdk.auth.di

import com.lorneza.sdk.auth.data.repository.AccountRepositoryImpl
import com.lorneza.sdk.auth.data.repository.AuthRepositoryImpl
import com.lorneza.sdk.auth.data.repository.DeviceRepositoryImpl
import com.lorneza.sdk.auth.data.repository.LoginRepositoryImpl
import com.lorneza.sdk.auth.data.repository.RegisterRepositoryImpl
import com.lorneza.sdk.auth.data.repository.SessionRepositoryImpl
import com.lorneza.sdk.auth.data.repository.SocialLoginRepositoryImpl
import com.lorneza.sdk.auth.domain.repository.AccountRepository
import com.lorneza.sdk.auth.domain.repository.AuthRepository
import com.lorneza.sdk.auth.domain.repository.DeviceRepository
import com.lorneza.sdk.auth.domain.repository.LoginRepository
import com.lorneza.sdk.auth.domain.repository.RegisterRepository
import com.lorneza.sdk.auth.domain.repository.SessionRepository
import com.lorneza.sdk.auth.domain.repository.SocialLoginRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
abstract class RepositoryModule {

    @Singleton
    @Binds
    abstract fun bindAccountRepository(impl: AccountRepositoryImpl): AccountRepository

    @Singleton
    @Binds
    abstract fun bindAuthRepository(impl: AuthRepositoryImpl): AuthRepository

    @Singleton
    @Binds
    abstract fun bindDeviceRepository(impl: DeviceRepositoryImpl): DeviceRepository

    @Singleton
    @Binds
    abstract fun bindLoginRepository(impl: LoginRepositoryImpl): LoginRepository

    @Singleton
    @Binds
    abstract fun bindRegisterRepository(impl: RegisterRepositoryImpl): RegisterRepository

    @Singleton
    @Binds
    abstract fun bindSessionRepository(impl: SessionRepositoryImpl): SessionRepository

    @Singleton
    @Binds
    abstract fun bindSocialLoginRepository(impl: SocialLoginRepositoryImpl): SocialLoginRepository
}
