/*
 * Supplies NewsRemoteSourceImpl objects to Dagger from three providers: a news service, its API
 * entity mapper and a coroutine dispatcher. get() asks each provider once and passes the results
 * to newInstance(), which runs the constructor. Because the binding is unscoped, each call yields
 * a fresh object.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.NewsApiEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.NewsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.lorneza.sdk.core.di.qualifiers.IODispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsRemoteSourceImpl_Factory implements Factory<NewsRemoteSourceImpl> {
  // Kept as a provider rather than a value, so whatever the service binding returns at the time of
  // each get() is what the new source receives.
  public final Provider<NewsService> newsServiceProvider;

  public final Provider<NewsApiEntityMapper> newsApiEntityMapperProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public NewsRemoteSourceImpl_Factory(Provider<NewsService> newsServiceProvider,
      Provider<NewsApiEntityMapper> newsApiEntityMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.newsServiceProvider = newsServiceProvider;
    this.newsApiEntityMapperProvider = newsApiEntityMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NewsRemoteSourceImpl get() {
    // Lookups run in the order service, mapper, dispatcher, which must match the newInstance()
    // parameters exactly.
    return newInstance(newsServiceProvider.get(), newsApiEntityMapperProvider.get(), dispatcherProvider.get());
  }

  public static NewsRemoteSourceImpl_Factory create(
      Provider<NewsService> newsServiceProvider,
      Provider<NewsApiEntityMapper> newsApiEntityMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // No argument is checked here; a null provider surfaces only later, as an exception when get()
    // calls it.
    return new NewsRemoteSourceImpl_Factory(newsServiceProvider, newsApiEntityMapperProvider, dispatcherProvider);
  }

  public static NewsRemoteSourceImpl newInstance(NewsService newsService,
      NewsApiEntityMapper newsApiEntityMapper, CoroutineDispatcher dispatcher) {
    // Direct construction from values, bypassing the providers, for callers that already hold the
    // three dependencies.
    return new NewsRemoteSourceImpl(newsService, newsApiEntityMapper, dispatcher);
  }
}
