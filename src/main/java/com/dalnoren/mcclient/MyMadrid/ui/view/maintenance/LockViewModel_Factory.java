/*
 * Builds LockViewModel instances in two stages: constructor arguments first, then the base
 * view-model fields. get() takes a SavedStateHandle, wraps the remote configuration provider in a
 * lazy handle, and passes both to newInstance. It then fills the event bus, the two coroutine
 * dispatchers, the navigation controller and the intent action dispatcher through
 * BaseViewModel_MembersInjector before returning. The seven providers are fixed at construction
 * and read again on each get(), so every call yields a new view model.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.maintenance;

import androidx.lifecycle.SavedStateHandle;

import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider;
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
public final class LockViewModel_Factory implements Factory<LockViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<RemoteConfigurationProvider> remoteConfigurationProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  public LockViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfigurationProvider> remoteConfigurationProvider,
      Provider<EventBus> eventBusProvider, Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.eventBusProvider = eventBusProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.navControllerProvider = navControllerProvider;
    this.intentActionDispatcherProvider = intentActionDispatcherProvider;
  }

  @Override
  public LockViewModel get() {
    // DoubleCheck.lazy defers remoteConfigurationProvider.get() until the view model first calls
    // Lazy.get(), and then caches that one value for this instance.
    LockViewModel instance = newInstance(savedStateHandleProvider.get(), DoubleCheck.lazy(remoteConfigurationProvider));
    // Field injection has to come after construction because these fields belong to the
    // already-built instance, so the base fields stay unset until these calls finish.
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // The navigation controller and the intent dispatcher are passed as lazy handles, while the
    // event bus and both dispatchers are resolved at once.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
    return instance;
  }

  public static LockViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfigurationProvider> remoteConfigurationProvider,
      Provider<EventBus> eventBusProvider, Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    return new LockViewModel_Factory(savedStateHandleProvider, remoteConfigurationProvider, eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider);
  }

  /**
   * Takes arguments that are already resolved, so it does no provider lookups, and it sets none of
   * the base fields.
   */
  public static LockViewModel newInstance(SavedStateHandle savedStateHandle,
      Lazy<RemoteConfigurationProvider> remoteConfigurationProvider) {
    return new LockViewModel(savedStateHandle, remoteConfigurationProvider);
  }
}
