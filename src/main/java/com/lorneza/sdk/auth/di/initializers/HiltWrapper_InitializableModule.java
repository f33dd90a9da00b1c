/*
 * Installs this module in the app-wide singleton component and includes InitializableModule, so
 * that module's bindings become available there.
 */
package com.lorneza.sdk.auth.di.initializers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = InitializableModule.class
)
@Module(
    includes = InitializableModule.class
)
@InstallIn(SingletonComponent.class)
public final class HiltWrapper_InitializableModule {
}
