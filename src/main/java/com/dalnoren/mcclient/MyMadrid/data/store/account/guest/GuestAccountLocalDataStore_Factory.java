/*
 * Supplies GuestAccountLocalDataStore objects for Dagger by wrapping a GuestAccountLocalSource
 * taken from its provider. get() delegates to newInstance, which can also be called directly with
 * a source in hand.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.account.guest;

import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.GuestAccountLocalSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GuestAccountLocalDataStore_Factory implements Factory<GuestAccountLocalDataStore> {
  public final Provider<GuestAccountLocalSource> sourceProvider;

  public GuestAccountLocalDataStore_Factory(Provider<GuestAccountLocalSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public GuestAccountLocalDataStore get() {
    // Nothing is cached: every call asks the provider for a source and builds a new store around
    // it. Whether stores share one source therefore depends on how that source binding is scoped.
    return newInstance(sourceProvider.get());
  }

  public static GuestAccountLocalDataStore_Factory create(
      Provider<GuestAccountLocalSource> sourceProvider) {
    return new GuestAccountLocalDataStore_Factory(sourceProvider);
  }

  public static GuestAccountLocalDataStore newInstance(GuestAccountLocalSource source) {
    return new GuestAccountLocalDataStore(source);
  }
}
