/*
 * Dagger factory that wraps one remote source in a NewsRemoteDataStore, creating a new store on
 * every get() with no member injection.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.news;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.NewsRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewsRemoteDataStore_Factory implements Factory<NewsRemoteDataStore> {
  public final Provider<NewsRemoteSource> newsRemoteSourceProvider;

  public NewsRemoteDataStore_Factory(Provider<NewsRemoteSource> newsRemoteSourceProvider) {
    this.newsRemoteSourceProvider = newsRemoteSourceProvider;
  }

  @Override
  public NewsRemoteDataStore get() {
    // The source provider is called each time, so whether stores share a remote source depends on
    // that source's scope.
    return newInstance(newsRemoteSourceProvider.get());
  }

  public static NewsRemoteDataStore_Factory create(
      Provider<NewsRemoteSource> newsRemoteSourceProvider) {
    return new NewsRemoteDataStore_Factory(newsRemoteSourceProvider);
  }

  /**
   * Builds directly from a given remote source, bypassing the provider.
   */
  public static NewsRemoteDataStore newInstance(NewsRemoteSource newsRemoteSource) {
    return new NewsRemoteDataStore(newsRemoteSource);
  }
}
