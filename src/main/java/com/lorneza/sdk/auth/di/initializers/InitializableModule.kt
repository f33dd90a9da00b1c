/*
 * Adds RMAuthSdkConfigurationInitializer to the Initializable set built in Hilt's singleton
 * component, so AuthSdkInitializers runs it during init.
 */
package com.lorneza.sdk.auth.di.initializers

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
abstract class InitializableModule {
    @Binds
    @IntoSet
    abstract fun bindConfig(
        initializer: RMAuthSdkConfigurationInitializer
    ): Initializable
}
