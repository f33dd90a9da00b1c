/*
 * Supplies AuthAccountLocalDataStore objects for Dagger by wrapping an AuthAccountLocalSource
 * taken from its provider. get() delegates to newInstance, which can also be called directly with
 * a source in hand.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.account.auth;

import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.AuthAccountLocalSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthAccountLocalDataStore_Factory implements Factory<AuthAccountLocalDataStore> {
  public final Provider<AuthAccountLocalSource> sourceProvider;

  public AuthAccountLocalDataStore_Factory(Provider<AuthAccountLocalSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AuthAccountLocalDataStore get() {
    // Nothing is cached: every call asks the provider for a source and builds a new store around
    // it. Whether stores share one source therefore depends on how that source binding is scoped.
    return newInstance(sourceProvider.get());
  }

  public static AuthAccountLocalDataStore_Factory create(
      Provider<AuthAccountLocalSource> sourceProvider) {
    return new AuthAccountLocalDataStore_Factory(sourceProvider);
  }

  public static AuthAccountLocalDataStore newInstance(AuthAccountLocalSource source) {
    return new AuthAccountLocalDataStore(source);
  }
}
