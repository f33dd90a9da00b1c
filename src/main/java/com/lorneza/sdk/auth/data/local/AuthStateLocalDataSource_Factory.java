/*
 * Builds AuthStateLocalDataSource objects for Dagger from a single RMCoreSdkPreferencesManager
 * provider. create wraps the provider in a new factory, get asks it for a manager, and newInstance
 * passes that manager to the constructor.
 */
package com.lorneza.sdk.auth.data.local;

import com.lorneza.sdk.core.RMCoreSdkPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthStateLocalDataSource_Factory implements Factory<AuthStateLocalDataSource> {
    public final Provider<RMCoreSdkPreferencesManager> preferencesManagerProvider;

    public AuthStateLocalDataSource_Factory(
            Provider<RMCoreSdkPreferencesManager> preferencesManagerProvider) {
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    /**
     * No instance is cached here despite the Singleton scope metadata. Each get call asks the
     * provider again and returns a new AuthStateLocalDataSource.
     */
    @Override
    public AuthStateLocalDataSource get() {
        return newInstance(preferencesManagerProvider.get());
    }

    public static AuthStateLocalDataSource_Factory create(
            Provider<RMCoreSdkPreferencesManager> preferencesManagerProvider) {
        return new AuthStateLocalDataSource_Factory(preferencesManagerProvider);
    }

    public static AuthStateLocalDataSource newInstance(
            RMCoreSdkPreferencesManager preferencesManager) {
        return new AuthStateLocalDataSource(preferencesManager);
    }
}
