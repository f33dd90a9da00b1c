/*
 * Dagger factory for CountryDataRepository: it holds providers for a CountryDataStoreFactory and a
 * CountryEntityMapper, resolves both in that order on each get(), and passes them to
 * newInstance(), which calls the repository constructor. The repository is unscoped, per its empty
 * ScopeMetadata, so every get() yields a new object.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository;

import com.dalnoren.mcclient.MyMadrid.data.mapper.CountryEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.store.country.CountryDataStoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CountryDataRepository_Factory implements Factory<CountryDataRepository> {
  /**
   * Held as providers, not values, so nothing is resolved until get() runs.
   */
  public final Provider<CountryDataStoreFactory> countryDataStoreFactoryProvider;

  public final Provider<CountryEntityMapper> countryEntityMapperProvider;

  public CountryDataRepository_Factory(
      Provider<CountryDataStoreFactory> countryDataStoreFactoryProvider,
      Provider<CountryEntityMapper> countryEntityMapperProvider) {
    this.countryDataStoreFactoryProvider = countryDataStoreFactoryProvider;
    this.countryEntityMapperProvider = countryEntityMapperProvider;
  }

  @Override
  public CountryDataRepository get() {
    // One repository per call; nothing is cached on this factory.
    return newInstance(countryDataStoreFactoryProvider.get(), countryEntityMapperProvider.get());
  }

  public static CountryDataRepository_Factory create(
      Provider<CountryDataStoreFactory> countryDataStoreFactoryProvider,
      Provider<CountryEntityMapper> countryEntityMapperProvider) {
    return new CountryDataRepository_Factory(countryDataStoreFactoryProvider, countryEntityMapperProvider);
  }

  /**
   * Lets callers build a repository from values they already have, bypassing the providers
   * entirely.
   */
  public static CountryDataRepository newInstance(CountryDataStoreFactory countryDataStoreFactory,
      CountryEntityMapper countryEntityMapper) {
    return new CountryDataRepository(countryDataStoreFactory, countryEntityMapper);
  }
}
