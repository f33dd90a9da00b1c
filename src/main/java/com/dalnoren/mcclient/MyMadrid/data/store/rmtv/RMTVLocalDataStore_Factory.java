/*
 * Creates RMTVLocalDataStore objects around the RMTVLocalSource from the stored provider. create()
 * and the constructor only keep the provider; get() resolves it and hands the source to
 * newInstance(), the plain constructor call.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.rmtv;

import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.RMTVLocalSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RMTVLocalDataStore_Factory implements Factory<RMTVLocalDataStore> {
  public final Provider<RMTVLocalSource> sourceProvider;

  public RMTVLocalDataStore_Factory(Provider<RMTVLocalSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public RMTVLocalDataStore get() {
    // The source is resolved on each call, so sharing depends on that provider's binding.
    return newInstance(sourceProvider.get());
  }

  public static RMTVLocalDataStore_Factory create(Provider<RMTVLocalSource> sourceProvider) {
    return new RMTVLocalDataStore_Factory(sourceProvider);
  }

  public static RMTVLocalDataStore newInstance(RMTVLocalSource source) {
    return new RMTVLocalDataStore(source);
  }
}
