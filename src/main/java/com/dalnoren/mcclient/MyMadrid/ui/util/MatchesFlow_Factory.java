/*
 * Builds MatchesFlow objects from a LiveMatchesManager, three match-loading use cases (by season,
 * all matches, single match) and a MatchUIMapper, each taken from its own provider. get() resolves
 * all five providers and passes their values positionally to the constructor, so it builds a new
 * flow on every call. The ViewModelScoped metadata signals one flow per view model component,
 * which the holder of this factory must enforce. newInstance skips the providers for callers that
 * already hold all five values.
 */
package com.dalnoren.mcclient.MyMadrid.ui.util;

import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetAllMatchesUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetMatchUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetMatchesBySeasonUseCase;
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager;
import com.dalnoren.mcclient.MyMadrid.ui.mapper.MatchUIMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class MatchesFlow_Factory implements Factory<MatchesFlow> {
  public final Provider<LiveMatchesManager> liveMatchesManagerProvider;

  public final Provider<GetMatchesBySeasonUseCase> getMatchesBySeasonUseCaseProvider;

  public final Provider<GetAllMatchesUseCase> getAllMatchesUseCaseProvider;

  public final Provider<GetMatchUseCase> getMatchUseCaseProvider;

  public final Provider<MatchUIMapper> matchUIMapperProvider;

  /**
   * The constructor only stores the providers; nothing is resolved yet, so the factory can exist
   * before any dependency is built.
   */
  public MatchesFlow_Factory(Provider<LiveMatchesManager> liveMatchesManagerProvider,
      Provider<GetMatchesBySeasonUseCase> getMatchesBySeasonUseCaseProvider,
      Provider<GetAllMatchesUseCase> getAllMatchesUseCaseProvider,
      Provider<GetMatchUseCase> getMatchUseCaseProvider,
      Provider<MatchUIMapper> matchUIMapperProvider) {
    this.liveMatchesManagerProvider = liveMatchesManagerProvider;
    this.getMatchesBySeasonUseCaseProvider = getMatchesBySeasonUseCaseProvider;
    this.getAllMatchesUseCaseProvider = getAllMatchesUseCaseProvider;
    this.getMatchUseCaseProvider = getMatchUseCaseProvider;
    this.matchUIMapperProvider = matchUIMapperProvider;
  }

  @Override
  public MatchesFlow get() {
    // Providers are resolved in this order: live matches manager, season use case, all-matches use
    // case, single-match use case, then mapper. A provider that throws stops the remaining ones
    // from being called, and no MatchesFlow is built.
    return newInstance(liveMatchesManagerProvider.get(), getMatchesBySeasonUseCaseProvider.get(), getAllMatchesUseCaseProvider.get(), getMatchUseCaseProvider.get(), matchUIMapperProvider.get());
  }

  public static MatchesFlow_Factory create(
      Provider<LiveMatchesManager> liveMatchesManagerProvider,
      Provider<GetMatchesBySeasonUseCase> getMatchesBySeasonUseCaseProvider,
      Provider<GetAllMatchesUseCase> getAllMatchesUseCaseProvider,
      Provider<GetMatchUseCase> getMatchUseCaseProvider,
      Provider<MatchUIMapper> matchUIMapperProvider) {
    return new MatchesFlow_Factory(liveMatchesManagerProvider, getMatchesBySeasonUseCaseProvider, getAllMatchesUseCaseProvider, getMatchUseCaseProvider, matchUIMapperProvider);
  }

  public static MatchesFlow newInstance(LiveMatchesManager liveMatchesManager,
      GetMatchesBySeasonUseCase getMatchesBySeasonUseCase,
      GetAllMatchesUseCase getAllMatchesUseCase, GetMatchUseCase getMatchUseCase,
      MatchUIMapper matchUIMapper) {
    return new MatchesFlow(liveMatchesManager, getMatchesBySeasonUseCase, getAllMatchesUseCase, getMatchUseCase, matchUIMapper);
  }
}
