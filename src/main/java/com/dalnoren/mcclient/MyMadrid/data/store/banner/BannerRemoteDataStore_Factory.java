/*
 * Supplies BannerRemoteDataStore objects by taking a BannerRemoteSource from its provider and
 * passing it to the constructor. get() resolves the source again on each call and builds a fresh
 * store. create() wraps a provider for the graph, while newInstance() builds from a source already
 * in hand.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.banner;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.BannerRemoteSource;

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
public final class BannerRemoteDataStore_Factory implements Factory<BannerRemoteDataStore> {
  public final Provider<BannerRemoteSource> sourceProvider;

  public BannerRemoteDataStore_Factory(Provider<BannerRemoteSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public BannerRemoteDataStore get() {
    return newInstance(sourceProvider.get());
  }

  public static BannerRemoteDataStore_Factory create(Provider<BannerRemoteSource> sourceProvider) {
    return new BannerRemoteDataStore_Factory(sourceProvider);
  }

  public static BannerRemoteDataStore newInstance(BannerRemoteSource source) {
    return new BannerRemoteDataStore(source);
  }
}
