/*
 * Builds NewsLocalSourceImpl objects for Dagger from a news DAO provider and a news entity-mapper
 * provider. get() resolves the providers in declaration order and passes the values to the static
 * newInstance(), the single point that calls the constructor.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.NewsDbDao;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.NewsDbEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NewsLocalSourceImpl_Factory implements Factory<NewsLocalSourceImpl> {
  public final Provider<NewsDbDao> newsDbDaoProvider;

  public final Provider<NewsDbEntityMapper> newsDbEntityMapperProvider;

  public NewsLocalSourceImpl_Factory(Provider<NewsDbDao> newsDbDaoProvider,
      Provider<NewsDbEntityMapper> newsDbEntityMapperProvider) {
    this.newsDbDaoProvider = newsDbDaoProvider;
    this.newsDbEntityMapperProvider = newsDbEntityMapperProvider;
  }

  @Override
  public NewsLocalSourceImpl get() {
    // Calls each provider once per invocation; a failure in either prevents construction.
    return newInstance(newsDbDaoProvider.get(), newsDbEntityMapperProvider.get());
  }

  /**
   * Always returns a new factory; providers are stored as given, including null.
   */
  public static NewsLocalSourceImpl_Factory create(Provider<NewsDbDao> newsDbDaoProvider,
      Provider<NewsDbEntityMapper> newsDbEntityMapperProvider) {
    return new NewsLocalSourceImpl_Factory(newsDbDaoProvider, newsDbEntityMapperProvider);
  }

  public static NewsLocalSourceImpl newInstance(NewsDbDao newsDbDao,
      NewsDbEntityMapper newsDbEntityMapper) {
    return new NewsLocalSourceImpl(newsDbDao, newsDbEntityMapper);
  }
}
