/*
 * Supplies a SiteListConfigurationRepository. It reads a SiteListConfigurationDataRepository and
 * an Optional<SiteListConfigurationRepository> from two providers and gives both to
 * SiteListConfigurationModule's provideRepository. Construction only stores the providers. get()
 * does the resolving on each call, data repository before the optional. The module alone chooses
 * what is returned, and a null result is turned into an exception.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.google.common.base.Optional;
import com.dalnoren.mcclient.MyMadrid.data.repository.SiteListConfigurationDataRepository;
import com.dalnoren.mcclient.MyMadrid.domain.repository.SiteListConfigurationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockSiteListConfigurationRepository")
@DaggerGenerated
public final class SiteListConfigurationModule_ProvideRepositoryFactory implements Factory<SiteListConfigurationRepository> {
  /**
   * Provides the concrete data-backed repository passed to the module each time get() runs.
   */
  public final Provider<SiteListConfigurationDataRepository> siteListConfigurationDataRepositoryProvider;

  /**
   * Provides a Guava Optional that may contain an alternate repository. It is passed on whether
   * present or empty, without being unwrapped here.
   */
  public final Provider<Optional<SiteListConfigurationRepository>> optionalSiteListConfigurationRepositoryProvider;

  public SiteListConfigurationModule_ProvideRepositoryFactory(
      Provider<SiteListConfigurationDataRepository> siteListConfigurationDataRepositoryProvider,
      Provider<Optional<SiteListConfigurationRepository>> optionalSiteListConfigurationRepositoryProvider) {
    this.siteListConfigurationDataRepositoryProvider = siteListConfigurationDataRepositoryProvider;
    this.optionalSiteListConfigurationRepositoryProvider = optionalSiteListConfigurationRepositoryProvider;
  }

  @Override
  public SiteListConfigurationRepository get() {
    // Both providers are consulted again on every call, and this class stores no result. Any
    // sharing of a single repository has to come from whoever holds the factory.
    return provideRepository(siteListConfigurationDataRepositoryProvider.get(), optionalSiteListConfigurationRepositoryProvider.get());
  }

  /**
   * Stores the given providers in a new factory; no dependency is resolved at this point.
   */
  public static SiteListConfigurationModule_ProvideRepositoryFactory create(
      Provider<SiteListConfigurationDataRepository> siteListConfigurationDataRepositoryProvider,
      Provider<Optional<SiteListConfigurationRepository>> optionalSiteListConfigurationRepositoryProvider) {
    return new SiteListConfigurationModule_ProvideRepositoryFactory(siteListConfigurationDataRepositoryProvider, optionalSiteListConfigurationRepositoryProvider);
  }

  public static SiteListConfigurationRepository provideRepository(
      SiteListConfigurationDataRepository siteListConfigurationDataRepository,
      Optional<SiteListConfigurationRepository> optionalSiteListConfigurationRepository) {
    // Delegates to the module's shared INSTANCE. A null return is converted into a
    // NullPointerException, so consumers never receive null.
    return Preconditions.checkNotNullFromProvides(SiteListConfigurationModule.INSTANCE.provideRepository(siteListConfigurationDataRepository, optionalSiteListConfigurationRepository));
  }
}
