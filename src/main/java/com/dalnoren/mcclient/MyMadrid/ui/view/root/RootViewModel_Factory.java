/*
 * Builds RootViewModel instances from seventeen stored providers, resolving nothing until get()
 * runs. get() feeds the first twelve providers to the constructor and the last five to base-class
 * members through BaseViewModel_MembersInjector. The dependencies reach the view model in three
 * different forms. Most constructor arguments are resolved at once. The deep-link dispatcher
 * arrives as the Provider itself, so the view model can request it whenever needed. Remote
 * configuration, navigation and the intent dispatcher arrive as Lazy wrappers that resolve at most
 * once, on first use.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.root;

import androidx.lifecycle.SavedStateHandle;

import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider;
import com.dalnoren.mcclient.MyMadrid.ui.action.deeplink.DeepLinkDispatcher;
import com.dalnoren.mcclient.MyMadrid.ui.handler.ExperienceViewHandler;
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler;
import com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustManager;
import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaServiceHandler;
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.analytic.OnboardingAnalyticTracker;
import com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic.RadioAnalyticTracker;
import com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic.RootAnalyticTracker;
import com.lorneza.sdk.auth.RMAuthSDK;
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
@QualifierMetadata("com.lorneza.sdk.auth.di.qualifiers.AuthSdk")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RootViewModel_Factory implements Factory<RootViewModel> {
  // Of these seventeen providers, the first twelve feed the constructor in declaration order and
  // the last five feed the base-class members. Keep that split in mind when adding a field, since
  // get(), create() and newInstance() all rely on the same order.
  public final Provider<RMAuthSDK> authSdkProvider;

  public final Provider<OneTrustManager> oneTrustManagerProvider;

  public final Provider<RootAnalyticTracker> rootAnalyticTrackerProvider;

  public final Provider<OnboardingAnalyticTracker> onboardingAnalyticTrackerProvider;

  public final Provider<RadioAnalyticTracker> radioAnalyticTrackerProvider;

  public final Provider<OblazoHandler> oblazoHandlerProvider;

  public final Provider<ExperienceViewHandler> experienceViewHandlerProvider;

  public final Provider<MediaServiceHandler> mediaServiceHandlerProvider;

  public final Provider<Preferences> preferencesProvider;

  // Handed to the view model unresolved. Every get() the view model makes on it asks the binding
  // again, unlike the Lazy wrappers, which cache their first result.
  public final Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;

  // Despite its name, this holds a Provider like the other fields. get() wraps it in a Lazy before
  // passing it on.
  public final Provider<RemoteConfigurationProvider> remoteConfigurationProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  public RootViewModel_Factory(Provider<RMAuthSDK> authSdkProvider,
      Provider<OneTrustManager> oneTrustManagerProvider,
      Provider<RootAnalyticTracker> rootAnalyticTrackerProvider,
      Provider<OnboardingAnalyticTracker> onboardingAnalyticTrackerProvider,
      Provider<RadioAnalyticTracker> radioAnalyticTrackerProvider,
      Provider<OblazoHandler> oblazoHandlerProvider,
      Provider<ExperienceViewHandler> experienceViewHandlerProvider,
      Provider<MediaServiceHandler> mediaServiceHandlerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<DeepLinkDispatcher> deepLinkDispatcherProvider,
      Provider<RemoteConfigurationProvider> remoteConfigurationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    this.authSdkProvider = authSdkProvider;
    this.oneTrustManagerProvider = oneTrustManagerProvider;
    this.rootAnalyticTrackerProvider = rootAnalyticTrackerProvider;
    this.onboardingAnalyticTrackerProvider = onboardingAnalyticTrackerProvider;
    this.radioAnalyticTrackerProvider = radioAnalyticTrackerProvider;
    this.oblazoHandlerProvider = oblazoHandlerProvider;
    this.experienceViewHandlerProvider = experienceViewHandlerProvider;
    this.mediaServiceHandlerProvider = mediaServiceHandlerProvider;
    this.preferencesProvider = preferencesProvider;
    this.deepLinkDispatcherProvider = deepLinkDispatcherProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventBusProvider = eventBusProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.navControllerProvider = navControllerProvider;
    this.intentActionDispatcherProvider = intentActionDispatcherProvider;
  }

  @Override
  public RootViewModel get() {
    // Nine arguments are resolved here through get(), along with the saved state handle. The
    // deep-link provider is passed as is. Remote configuration is passed as a DoubleCheck.lazy
    // wrapper, so it is fetched at most once, and only if the view model reads it.
    RootViewModel instance = newInstance(authSdkProvider.get(), oneTrustManagerProvider.get(), rootAnalyticTrackerProvider.get(), onboardingAnalyticTrackerProvider.get(), radioAnalyticTrackerProvider.get(), oblazoHandlerProvider.get(), experienceViewHandlerProvider.get(), mediaServiceHandlerProvider.get(), preferencesProvider.get(), deepLinkDispatcherProvider, DoubleCheck.lazy(remoteConfigurationProvider), savedStateHandleProvider.get());
    // Base members are set only after the constructor returns, so RootViewModel's constructor runs
    // before this factory injects the event bus, the dispatchers, navigation and the intent
    // dispatcher.
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // Navigation and the intent dispatcher are wrapped so that each is resolved at most once, on
    // first use, with the cached value returned after that.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
    return instance;
  }

  // Static entry point that wires the factory from all seventeen providers. It resolves none of
  // them.
  public static RootViewModel_Factory create(Provider<RMAuthSDK> authSdkProvider,
      Provider<OneTrustManager> oneTrustManagerProvider,
      Provider<RootAnalyticTracker> rootAnalyticTrackerProvider,
      Provider<OnboardingAnalyticTracker> onboardingAnalyticTrackerProvider,
      Provider<RadioAnalyticTracker> radioAnalyticTrackerProvider,
      Provider<OblazoHandler> oblazoHandlerProvider,
      Provider<ExperienceViewHandler> experienceViewHandlerProvider,
      Provider<MediaServiceHandler> mediaServiceHandlerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<DeepLinkDispatcher> deepLinkDispatcherProvider,
      Provider<RemoteConfigurationProvider> remoteConfigurationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    return new RootViewModel_Factory(authSdkProvider, oneTrustManagerProvider, rootAnalyticTrackerProvider, onboardingAnalyticTrackerProvider, radioAnalyticTrackerProvider, oblazoHandlerProvider, experienceViewHandlerProvider, mediaServiceHandlerProvider, preferencesProvider, deepLinkDispatcherProvider, remoteConfigurationProvider, savedStateHandleProvider, eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider);
  }

  // The parameter types fix the contract. Deep-link dispatch must come as a Provider and remote
  // configuration as a Lazy. A caller that wants at-most-once resolution should pass
  // DoubleCheck.lazy(...), as get() does, and must inject the base members afterwards.
  public static RootViewModel newInstance(RMAuthSDK authSdk, OneTrustManager oneTrustManager,
      RootAnalyticTracker rootAnalyticTracker,
      OnboardingAnalyticTracker onboardingAnalyticTracker,
      RadioAnalyticTracker radioAnalyticTracker, OblazoHandler oblazoHandler,
      ExperienceViewHandler experienceViewHandler, MediaServiceHandler mediaServiceHandler,
      Preferences preferences, Provider<DeepLinkDispatcher> deepLinkDispatcherProvider,
      Lazy<RemoteConfigurationProvider> remoteConfigurationProvider,
      SavedStateHandle savedStateHandle) {
    return new RootViewModel(authSdk, oneTrustManager, rootAnalyticTracker, onboardingAnalyticTracker, radioAnalyticTracker, oblazoHandler, experienceViewHandler, mediaServiceHandler, preferences, deepLinkDispatcherProvider, remoteConfigurationProvider, savedStateHandle);
  }
}
