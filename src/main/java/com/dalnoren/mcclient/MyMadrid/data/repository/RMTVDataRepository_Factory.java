/*
 * Builds RMTVDataRepository objects for a Dagger graph from a provider of the RMTV data store
 * factory and a provider of the schedule entity mapper. Each get() resolves both providers afresh
 * and forwards the pair to newInstance, which just calls the repository constructor.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository;

import com.dalnoren.mcclient.MyMadrid.data.mapper.RMTVScheduleEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.store.rmtv.RMTVDataStoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded and no qualifiers are used, so both dependencies are bound by plain type
 * and each get() returns a new repository.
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
public final class RMTVDataRepository_Factory implements Factory<RMTVDataRepository> {
  public final Provider<RMTVDataStoreFactory> dataStoreFactoryProvider;

  public final Provider<RMTVScheduleEntityMapper> mapperProvider;

  public RMTVDataRepository_Factory(Provider<RMTVDataStoreFactory> dataStoreFactoryProvider,
      Provider<RMTVScheduleEntityMapper> mapperProvider) {
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RMTVDataRepository get() {
    return newInstance(dataStoreFactoryProvider.get(), mapperProvider.get());
  }

  public static RMTVDataRepository_Factory create(
      Provider<RMTVDataStoreFactory> dataStoreFactoryProvider,
      Provider<RMTVScheduleEntityMapper> mapperProvider) {
    return new RMTVDataRepository_Factory(dataStoreFactoryProvider, mapperProvider);
  }

  // Skips the providers entirely, for use when both dependencies are already in hand.
  public static RMTVDataRepository newInstance(RMTVDataStoreFactory dataStoreFactory,
      RMTVScheduleEntityMapper mapper) {
    return new RMTVDataRepository(dataStoreFactory, mapper);
  }
}
