/*
 * Hands NewsApiEntityMapper instances to Dagger: create() returns the factory in
 * NewsMapperHolder.factory, and get() builds a mapper through newInstance().
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper;

import mappers.NewsMapperHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NewsApiEntityMapper_Factory implements Factory<NewsApiEntityMapper> {
  @Override
  public NewsApiEntityMapper get() {
    // Every call constructs a new mapper; the Singleton scope named above is not applied here.
    return newInstance();
  }

  public static NewsApiEntityMapper_Factory create() {
    return NewsMapperHolder.factory;
  }

  public static NewsApiEntityMapper newInstance() {
    return new NewsApiEntityMapper();
  }
}
