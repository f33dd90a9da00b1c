/*
 * Dagger factory for BannerDataRepository: it keeps providers for a BannerDataStoreFactory and a
 * BannerEntityMapper, and each get() resolves both, store factory first, then hands them to
 * newInstance(), which calls the repository constructor. The empty ScopeMetadata marks the
 * repository as unscoped, so every get() returns a new repository.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository;

import com.dalnoren.mcclient.MyMadrid.data.mapper.BannerEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.store.banner.BannerDataStoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BannerDataRepository_Factory implements Factory<BannerDataRepository> {
  /**
   * Providers are held rather than values so resolution is deferred until get() is called.
   */
  public final Provider<BannerDataStoreFactory> bannerDataStoreFactoryProvider;

  public final Provider<BannerEntityMapper> bannerEntityMapperProvider;

  public BannerDataRepository_Factory(
      Provider<BannerDataStoreFactory> bannerDataStoreFactoryProvider,
      Provider<BannerEntityMapper> bannerEntityMapperProvider) {
    this.bannerDataStoreFactoryProvider = bannerDataStoreFactoryProvider;
    this.bannerEntityMapperProvider = bannerEntityMapperProvider;
  }

  @Override
  public BannerDataRepository get() {
    return newInstance(bannerDataStoreFactoryProvider.get(), bannerEntityMapperProvider.get());
  }

  public static BannerDataRepository_Factory create(
      Provider<BannerDataStoreFactory> bannerDataStoreFactoryProvider,
      Provider<BannerEntityMapper> bannerEntityMapperProvider) {
    return new BannerDataRepository_Factory(bannerDataStoreFactoryProvider, bannerEntityMapperProvider);
  }

  /**
   * Builds the repository straight from ready values; get() routes through here after resolving
   * its providers.
   */
  public static BannerDataRepository newInstance(BannerDataStoreFactory bannerDataStoreFactory,
      BannerEntityMapper bannerEntityMapper) {
    return new BannerDataRepository(bannerDataStoreFactory, bannerEntityMapper);
  }
}
