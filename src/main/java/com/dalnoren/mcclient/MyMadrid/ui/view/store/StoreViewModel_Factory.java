/*
 * Assembles a StoreViewModel for injection in two phases. The constructor receives only the helper
 * and the analytic tracker. The shared base view-model fields (event bus, main and IO dispatchers,
 * navigation controller, intent action dispatcher) are then set through
 * BaseViewModel_MembersInjector. Each get call yields a new instance, and the navigation and
 * intent dispatchers are wrapped so they are resolved only on first use.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.store;

import com.dalnoren.mcclient.MyMadrid.ui.analytic.BasicAnalyticTracker;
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
public final class StoreViewModel_Factory implements Factory<StoreViewModel> {
  /**
   * Supplies the StoreHelper constructor argument; like every provider field here it is read on
   * each get call and never cached by the factory.
   */
  public final Provider<StoreHelper> helperProvider;

  public final Provider<BasicAnalyticTracker> analyticTrackerProvider;

  public final Provider<EventBus> eventBusProvider;

  /**
   * Main and IO dispatchers share the CoroutineDispatcher type, so only their position in the
   * constructor and in get keeps them apart; swapping the arguments would compile and silently
   * exchange the threads.
   */
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  public StoreViewModel_Factory(Provider<StoreHelper> helperProvider,
      Provider<BasicAnalyticTracker> analyticTrackerProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    this.helperProvider = helperProvider;
    this.analyticTrackerProvider = analyticTrackerProvider;
    this.eventBusProvider = eventBusProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.navControllerProvider = navControllerProvider;
    this.intentActionDispatcherProvider = intentActionDispatcherProvider;
  }

  @Override
  public StoreViewModel get() {
    // Construction must come before the member injections below, because they write into the
    // instance created on this line.
    StoreViewModel instance = newInstance(helperProvider.get(), analyticTrackerProvider.get());
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // DoubleCheck.lazy defers navControllerProvider.get() until the view model first asks for the
    // controller, and later calls return that same object.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
    return instance;
  }

  public static StoreViewModel_Factory create(Provider<StoreHelper> helperProvider,
      Provider<BasicAnalyticTracker> analyticTrackerProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    return new StoreViewModel_Factory(helperProvider, analyticTrackerProvider, eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider);
  }

  /**
   * Builds the view model with constructor arguments only; a caller using this directly must set
   * the base fields itself, for example through StoreViewModel_MembersInjector.
   */
  public static StoreViewModel newInstance(StoreHelper helper,
      BasicAnalyticTracker analyticTracker) {
    return new StoreViewModel(helper, analyticTracker);
  }
}
