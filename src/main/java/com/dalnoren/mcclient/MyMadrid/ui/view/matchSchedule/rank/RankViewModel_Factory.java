/*
 * Assembles a RankViewModel in two phases. get() first calls the constructor with eight
 * dependencies taken from their providers. It then sets five base view-model fields (event bus,
 * main and IO dispatchers, navigation controller and intent action dispatcher) through the base
 * view model's member injector. All thirteen providers are fixed at construction and read on every
 * get(), so each call builds a new view model. The navigation controller and intent dispatcher are
 * handed over as lazy wrappers and resolved only on first use.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank;

import androidx.lifecycle.SavedStateHandle;

import com.dalnoren.mcclient.MyMadrid.domain.usecase.competition.GetCompetitionsRankUseCase;
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration;
import com.dalnoren.mcclient.MyMadrid.ui.mapper.RankMatchUIMapper;
import com.dalnoren.mcclient.MyMadrid.ui.util.CompetitionsFlow;
import com.dalnoren.mcclient.MyMadrid.ui.util.MatchesFlow;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.RankAnalyticTracker;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.model.filter.RankFilterHandler;
import com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcher;
import com.lorneza.sdk.core.ui.base.BaseViewModel_MembersInjector;
import com.lorneza.sdk.core.ui.events.EventBus;
import com.lorneza.sdk.core.ui.navigation.NavController;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * An empty scope marks the binding as unscoped, which matches get(): it never reuses an instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankViewModel_Factory implements Factory<RankViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<RankFilterHandler> rankFilterHandlerProvider;

  public final Provider<RankAnalyticTracker> rankAnalyticTrackerProvider;

  public final Provider<GetCompetitionsRankUseCase> getCompetitionsRankUseCaseProvider;

  public final Provider<MatchesFlow> matchesFlowProvider;

  public final Provider<CompetitionsFlow> competitionsFlowProvider;

  public final Provider<RankMatchUIMapper> rankMatchUIMapperProvider;

  public final Provider<RemoteConfiguration> remoteConfigurationProvider;

  public final Provider<EventBus> eventBusProvider;

  /**
   * The main and IO dispatchers share one type and are told apart only by position. Swapping them
   * in a constructor or create() call would still compile but would run work on the wrong
   * dispatcher.
   */
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Kept as a provider rather than a value so get() can wrap it in a lazy handle instead of
   * resolving it when the view model is built.
   */
  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  public RankViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RankFilterHandler> rankFilterHandlerProvider,
      Provider<RankAnalyticTracker> rankAnalyticTrackerProvider,
      Provider<GetCompetitionsRankUseCase> getCompetitionsRankUseCaseProvider,
      Provider<MatchesFlow> matchesFlowProvider,
      Provider<CompetitionsFlow> competitionsFlowProvider,
      Provider<RankMatchUIMapper> rankMatchUIMapperProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.rankFilterHandlerProvider = rankFilterHandlerProvider;
    this.rankAnalyticTrackerProvider = rankAnalyticTrackerProvider;
    this.getCompetitionsRankUseCaseProvider = getCompetitionsRankUseCaseProvider;
    this.matchesFlowProvider = matchesFlowProvider;
    this.competitionsFlowProvider = competitionsFlowProvider;
    this.rankMatchUIMapperProvider = rankMatchUIMapperProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.eventBusProvider = eventBusProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.navControllerProvider = navControllerProvider;
    this.intentActionDispatcherProvider = intentActionDispatcherProvider;
  }

  @Override
  public RankViewModel get() {
    // Arguments follow the RankViewModel constructor's parameter order. The last five providers
    // are not used here because those fields are set after construction.
    RankViewModel instance = newInstance(savedStateHandleProvider.get(), rankFilterHandlerProvider.get(), rankAnalyticTrackerProvider.get(), getCompetitionsRankUseCaseProvider.get(), matchesFlowProvider.get(), competitionsFlowProvider.get(), rankMatchUIMapperProvider.get(), remoteConfigurationProvider.get());
    // Base fields are set only after the constructor returns, so code in RankViewModel's
    // constructor or initializers still sees them unset.
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get() and caches that
    // result for later calls. A NavController is therefore requested only if the view model
    // actually uses one.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
    return instance;
  }

  /**
   * Parameters come in the same order as the constructor's. Because two of them are
   * CoroutineDispatcher providers, a caller must pass main before IO.
   */
  public static RankViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RankFilterHandler> rankFilterHandlerProvider,
      Provider<RankAnalyticTracker> rankAnalyticTrackerProvider,
      Provider<GetCompetitionsRankUseCase> getCompetitionsRankUseCaseProvider,
      Provider<MatchesFlow> matchesFlowProvider,
      Provider<CompetitionsFlow> competitionsFlowProvider,
      Provider<RankMatchUIMapper> rankMatchUIMapperProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<EventBus> eventBusProvider, Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    return new RankViewModel_Factory(savedStateHandleProvider, rankFilterHandlerProvider, rankAnalyticTrackerProvider, getCompetitionsRankUseCaseProvider, matchesFlowProvider, competitionsFlowProvider, rankMatchUIMapperProvider, remoteConfigurationProvider, eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider);
  }

  /**
   * Runs only the constructor step. The five base fields stay unset unless a caller follows up
   * with RankViewModel_MembersInjector or repeats the five injector calls from get().
   */
  public static RankViewModel newInstance(SavedStateHandle savedStateHandle,
      RankFilterHandler rankFilterHandler, RankAnalyticTracker rankAnalyticTracker,
      GetCompetitionsRankUseCase getCompetitionsRankUseCase, MatchesFlow matchesFlow,
      CompetitionsFlow competitionsFlow, RankMatchUIMapper rankMatchUIMapper,
      RemoteConfiguration remoteConfiguration) {
    return new RankViewModel(savedStateHandle, rankFilterHandler, rankAnalyticTracker, getCompetitionsRankUseCase, matchesFlow, competitionsFlow, rankMatchUIMapper, remoteConfiguration);
  }
}
