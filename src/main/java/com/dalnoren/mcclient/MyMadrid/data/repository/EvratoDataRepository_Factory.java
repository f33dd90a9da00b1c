/*
 * Builds EvratoDataRepository objects for a Dagger graph from two providers: one for the data
 * store factory and one for the listings entity mapper. get() resolves both providers and passes
 * the results to newInstance, which calls the repository constructor. Callers that already hold
 * the two objects can call newInstance directly. create() only stores the providers and resolves
 * nothing until get() runs.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository;

import com.dalnoren.mcclient.MyMadrid.data.mapper.EvratoListingsEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.store.evrato.EvratoDataStoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so every get() builds a separate EvratoDataRepository and nothing here
 * caches it.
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
public final class EvratoDataRepository_Factory implements Factory<EvratoDataRepository> {
  public final Provider<EvratoDataStoreFactory> dataStoreFactoryProvider;

  public final Provider<EvratoListingsEntityMapper> mapperProvider;

  public EvratoDataRepository_Factory(
      Provider<EvratoDataStoreFactory> dataStoreFactoryProvider,
      Provider<EvratoListingsEntityMapper> mapperProvider) {
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public EvratoDataRepository get() {
    // The providers are asked in argument order, data store factory first, and nothing from an
    // earlier call is reused.
    return newInstance(dataStoreFactoryProvider.get(), mapperProvider.get());
  }

  public static EvratoDataRepository_Factory create(
      Provider<EvratoDataStoreFactory> dataStoreFactoryProvider,
      Provider<EvratoListingsEntityMapper> mapperProvider) {
    return new EvratoDataRepository_Factory(dataStoreFactoryProvider, mapperProvider);
  }

  public static EvratoDataRepository newInstance(EvratoDataStoreFactory dataStoreFactory,
      EvratoListingsEntityMapper mapper) {
    return new EvratoDataRepository(dataStoreFactory, mapper);
  }
}
