/*
 * Supplies GetNewsUseCase objects for dependency injection: get pulls a NewsRepository from the
 * stored provider and hands it to newInstance, which calls the constructor.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.news;

import com.dalnoren.mcclient.MyMadrid.domain.repository.NewsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetNewsUseCase_Factory implements Factory<GetNewsUseCase> {
  public final Provider<NewsRepository> repositoryProvider;

  public GetNewsUseCase_Factory(Provider<NewsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNewsUseCase get() {
    // Nothing is cached, so every call asks the provider again and returns a new use case; the
    // empty scope metadata above marks the binding unscoped.
    return newInstance(repositoryProvider.get());
  }

  public static GetNewsUseCase_Factory create(Provider<NewsRepository> repositoryProvider) {
    return new GetNewsUseCase_Factory(repositoryProvider);
  }

  public static GetNewsUseCase newInstance(NewsRepository repository) {
    return new GetNewsUseCase(repository);
  }
}
