/*
 * Injects the base view model members into a NewsViewModel that already exists. These are the
 * event bus, the main and IO dispatchers, the navigation controller and the intent action
 * dispatcher. It makes the same five calls that NewsViewModel_Factory.get() makes after
 * construction, and the constructor dependencies are left alone. Each call resolves the providers
 * again, and navigation and intent dispatch are handed over as lazy wrappers.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.news;

import com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcher;
import com.lorneza.sdk.core.ui.base.BaseViewModel_MembersInjector;
import com.lorneza.sdk.core.ui.events.EventBus;
import com.lorneza.sdk.core.ui.navigation.NavController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata
@DaggerGenerated
public final class NewsViewModel_MembersInjector implements MembersInjector<NewsViewModel> {
  public final Provider<EventBus> eventBusProvider;

  /**
   * Same type as ioDispatcherProvider; the two are told apart only by constructor position.
   */
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  public NewsViewModel_MembersInjector(Provider<EventBus> eventBusProvider,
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

  /**
   * Keeps the constructor's argument order, which must match the caller's for the two same-typed
   * dispatcher providers.
   */
  public static MembersInjector<NewsViewModel> create(Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    return new NewsViewModel_MembersInjector(eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider);
  }

  @Override
  public void injectMembers(NewsViewModel instance) {
    // Each eager provider is called once per injection, so a provider that is not scoped yields
    // fresh objects for every view model.
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // Each injection wraps its own Lazy, so the NavController is cached per view model and not
    // resolved until first used.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
  }
}
