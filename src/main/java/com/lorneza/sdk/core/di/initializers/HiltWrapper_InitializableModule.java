/*
 * Includes InitializableModule in a Hilt module installed in SingletonComponent, so its bindings
 * join the singleton component's graph.
 */
package com.lorneza.sdk.core.di.initializers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = InitializableModule.class
)
@dagger.Module(
    includes = InitializableModule.class
)
@InstallIn(SingletonComponent.class)
public final class HiltWrapper_InitializableModule {
}
