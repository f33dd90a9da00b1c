/*
 * Applies the five base view-model members to a CalendarViewModel that already exists, repeating
 * the steps CalendarViewModel_Factory.get() runs after construction. It holds one provider per
 * member. Each injectMembers call fetches the event bus and both dispatchers immediately, and
 * wraps the navigation controller and intent action dispatcher in DoubleCheck.lazy. The
 * constructor's own dependencies are not touched, so the instance must be fully constructed before
 * it arrives here.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar;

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
public final class CalendarViewModel_MembersInjector implements MembersInjector<CalendarViewModel> {
  public final Provider<EventBus> eventBusProvider;

  /**
   * The main and io dispatchers have the same type and differ only by position in the constructor
   * and create(). Mixing them up would still compile.
   */
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Kept as a provider and not resolved at construction, so injectMembers can wrap it lazily on
   * each call.
   */
  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  public CalendarViewModel_MembersInjector(Provider<EventBus> eventBusProvider,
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

  public static MembersInjector<CalendarViewModel> create(Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    return new CalendarViewModel_MembersInjector(eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider);
  }

  @Override
  public void injectMembers(CalendarViewModel instance) {
    // These steps match CalendarViewModel_Factory.get() one for one. A member added or reordered
    // there must be changed here too, or the two injection paths will produce differently
    // configured view models.
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // Each lazy wrapper defers the provider call until the view model first uses the value, then
    // keeps returning that same object.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
  }
}
