/*
 * Produces RemoteConfigurationLocalDataStore objects for Dagger by getting a
 * RemoteConfigurationLocalSource from its provider and passing it to the constructor; no member
 * injection follows construction.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.remote;

import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.RemoteConfigurationLocalSource;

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
public final class RemoteConfigurationLocalDataStore_Factory implements Factory<RemoteConfigurationLocalDataStore> {
  public final Provider<RemoteConfigurationLocalSource> sourceProvider;

  public RemoteConfigurationLocalDataStore_Factory(
      Provider<RemoteConfigurationLocalSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public RemoteConfigurationLocalDataStore get() {
    // Each call creates a new store and requests the source again; stores share a source only if
    // sourceProvider returns a cached one.
    return newInstance(sourceProvider.get());
  }

  public static RemoteConfigurationLocalDataStore_Factory create(
      Provider<RemoteConfigurationLocalSource> sourceProvider) {
    return new RemoteConfigurationLocalDataStore_Factory(sourceProvider);
  }

  // Called by get() and by component code that already has the source in hand.
  public static RemoteConfigurationLocalDataStore newInstance(
      RemoteConfigurationLocalSource source) {
    return new RemoteConfigurationLocalDataStore(source);
  }
}
