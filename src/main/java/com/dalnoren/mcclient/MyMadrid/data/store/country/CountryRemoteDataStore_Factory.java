/*
 * Provides CountryRemoteDataStore objects to Dagger, each built around a CountryRemoteSource.
 * get() asks sourceProvider for a source on each call and hands it to newInstance, producing a new
 * store every time with no member injection after construction.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.country;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.CountryRemoteSource;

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
public final class CountryRemoteDataStore_Factory implements Factory<CountryRemoteDataStore> {
  public final Provider<CountryRemoteSource> sourceProvider;

  public CountryRemoteDataStore_Factory(Provider<CountryRemoteSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CountryRemoteDataStore get() {
    return newInstance(sourceProvider.get());
  }

  public static CountryRemoteDataStore_Factory create(Provider<CountryRemoteSource> sourceProvider) {
    return new CountryRemoteDataStore_Factory(sourceProvider);
  }

  // Builds a store directly from a source the caller already has, without going through the
  // provider.
  public static CountryRemoteDataStore newInstance(CountryRemoteSource source) {
    return new CountryRemoteDataStore(source);
  }
}
