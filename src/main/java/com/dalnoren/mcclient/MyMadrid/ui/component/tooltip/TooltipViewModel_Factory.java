/*
 * Builds TooltipViewModel instances for Dagger in two steps: newInstance runs the constructor with
 * the get and set preference use cases and the SavedStateHandle, then get() sets the five base
 * view-model members through BaseViewModel_MembersInjector. The same five inject calls, in the
 * same order, appear in TooltipViewModel_MembersInjector.injectMembers. Every get() asks each
 * eagerly read provider again and makes a new object, and nothing is cached in this class.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.tooltip;

import androidx.lifecycle.SavedStateHandle;

import com.dalnoren.mcclient.MyMadrid.domain.usecase.preferences.GetUserSharedPreferencesUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.preferences.SetUserSharedPreferencesUseCase;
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
public final class TooltipViewModel_Factory implements Factory<TooltipViewModel> {
  public final Provider<GetUserSharedPreferencesUseCase> getUserPreferencesUseCaseProvider;

  public final Provider<SetUserSharedPreferencesUseCase> setUserPreferencesUseCaseProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<EventBus> eventBusProvider;

  /**
   * Main and IO dispatchers share the type CoroutineDispatcher, so only argument position tells
   * them apart, and swapping the two in the constructor or in create still compiles.
   */
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  public TooltipViewModel_Factory(
      Provider<GetUserSharedPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<SetUserSharedPreferencesUseCase> setUserPreferencesUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    this.getUserPreferencesUseCaseProvider = getUserPreferencesUseCaseProvider;
    this.setUserPreferencesUseCaseProvider = setUserPreferencesUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventBusProvider = eventBusProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.navControllerProvider = navControllerProvider;
    this.intentActionDispatcherProvider = intentActionDispatcherProvider;
  }

  @Override
  public TooltipViewModel get() {
    // The constructor runs before any base member is set, so code in the TooltipViewModel
    // constructor cannot rely on this factory having supplied the event bus, dispatchers, nav
    // controller or intent action dispatcher yet.
    TooltipViewModel instance = newInstance(getUserPreferencesUseCaseProvider.get(), setUserPreferencesUseCaseProvider.get(), savedStateHandleProvider.get());
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // The nav controller and intent action dispatcher go in as DoubleCheck.lazy wrappers: their
    // providers are not called here but on the first get() of each Lazy, and that Lazy then keeps
    // the result.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
    return instance;
  }

  /**
   * Only stores the eight providers; no provider is called until get().
   */
  public static TooltipViewModel_Factory create(
      Provider<GetUserSharedPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<SetUserSharedPreferencesUseCase> setUserPreferencesUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    return new TooltipViewModel_Factory(getUserPreferencesUseCaseProvider, setUserPreferencesUseCaseProvider, savedStateHandleProvider, eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider);
  }

  /**
   * Constructs the view model without setting the base members, so a caller using this directly
   * must inject them itself, for example with TooltipViewModel_MembersInjector.
   */
  public static TooltipViewModel newInstance(
      GetUserSharedPreferencesUseCase getUserPreferencesUseCase,
      SetUserSharedPreferencesUseCase setUserPreferencesUseCase,
      SavedStateHandle savedStateHandle) {
    return new TooltipViewModel(getUserPreferencesUseCase, setUserPreferencesUseCase, savedStateHandle);
  }
}
