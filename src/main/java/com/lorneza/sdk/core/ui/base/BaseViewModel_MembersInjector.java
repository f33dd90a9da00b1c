/*
 * Dagger members injector that fills five fields of an already built BaseViewModel from providers.
 * injectMembers resolves the event bus and both coroutine dispatchers at once, while the
 * navigation controller and intent action dispatcher are wrapped in DoubleCheck lazies and
 * resolved only when the view model first calls get on them. Each static inject method assigns a
 * single field, so any one of them can also be called alone on an instance.
 */
package com.lorneza.sdk.core.ui.base;

import com.lorneza.sdk.core.di.qualifiers.IODispatcher;
import com.lorneza.sdk.core.di.qualifiers.MainDispatcher;
import com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcher;
import com.lorneza.sdk.core.ui.events.EventBus;
import com.lorneza.sdk.core.ui.navigation.NavController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The two qualifier names separate the main and IO dispatcher providers, which share the
 * CoroutineDispatcher type; swapping them in the constructor would still compile but hand each
 * field the other dispatcher.
 */
@QualifierMetadata({
    "com.lorneza.sdk.core.di.qualifiers.MainDispatcher",
    "com.lorneza.sdk.core.di.qualifiers.IODispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  public final Provider<EventBus> eventBusProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  public BaseViewModel_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    this.eventBusProvider = eventBusProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.navControllerProvider = navControllerProvider;
    this.intentActionDispatcherProvider = intentActionDispatcherProvider;
  }

  // Returns the MembersInjector interface type; every call builds a new injector and resolves none
  // of the providers.
  public static MembersInjector<BaseViewModel> create(
      Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    return new BaseViewModel_MembersInjector(eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // These three values are resolved during injection in this order, so a failure while building
    // the event bus or a dispatcher surfaces here rather than on first use.
    injectEventBus(instance, eventBusProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    // DoubleCheck.lazy defers the provider call until the first get and then returns that same
    // object on later gets of this Lazy, so each injected view model resolves at most one
    // NavController; every injectMembers call makes a new Lazy.
    injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
  }

  @InjectedFieldSignature("com.lorneza.sdk.core.ui.base.BaseViewModel.eventBus")
  public static void injectEventBus(BaseViewModel instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  // The MainDispatcher and IODispatcher annotations on these two methods state which qualified
  // binding each dispatcher parameter expects.
  @MainDispatcher
  @InjectedFieldSignature("com.lorneza.sdk.core.ui.base.BaseViewModel.mainDispatcher")
  public static void injectMainDispatcher(BaseViewModel instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  @IODispatcher
  @InjectedFieldSignature("com.lorneza.sdk.core.ui.base.BaseViewModel.ioDispatcher")
  public static void injectIoDispatcher(BaseViewModel instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  @InjectedFieldSignature("com.lorneza.sdk.core.ui.base.BaseViewModel.navController")
  public static void injectNavController(BaseViewModel instance,
      Lazy<NavController> navController) {
    instance.navController = navController;
  }

  @InjectedFieldSignature("com.lorneza.sdk.core.ui.base.BaseViewModel.intentActionDispatcher")
  public static void injectIntentActionDispatcher(BaseViewModel instance,
      Lazy<IntentActionDispatcher> intentActionDispatcher) {
    instance.intentActionDispatcher = intentActionDispatcher;
  }
}
