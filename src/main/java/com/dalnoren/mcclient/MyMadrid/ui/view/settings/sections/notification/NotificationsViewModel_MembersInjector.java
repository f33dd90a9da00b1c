/*
 * Fills in the injected fields of an already constructed NotificationsViewModel: it stores one
 * Provider per field dependency and, in injectMembers, resolves them and hands each value to the
 * base view model and base settings view model member injectors. It covers the ten field
 * dependencies only; the OblazoHandler and SavedStateHandle go through the constructor and have no
 * provider here. Its steps repeat those of NotificationsViewModel_Factory.get() after the
 * constructor call.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification;

import com.dalnoren.mcclient.MyMadrid.domain.usecase.account.GetCurrentUserAccountUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.account.UpdateCurrentUserAccountUseCase;
import com.dalnoren.mcclient.MyMadrid.ui.util.AccountUtils;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.analytic.SettingsAnalyticTracker;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModel_MembersInjector;
import com.lorneza.sdk.auth.RMAuthSDK;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationsViewModel_MembersInjector implements MembersInjector<NotificationsViewModel> {
  // Field order, constructor parameters and create share one positional order, so an inserted
  // dependency must go into the same slot in all three.
  public final Provider<EventBus> eventBusProvider;

  // Both dispatcher providers have the type CoroutineDispatcher, so a swapped argument compiles
  // and silently exchanges the main and IO dispatchers.
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Kept as a provider rather than a value so that injectMembers can wrap it in a separate Lazy
  // for each injected view model.
  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  public final Provider<RMAuthSDK> authSdkProvider;

  public final Provider<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCaseProvider;

  public final Provider<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCaseProvider;

  public final Provider<AccountUtils> accountUtilsProvider;

  public final Provider<SettingsAnalyticTracker> analyticTrackerProvider;

  public NotificationsViewModel_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider,
      Provider<RMAuthSDK> authSdkProvider,
      Provider<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCaseProvider,
      Provider<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCaseProvider,
      Provider<AccountUtils> accountUtilsProvider,
      Provider<SettingsAnalyticTracker> analyticTrackerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.navControllerProvider = navControllerProvider;
    this.intentActionDispatcherProvider = intentActionDispatcherProvider;
    this.authSdkProvider = authSdkProvider;
    this.getCurrentUserAccountUseCaseProvider = getCurrentUserAccountUseCaseProvider;
    this.updateCurrentUserAccountUseCaseProvider = updateCurrentUserAccountUseCaseProvider;
    this.accountUtilsProvider = accountUtilsProvider;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  // Returns the injector through the MembersInjector interface; like the constructor, it stores
  // the providers and resolves none of them.
  public static MembersInjector<NotificationsViewModel> create(
      Provider<EventBus> eventBusProvider, Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider,
      Provider<RMAuthSDK> authSdkProvider,
      Provider<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCaseProvider,
      Provider<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCaseProvider,
      Provider<AccountUtils> accountUtilsProvider,
      Provider<SettingsAnalyticTracker> analyticTrackerProvider) {
    return new NotificationsViewModel_MembersInjector(eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider, authSdkProvider, getCurrentUserAccountUseCaseProvider, updateCurrentUserAccountUseCaseProvider, accountUtilsProvider, analyticTrackerProvider);
  }

  @Override
  public void injectMembers(NotificationsViewModel instance) {
    // The eager providers are asked again on every call, so injecting two view models queries them
    // twice; whether the same objects come back depends on how those providers are scoped.
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // A new DoubleCheck.lazy wrapper is made for each injected instance, so one view model
    // resolves its navigation controller at most once, on first use, and separate view models do
    // not share that cached value.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
    // The base settings fields follow: the auth SDK and the three account dependencies are lazy,
    // while the analytics tracker on the last line is resolved immediately.
    BaseSettingsViewModel_MembersInjector.injectAuthSDK(instance, DoubleCheck.lazy(authSdkProvider));
    BaseSettingsViewModel_MembersInjector.injectGetCurrentUserAccountUseCase(instance, DoubleCheck.lazy(getCurrentUserAccountUseCaseProvider));
    BaseSettingsViewModel_MembersInjector.injectUpdateCurrentUserAccountUseCase(instance, DoubleCheck.lazy(updateCurrentUserAccountUseCaseProvider));
    BaseSettingsViewModel_MembersInjector.injectAccountUtils(instance, DoubleCheck.lazy(accountUtilsProvider));
    // If the analytics provider throws, the fields set on the lines above stay assigned and the
    // instance is left partly injected.
    BaseSettingsViewModel_MembersInjector.injectAnalytics(instance, analyticTrackerProvider.get());
  }
}
