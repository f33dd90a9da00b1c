/*
 * Sets the five base view-model dependencies on an existing RankViewModel: event bus, main and IO
 * dispatchers, navigation controller and intent action dispatcher. Each injectMembers call reads
 * the eager providers again and wraps the navigation and intent providers in new lazy handles
 * before passing them to the base view model's injector. The same five calls also appear at the
 * end of RankViewModel_Factory.get(), which does not use this class. A change to the base fields
 * therefore has to be made in both places.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank;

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
public final class RankViewModel_MembersInjector implements MembersInjector<RankViewModel> {
  public final Provider<EventBus> eventBusProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  /**
   * The main and IO dispatchers have the same type, so their order here decides which one is
   * injected as which.
   */
  public RankViewModel_MembersInjector(Provider<EventBus> eventBusProvider,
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

  public static MembersInjector<RankViewModel> create(Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    return new RankViewModel_MembersInjector(eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider);
  }

  @Override
  public void injectMembers(RankViewModel instance) {
    // Order matters only in that the lazy handles come last; the event bus and both dispatchers
    // are resolved at once on each call.
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // Each injection creates a new Lazy, so one injection never shares a cached NavController with
    // another.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
  }
}
