/*
 * Creates RMTVRemoteDataStore objects around the RMTVRemoteSource from the stored provider.
 * create() and the constructor only capture the provider; get() resolves it and passes the source
 * to newInstance(), the plain constructor call.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.rmtv;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.RMTVRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RMTVRemoteDataStore_Factory implements Factory<RMTVRemoteDataStore> {
  public final Provider<RMTVRemoteSource> sourceProvider;

  public RMTVRemoteDataStore_Factory(Provider<RMTVRemoteSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public RMTVRemoteDataStore get() {
    // Resolves the source on each call, so whether stores share one depends on that provider's
    // binding.
    return newInstance(sourceProvider.get());
  }

  public static RMTVRemoteDataStore_Factory create(Provider<RMTVRemoteSource> sourceProvider) {
    return new RMTVRemoteDataStore_Factory(sourceProvider);
  }

  public static RMTVRemoteDataStore newInstance(RMTVRemoteSource source) {
    return new RMTVRemoteDataStore(source);
  }
}
