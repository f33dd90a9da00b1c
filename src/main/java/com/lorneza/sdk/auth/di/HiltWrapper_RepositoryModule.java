/*
 * Installs RepositoryModule into Hilt's SingletonComponent through an empty wrapper module that
 * includes it, putting its bindings in the application-wide component.
 */
package com.lorneza.sdk.auth.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = RepositoryModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = RepositoryModule.class
)
public final class HiltWrapper_RepositoryModule {
}
