/*
 * Installs InterceptorsModule into Hilt's SingletonComponent by including it in an otherwise empty
 * module, so its bindings join the application-wide component.
 */
package com.lorneza.sdk.auth.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = InterceptorsModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = InterceptorsModule.class
)
public final class HiltWrapper_InterceptorsModule {
}
