/*
 * Supplies a NewsRepository. It pulls a NewsDataRepository and an Optional<NewsRepository> from
 * two providers and passes both to NewsModule's provideRepository. The constructor and create only
 * store the providers. All resolution happens in get(), which asks both providers on every call,
 * data repository first. Any choice between the concrete repository and the optional one is made
 * by the module, not by this class.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.google.common.base.Optional;
import com.dalnoren.mcclient.MyMadrid.data.repository.NewsDataRepository;
import com.dalnoren.mcclient.MyMadrid.domain.repository.NewsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockNewsRepository")
@DaggerGenerated
public final class NewsModule_ProvideRepositoryFactory implements Factory<NewsRepository> {
  public final Provider<NewsDataRepository> newsDataRepositoryProvider;

  /**
   * Yields a Guava Optional that may hold an alternate NewsRepository; it is forwarded to the
   * module unopened.
   */
  public final Provider<Optional<NewsRepository>> optionalNewsRepositoryProvider;

  public NewsModule_ProvideRepositoryFactory(Provider<NewsDataRepository> newsDataRepositoryProvider,
      Provider<Optional<NewsRepository>> optionalNewsRepositoryProvider) {
    this.newsDataRepositoryProvider = newsDataRepositoryProvider;
    this.optionalNewsRepositoryProvider = optionalNewsRepositoryProvider;
  }

  @Override
  public NewsRepository get() {
    return provideRepository(newsDataRepositoryProvider.get(), optionalNewsRepositoryProvider.get());
  }

  public static NewsModule_ProvideRepositoryFactory create(
      Provider<NewsDataRepository> newsDataRepositoryProvider,
      Provider<Optional<NewsRepository>> optionalNewsRepositoryProvider) {
    return new NewsModule_ProvideRepositoryFactory(newsDataRepositoryProvider, optionalNewsRepositoryProvider);
  }

  public static NewsRepository provideRepository(NewsDataRepository newsDataRepository,
      Optional<NewsRepository> optionalNewsRepository) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(NewsModule.INSTANCE.provideRepository(newsDataRepository, optionalNewsRepository));
  }
}
