/*
 * Supplies AuthAccountRemoteDataStore objects for Dagger by wrapping an AuthAccountRemoteSource
 * taken from its provider. get() delegates to newInstance, which can also be called directly with
 * a source in hand.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.account.auth;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.AuthAccountRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthAccountRemoteDataStore_Factory implements Factory<AuthAccountRemoteDataStore> {
  public final Provider<AuthAccountRemoteSource> sourceProvider;

  public AuthAccountRemoteDataStore_Factory(Provider<AuthAccountRemoteSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AuthAccountRemoteDataStore get() {
    // Nothing is cached: every call asks the provider for a source and builds a new store around
    // it. Whether stores share one source therefore depends on how that source binding is scoped.
    return newInstance(sourceProvider.get());
  }

  public static AuthAccountRemoteDataStore_Factory create(
      Provider<AuthAccountRemoteSource> sourceProvider) {
    return new AuthAccountRemoteDataStore_Factory(sourceProvider);
  }

  public static AuthAccountRemoteDataStore newInstance(AuthAccountRemoteSource source) {
    return new AuthAccountRemoteDataStore(source);
  }
}
