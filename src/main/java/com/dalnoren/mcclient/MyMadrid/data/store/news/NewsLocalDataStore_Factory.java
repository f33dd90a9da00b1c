/*
 * Dagger factory that wraps one local source in a NewsLocalDataStore, creating a new store on
 * every get() with no member injection.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.news;

import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.NewsLocalSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewsLocalDataStore_Factory implements Factory<NewsLocalDataStore> {
  public final Provider<NewsLocalSource> newsLocalSourceProvider;

  public NewsLocalDataStore_Factory(Provider<NewsLocalSource> newsLocalSourceProvider) {
    this.newsLocalSourceProvider = newsLocalSourceProvider;
  }

  @Override
  public NewsLocalDataStore get() {
    // The source provider is called each time, so whether stores share a source depends on that
    // source's scope.
    return newInstance(newsLocalSourceProvider.get());
  }

  public static NewsLocalDataStore_Factory create(
      Provider<NewsLocalSource> newsLocalSourceProvider) {
    return new NewsLocalDataStore_Factory(newsLocalSourceProvider);
  }

  /**
   * Builds directly from a given source, bypassing the provider.
   */
  public static NewsLocalDataStore newInstance(NewsLocalSource newsLocalSource) {
    return new NewsLocalDataStore(newsLocalSource);
  }
}
