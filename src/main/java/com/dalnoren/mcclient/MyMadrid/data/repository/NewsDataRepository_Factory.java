/*
 * Builds NewsDataRepository objects for a Dagger graph. It resolves a news data store factory
 * provider and a news entity mapper provider and passes both to the repository constructor through
 * newInstance. create() and the constructor only keep the providers; resolution happens in get().
 */
package com.dalnoren.mcclient.MyMadrid.data.repository;

import com.dalnoren.mcclient.MyMadrid.data.mapper.NewsEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.store.news.NewsDataStoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty ScopeMetadata records no scope, so this factory does not reuse repositories between get()
 * calls.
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
public final class NewsDataRepository_Factory implements Factory<NewsDataRepository> {
  public final Provider<NewsDataStoreFactory> dataStoreFactoryProvider;

  public final Provider<NewsEntityMapper> mapperProvider;

  public NewsDataRepository_Factory(Provider<NewsDataStoreFactory> dataStoreFactoryProvider,
      Provider<NewsEntityMapper> mapperProvider) {
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public NewsDataRepository get() {
    return newInstance(dataStoreFactoryProvider.get(), mapperProvider.get());
  }

  // Static entry point used to wire the factory; it does the same as calling the constructor.
  public static NewsDataRepository_Factory create(
      Provider<NewsDataStoreFactory> dataStoreFactoryProvider,
      Provider<NewsEntityMapper> mapperProvider) {
    return new NewsDataRepository_Factory(dataStoreFactoryProvider, mapperProvider);
  }

  public static NewsDataRepository newInstance(NewsDataStoreFactory dataStoreFactory,
      NewsEntityMapper mapper) {
    return new NewsDataRepository(dataStoreFactory, mapper);
  }
}
