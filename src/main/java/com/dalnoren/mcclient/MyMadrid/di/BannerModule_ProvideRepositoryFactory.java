/*
 * Supplies a BannerRepository to the Dagger graph by passing a BannerDataRepository and a Guava
 * Optional of BannerRepository to BannerModule's provideRepository. The component builds the
 * factory through create. Each get call resolves both providers, the data repository first, and
 * hands the two values to the static provideRepository. Code that already holds both values can
 * call that static method directly. The factory caches nothing, so the Singleton scope named in
 * the annotation has to be applied by whatever wraps it.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.google.common.base.Optional;
import com.dalnoren.mcclient.MyMadrid.data.repository.BannerDataRepository;
import com.dalnoren.mcclient.MyMadrid.domain.repository.BannerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockBannerRepository")
@DaggerGenerated
public final class BannerModule_ProvideRepositoryFactory implements Factory<BannerRepository> {
  public final Provider<BannerDataRepository> dataRepositoryProvider;

  public final Provider<Optional<BannerRepository>> optionalRepositoryProvider;

  public BannerModule_ProvideRepositoryFactory(
      Provider<BannerDataRepository> dataRepositoryProvider,
      Provider<Optional<BannerRepository>> optionalRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.optionalRepositoryProvider = optionalRepositoryProvider;
  }

  @Override
  public BannerRepository get() {
    // Both providers are asked again on every call, so this method alone yields a fresh module
    // result each time.
    return provideRepository(dataRepositoryProvider.get(), optionalRepositoryProvider.get());
  }

  public static BannerModule_ProvideRepositoryFactory create(
      Provider<BannerDataRepository> dataRepositoryProvider,
      Provider<Optional<BannerRepository>> optionalRepositoryProvider) {
    return new BannerModule_ProvideRepositoryFactory(dataRepositoryProvider, optionalRepositoryProvider);
  }

  public static BannerRepository provideRepository(BannerDataRepository dataRepository,
      Optional<BannerRepository> optionalRepository) {
    // If the module method returns null, this throws instead of letting a null into the graph.
    return Preconditions.checkNotNullFromProvides(BannerModule.INSTANCE.provideRepository(dataRepository, optionalRepository));
  }
}
