/*
 * Produces RemoteConfigurationRemoteDataStore objects for Dagger by getting a
 * RemoteConfigurationRemoteSource from its provider and passing it to the constructor. The object
 * is returned as built, with no further injection.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.remote;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.RemoteConfigurationRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteConfigurationRemoteDataStore_Factory implements Factory<RemoteConfigurationRemoteDataStore> {
  public final Provider<RemoteConfigurationRemoteSource> sourceProvider;

  public RemoteConfigurationRemoteDataStore_Factory(
      Provider<RemoteConfigurationRemoteSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public RemoteConfigurationRemoteDataStore get() {
    // A separate store is built on each call and the source is fetched again, so sharing of the
    // source depends entirely on how sourceProvider is scoped.
    return newInstance(sourceProvider.get());
  }

  public static RemoteConfigurationRemoteDataStore_Factory create(
      Provider<RemoteConfigurationRemoteSource> sourceProvider) {
    return new RemoteConfigurationRemoteDataStore_Factory(sourceProvider);
  }

  // Used by get() and by generated component code holding an already resolved source.
  public static RemoteConfigurationRemoteDataStore newInstance(
      RemoteConfigurationRemoteSource source) {
    return new RemoteConfigurationRemoteDataStore(source);
  }
}
