/*
 * Builds PeltaVioViewModel for dependency injection in two steps. The constructor receives the
 * matches flow, remote configuration, saved state handle and radio analytic tracker. The base view
 * model members (event bus, both dispatchers, nav controller and intent action dispatcher) are
 * injected afterwards. Providers are stored at construction and queried only inside get, so each
 * get returns a new view model holding whatever each provider yields at that moment.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio;

import androidx.lifecycle.SavedStateHandle;

import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider;
import com.dalnoren.mcclient.MyMadrid.ui.util.MatchesFlow;
import com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic.RadioAnalyticTracker;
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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PeltaVioViewModel_Factory implements Factory<PeltaVioViewModel> {
  /**
   * Each dependency is held as a provider, not a value, and is resolved only when get runs.
   */
  public final Provider<MatchesFlow> matchesFlowProvider;

  public final Provider<RemoteConfigurationProvider> remoteConfigurationProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<RadioAnalyticTracker> radioAnalyticTrackerProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  public PeltaVioViewModel_Factory(Provider<MatchesFlow> matchesFlowProvider,
      Provider<RemoteConfigurationProvider> remoteConfigurationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RadioAnalyticTracker> radioAnalyticTrackerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    this.matchesFlowProvider = matchesFlowProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.radioAnalyticTrackerProvider = radioAnalyticTrackerProvider;
    this.eventBusProvider = eventBusProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.navControllerProvider = navControllerProvider;
    this.intentActionDispatcherProvider = intentActionDispatcherProvider;
  }

  @Override
  public PeltaVioViewModel get() {
    // Constructor arguments are resolved first and the base members are set only after the object
    // exists, so PeltaVioViewModel's constructor cannot rely on those members.
    PeltaVioViewModel instance = newInstance(matchesFlowProvider.get(), remoteConfigurationProvider.get(), savedStateHandleProvider.get(), radioAnalyticTrackerProvider.get());
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // DoubleCheck.lazy defers the provider call to the first Lazy.get and then caches the result,
    // so the nav controller and intent action dispatcher are resolved on first use and then stay
    // fixed for this view model.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
    return instance;
  }

  /**
   * create only stores the nine providers; nothing is resolved until get is called.
   */
  public static PeltaVioViewModel_Factory create(
      Provider<MatchesFlow> matchesFlowProvider,
      Provider<RemoteConfigurationProvider> remoteConfigurationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RadioAnalyticTracker> radioAnalyticTrackerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    return new PeltaVioViewModel_Factory(matchesFlowProvider, remoteConfigurationProvider, savedStateHandleProvider, radioAnalyticTrackerProvider, eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider);
  }

  /**
   * Only calls the constructor. Callers that use this directly must inject the base members
   * themselves, for example with PeltaVioViewModel_MembersInjector.
   */
  public static PeltaVioViewModel newInstance(MatchesFlow matchesFlow,
      RemoteConfigurationProvider remoteConfigurationProvider, SavedStateHandle savedStateHandle,
      RadioAnalyticTracker radioAnalyticTracker) {
    // This call, get and create pass the arguments in the same order, so a change to the
    // PeltaVioViewModel constructor must be reflected in all three.
    return new PeltaVioViewModel(matchesFlow, remoteConfigurationProvider, savedStateHandle, radioAnalyticTracker);
  }
}
