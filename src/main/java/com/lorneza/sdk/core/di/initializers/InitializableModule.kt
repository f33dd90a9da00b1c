/*
 * Hilt module that adds both initializer classes to the Initializable set in the singleton
 * component, which CoreSdkInitializers receives; each @Binds @IntoSet method contributes one set
 * element.
 */
package com.lorneza.sdk.core.di.initializers

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
internal abstract class InitializableModule {
    @Binds
    @IntoSet
    abstract fun bindConfig(initializer: RMCoreSdkConfigurationInitializer): Initializable

    @Binds
    @IntoSet
    abstract fun bindPreferences(initializer: RMCoreSdkPreferencesManagerInitializer): Initializable
}
