/*
 * Builds AuthenticationLocalDataSource objects for Dagger from two providers, one for Preferences
 * and one for AuthStateLocalDataSource. get draws one value from each and passes them to
 * newInstance, which calls the constructor with preferences first. create and the constructor keep
 * the same order.
 */
package com.lorneza.sdk.auth.data.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationLocalDataSource_Factory implements Factory<AuthenticationLocalDataSource> {
    public final Provider<Preferences> preferencesProvider;

    public final Provider<AuthStateLocalDataSource> authStateLocalDataSourceProvider;

    public AuthenticationLocalDataSource_Factory(Provider<Preferences> preferencesProvider,
                                                 Provider<AuthStateLocalDataSource> authStateLocalDataSourceProvider) {
        this.preferencesProvider = preferencesProvider;
        this.authStateLocalDataSourceProvider = authStateLocalDataSourceProvider;
    }

    @Override
    public AuthenticationLocalDataSource get() {
        // Preferences is requested before AuthStateLocalDataSource because arguments are evaluated
        // left to right. If the first provider throws, the second is never called. Each successful
        // call returns a new object.
        return newInstance(preferencesProvider.get(), authStateLocalDataSourceProvider.get());
    }

    public static AuthenticationLocalDataSource_Factory create(Provider<Preferences> preferencesProvider,
                                                               Provider<AuthStateLocalDataSource> authStateLocalDataSourceProvider) {
        return new AuthenticationLocalDataSource_Factory(preferencesProvider, authStateLocalDataSourceProvider);
    }

    public static AuthenticationLocalDataSource newInstance(Preferences preferences, AuthStateLocalDataSource authStateLocalDataSource) {
        return new AuthenticationLocalDataSource(preferences, authStateLocalDataSource);
    }
}
