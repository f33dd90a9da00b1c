/*
 * Supplies NewsEntityMapper objects for Dagger; since the mapper needs nothing injected, get()
 * just calls newInstance(), which builds a new mapper each time.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper;

import app.di.factories.NewsEntityMapperHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NewsEntityMapper_Factory implements Factory<NewsEntityMapper> {
  @Override
  public NewsEntityMapper get() {
    return newInstance();
  }

  public static NewsEntityMapper_Factory create() {
    // Returns the shared factory from NewsEntityMapperHolder.
    return NewsEntityMapperHolder.factory;
  }

  public static NewsEntityMapper newInstance() {
    return new NewsEntityMapper();
  }
}
