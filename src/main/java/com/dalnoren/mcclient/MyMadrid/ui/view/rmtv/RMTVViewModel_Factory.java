/*
 * Builds RMTVViewModel instances for the dependency graph by holding one Provider per dependency
 * and resolving them only when get() runs. get() first calls the four-argument constructor with
 * values taken from the first four providers. It then sets five base-class members through
 * BaseViewModel_MembersInjector. The event bus and both dispatchers are resolved at once.
 * Navigation and the intent-action dispatcher are handed over as Lazy wrappers, so their providers
 * are not called until the view model first asks for them. create() and the constructor only store
 * providers.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv;

import androidx.lifecycle.SavedStateHandle;

import com.dalnoren.mcclient.MyMadrid.domain.usecase.banner.GetBannerUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.rmtv.GetRMTVScheduleUseCase;
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.analytic.RmtvAnalyticTracker;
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RMTVViewModel_Factory implements Factory<RMTVViewModel> {
  // Providers are stored, not resolved, so every get() call asks them again. Whether that yields a
  // fresh object or a shared one depends on how each binding is scoped in the component that
  // supplies the provider.
  public final Provider<GetRMTVScheduleUseCase> scheduleUseCaseProvider;

  public final Provider<GetBannerUseCase> bannerUseCaseProvider;

  public final Provider<RmtvAnalyticTracker> analyticTrackerProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  public RMTVViewModel_Factory(Provider<GetRMTVScheduleUseCase> scheduleUseCaseProvider,
      Provider<GetBannerUseCase> bannerUseCaseProvider,
      Provider<RmtvAnalyticTracker> analyticTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    this.scheduleUseCaseProvider = scheduleUseCaseProvider;
    this.bannerUseCaseProvider = bannerUseCaseProvider;
    this.analyticTrackerProvider = analyticTrackerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventBusProvider = eventBusProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.navControllerProvider = navControllerProvider;
    this.intentActionDispatcherProvider = intentActionDispatcherProvider;
  }

  @Override
  public RMTVViewModel get() {
    // Constructor arguments come first and member injection follows, so while the RMTVViewModel
    // constructor runs the five base-class members set below have not yet been injected by this
    // factory.
    RMTVViewModel instance = newInstance(scheduleUseCaseProvider.get(), bannerUseCaseProvider.get(), analyticTrackerProvider.get(), savedStateHandleProvider.get());
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it at most once, on the first
    // get(), and returns that same value on every later call. The navigation controller is
    // therefore resolved only if the view model actually uses it.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
    return instance;
  }

  // Static entry point that wires the factory from its nine providers. It resolves nothing and
  // behaves the same as calling the constructor directly.
  public static RMTVViewModel_Factory create(
      Provider<GetRMTVScheduleUseCase> scheduleUseCaseProvider,
      Provider<GetBannerUseCase> bannerUseCaseProvider,
      Provider<RmtvAnalyticTracker> analyticTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    return new RMTVViewModel_Factory(scheduleUseCaseProvider, bannerUseCaseProvider, analyticTrackerProvider, savedStateHandleProvider, eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider);
  }

  // Plain construction with no member injection. A caller that uses this directly gets a view
  // model whose base members are unset until it injects them itself, as get() does.
  public static RMTVViewModel newInstance(GetRMTVScheduleUseCase scheduleUseCase,
      GetBannerUseCase bannerUseCase, RmtvAnalyticTracker analyticTracker,
      SavedStateHandle savedStateHandle) {
    return new RMTVViewModel(scheduleUseCase, bannerUseCase, analyticTracker, savedStateHandle);
  }
}
