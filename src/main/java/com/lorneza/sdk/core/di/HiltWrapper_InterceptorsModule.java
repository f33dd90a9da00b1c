/*
 * Registers InterceptorsModule with Hilt by including it in a module installed in
 * SingletonComponent, exposing its bindings to the singleton component.
 */
package com.lorneza.sdk.core.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = InterceptorsModule.class
)
@dagger.Module(
    includes = InterceptorsModule.class
)
@InstallIn(SingletonComponent.class)
public final class HiltWrapper_InterceptorsModule {
}
