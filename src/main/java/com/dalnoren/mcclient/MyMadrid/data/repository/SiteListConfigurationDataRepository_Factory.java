/*
 * Builds SiteListConfigurationDataRepository objects for a Dagger graph from a site list
 * configuration data store factory and a site list configuration entity mapper, each taken from
 * its own provider. The constructor and create() only store the two providers. get() resolves them
 * and calls newInstance, which forwards them unchanged to the repository constructor.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository;

import com.dalnoren.mcclient.MyMadrid.data.mapper.SiteListConfigurationEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.store.configuration.siteList.SiteListConfigurationDataStoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With no scope recorded, two get() calls yield two distinct repositories, each built from
 * whatever its providers returned at that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SiteListConfigurationDataRepository_Factory implements Factory<SiteListConfigurationDataRepository> {
  public final Provider<SiteListConfigurationDataStoreFactory> dataStoreFactoryProvider;

  public final Provider<SiteListConfigurationEntityMapper> mapperProvider;

  public SiteListConfigurationDataRepository_Factory(
      Provider<SiteListConfigurationDataStoreFactory> dataStoreFactoryProvider,
      Provider<SiteListConfigurationEntityMapper> mapperProvider) {
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SiteListConfigurationDataRepository get() {
    return newInstance(dataStoreFactoryProvider.get(), mapperProvider.get());
  }

  public static SiteListConfigurationDataRepository_Factory create(
      Provider<SiteListConfigurationDataStoreFactory> dataStoreFactoryProvider,
      Provider<SiteListConfigurationEntityMapper> mapperProvider) {
    return new SiteListConfigurationDataRepository_Factory(dataStoreFactoryProvider, mapperProvider);
  }

  // Constructs the repository from ready dependencies without touching any provider, so it works
  // the same outside the injection graph.
  public static SiteListConfigurationDataRepository newInstance(
      SiteListConfigurationDataStoreFactory dataStoreFactory,
      SiteListConfigurationEntityMapper mapper) {
    return new SiteListConfigurationDataRepository(dataStoreFactory, mapper);
  }
}
