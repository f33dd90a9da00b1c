/*
 * Builds a SplashViewModel each time get() is called. It first pulls nine dependencies from their
 * providers and passes them to the constructor through newInstance. It then sets five base-class
 * members through BaseViewModel_MembersInjector, which must follow construction because those
 * calls need the finished instance. The remote configuration, site list configuration, navigation
 * controller and intent action dispatcher dependencies are handed over as Lazy wrappers, so their
 * providers run only when the view model first asks for them.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.splash;

import androidx.lifecycle.SavedStateHandle;

import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider;
import com.dalnoren.mcclient.MyMadrid.shared.provider.SiteListConfigurationProvider;
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler;
import com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustManager;
import com.dalnoren.mcclient.MyMadrid.ui.util.AccountUtils;
import com.dalnoren.mcclient.MyMadrid.ui.util.MatchesFlow;
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.analytic.SplashAnalyticTracker;
import com.lorneza.sdk.core.shared.device.Preferences;
import com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcher;
import com.lorneza.sdk.core.ui.base.BaseViewModel_MembersInjector;
import com.lorneza.sdk.core.ui.events.EventBus;
import com.lorneza.sdk.core.ui.navigation.NavController;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  // Every provider field is assigned once in the constructor and read only in get(); the first
  // nine feed the constructor, the last five feed member injection.
  public final Provider<AccountUtils> accountUtilsProvider;

  public final Provider<OblazoHandler> oblazoHandlerProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<SplashAnalyticTracker> splashAnalyticTrackerProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<OneTrustManager> oneTrustManagerProvider;

  // Passed to the view model as DoubleCheck.lazy, so this provider is not called while the view
  // model is built, only on the first Lazy.get().
  public final Provider<RemoteConfigurationProvider> remoteConfigurationProvider;

  public final Provider<SiteListConfigurationProvider> siteListConfigurationProvider;

  public final Provider<MatchesFlow> matchesFlowProvider;

  public final Provider<EventBus> eventBusProvider;

  // The main and IO dispatcher providers share the type CoroutineDispatcher and are told apart
  // only by position, so swapping their arguments in the constructor or create() would compile and
  // silently swap the dispatchers.
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // This provider and the intent action dispatcher provider are wrapped lazily in get(), so
  // neither is resolved unless the view model uses it.
  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  // Stores the providers without checks; a null provider only fails later, when get() calls it.
  public SplashViewModel_Factory(Provider<AccountUtils> accountUtilsProvider,
      Provider<OblazoHandler> oblazoHandlerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SplashAnalyticTracker> splashAnalyticTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OneTrustManager> oneTrustManagerProvider,
      Provider<RemoteConfigurationProvider> remoteConfigurationProvider,
      Provider<SiteListConfigurationProvider> siteListConfigurationProvider,
      Provider<MatchesFlow> matchesFlowProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    this.accountUtilsProvider = accountUtilsProvider;
    this.oblazoHandlerProvider = oblazoHandlerProvider;
    this.preferencesProvider = preferencesProvider;
    this.splashAnalyticTrackerProvider = splashAnalyticTrackerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.oneTrustManagerProvider = oneTrustManagerProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.siteListConfigurationProvider = siteListConfigurationProvider;
    this.matchesFlowProvider = matchesFlowProvider;
    this.eventBusProvider = eventBusProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.navControllerProvider = navControllerProvider;
    this.intentActionDispatcherProvider = intentActionDispatcherProvider;
  }

  @Override
  public SplashViewModel get() {
    // Providers are called in argument order, and each call to get() makes new DoubleCheck.lazy
    // wrappers, so a cached lazy value belongs to one view model instance and is not shared
    // between instances.
    SplashViewModel instance = newInstance(accountUtilsProvider.get(), oblazoHandlerProvider.get(), preferencesProvider.get(), splashAnalyticTrackerProvider.get(), savedStateHandleProvider.get(), oneTrustManagerProvider.get(), DoubleCheck.lazy(remoteConfigurationProvider), DoubleCheck.lazy(siteListConfigurationProvider), matchesFlowProvider.get());
    // Member injection runs after the constructor returns, so code in SplashViewModel's
    // constructor or initialisers cannot yet see the event bus, dispatchers, navigation controller
    // or intent action dispatcher.
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // DoubleCheck.lazy calls navControllerProvider at most once per wrapper and reuses the result
    // on later Lazy.get() calls.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
    return instance;
  }

  // Static entry point that takes the same fourteen providers, in the same order as the
  // constructor, and returns a new factory.
  public static SplashViewModel_Factory create(Provider<AccountUtils> accountUtilsProvider,
      Provider<OblazoHandler> oblazoHandlerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SplashAnalyticTracker> splashAnalyticTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OneTrustManager> oneTrustManagerProvider,
      Provider<RemoteConfigurationProvider> remoteConfigurationProvider,
      Provider<SiteListConfigurationProvider> siteListConfigurationProvider,
      Provider<MatchesFlow> matchesFlowProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    return new SplashViewModel_Factory(accountUtilsProvider, oblazoHandlerProvider, preferencesProvider, splashAnalyticTrackerProvider, savedStateHandleProvider, oneTrustManagerProvider, remoteConfigurationProvider, siteListConfigurationProvider, matchesFlowProvider, eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider);
  }

  // Calls only the constructor; a view model built here directly has none of the five base-class
  // members set unless a caller injects them.
  public static SplashViewModel newInstance(AccountUtils accountUtils,
      OblazoHandler oblazoHandler, Preferences preferences,
      SplashAnalyticTracker splashAnalyticTracker, SavedStateHandle savedStateHandle,
      OneTrustManager oneTrustManager, Lazy<RemoteConfigurationProvider> remoteConfigurationProvider,
      Lazy<SiteListConfigurationProvider> siteListConfigurationProvider,
      MatchesFlow matchesFlow) {
    return new SplashViewModel(accountUtils, oblazoHandler, preferences, splashAnalyticTracker, savedStateHandle, oneTrustManager, remoteConfigurationProvider, siteListConfigurationProvider, matchesFlow);
  }
}
