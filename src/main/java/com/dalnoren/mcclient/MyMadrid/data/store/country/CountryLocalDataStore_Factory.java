/*
 * Provides CountryLocalDataStore objects to Dagger, each wrapping a CountryLocalSource. get()
 * resolves the source and passes it to newInstance, so every call makes a new store with no member
 * injection afterwards. create wires the provider, and newInstance builds a store from a source
 * already at hand.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.country;

import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.CountryLocalSource;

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
public final class CountryLocalDataStore_Factory implements Factory<CountryLocalDataStore> {
  public final Provider<CountryLocalSource> sourceProvider;

  public CountryLocalDataStore_Factory(Provider<CountryLocalSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CountryLocalDataStore get() {
    // The source provider is consulted on each call, so each store gets whatever source the
    // provider supplies at that moment.
    return newInstance(sourceProvider.get());
  }

  public static CountryLocalDataStore_Factory create(Provider<CountryLocalSource> sourceProvider) {
    return new CountryLocalDataStore_Factory(sourceProvider);
  }

  public static CountryLocalDataStore newInstance(CountryLocalSource source) {
    return new CountryLocalDataStore(source);
  }
}
