/*
 * Supplies SiteListConfigurationRemoteDataStore objects to Dagger, each built around a
 * SiteListConfigurationRemoteSource. get() resolves the source from sourceProvider and hands it to
 * newInstance, so each call creates a separate store with nothing injected afterwards. create
 * stores the provider for a component, and newInstance builds a store from a source already in
 * hand.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.siteList;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.SiteListConfigurationRemoteSource;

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
public final class SiteListConfigurationRemoteDataStore_Factory implements Factory<SiteListConfigurationRemoteDataStore> {
  public final Provider<SiteListConfigurationRemoteSource> sourceProvider;

  public SiteListConfigurationRemoteDataStore_Factory(
      Provider<SiteListConfigurationRemoteSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SiteListConfigurationRemoteDataStore get() {
    // The source provider is consulted only when a store is requested, not when this factory is
    // created.
    return newInstance(sourceProvider.get());
  }

  public static SiteListConfigurationRemoteDataStore_Factory create(
      Provider<SiteListConfigurationRemoteSource> sourceProvider) {
    return new SiteListConfigurationRemoteDataStore_Factory(sourceProvider);
  }

  public static SiteListConfigurationRemoteDataStore newInstance(
      SiteListConfigurationRemoteSource source) {
    return new SiteListConfigurationRemoteDataStore(source);
  }
}
