/*
 * Dagger factory for MatchDataRepository: it stores providers for a MatchDataStoreFactory and a
 * MatchEntityMapper, and each get() resolves them, store factory first, and passes both to
 * newInstance(), which calls the repository constructor. Empty ScopeMetadata means the repository
 * is unscoped, so every get() makes a new one.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository;

import com.dalnoren.mcclient.MyMadrid.data.mapper.MatchEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.store.match.MatchDataStoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MatchDataRepository_Factory implements Factory<MatchDataRepository> {
  public final Provider<MatchDataStoreFactory> matchDataStoreFactoryProvider;

  public final Provider<MatchEntityMapper> matchEntityMapperProvider;

  public MatchDataRepository_Factory(Provider<MatchDataStoreFactory> matchDataStoreFactoryProvider,
      Provider<MatchEntityMapper> matchEntityMapperProvider) {
    this.matchDataStoreFactoryProvider = matchDataStoreFactoryProvider;
    this.matchEntityMapperProvider = matchEntityMapperProvider;
  }

  @Override
  public MatchDataRepository get() {
    // Providers are resolved afresh on every call; nothing is cached on this factory.
    return newInstance(matchDataStoreFactoryProvider.get(), matchEntityMapperProvider.get());
  }

  public static MatchDataRepository_Factory create(
      Provider<MatchDataStoreFactory> matchDataStoreFactoryProvider,
      Provider<MatchEntityMapper> matchEntityMapperProvider) {
    return new MatchDataRepository_Factory(matchDataStoreFactoryProvider, matchEntityMapperProvider);
  }

  /**
   * Direct construction path shared with get(); usable without Dagger when both values are at
   * hand.
   */
  public static MatchDataRepository newInstance(MatchDataStoreFactory matchDataStoreFactory,
      MatchEntityMapper matchEntityMapper) {
    return new MatchDataRepository(matchDataStoreFactory, matchEntityMapper);
  }
}
