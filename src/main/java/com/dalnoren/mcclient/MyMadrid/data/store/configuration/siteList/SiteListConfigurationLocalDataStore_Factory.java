/*
 * Supplies SiteListConfigurationLocalDataStore objects to Dagger, each wrapping a
 * SiteListConfigurationLocalSource. get() asks sourceProvider for a source and passes it to
 * newInstance, so every call yields a new store and no member injection follows. create wires the
 * provider in, and newInstance builds a store from a source the caller already holds.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.siteList;

import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.SiteListConfigurationLocalSource;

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
public final class SiteListConfigurationLocalDataStore_Factory implements Factory<SiteListConfigurationLocalDataStore> {
  public final Provider<SiteListConfigurationLocalSource> sourceProvider;

  public SiteListConfigurationLocalDataStore_Factory(
      Provider<SiteListConfigurationLocalSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SiteListConfigurationLocalDataStore get() {
    // The source is resolved here on each call, not once in the constructor.
    return newInstance(sourceProvider.get());
  }

  public static SiteListConfigurationLocalDataStore_Factory create(
      Provider<SiteListConfigurationLocalSource> sourceProvider) {
    return new SiteListConfigurationLocalDataStore_Factory(sourceProvider);
  }

  public static SiteListConfigurationLocalDataStore newInstance(
      SiteListConfigurationLocalSource source) {
    return new SiteListConfigurationLocalDataStore(source);
  }
}
