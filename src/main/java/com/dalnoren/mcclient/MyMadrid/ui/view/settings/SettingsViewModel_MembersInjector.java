/*
 * Injects the ten fields SettingsViewModel inherits from BaseViewModel and BaseSettingsViewModel
 * into an instance that is already constructed. It holds one provider per field and runs the same
 * injection sequence as SettingsViewModel_Factory.get(), without the constructor step. Because of
 * this, the two classes list the same fields in the same order.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings;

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
public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
  /**
   * The fields fall into two groups. The event bus, the dispatchers and the analytics tracker are
   * read with get() during injection, while the others are wrapped in lazies.
   */
  public final Provider<EventBus> eventBusProvider;

  /**
   * Has the same type as the IO dispatcher provider, so only the parameter position tells the two
   * apart.
   */
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  public final Provider<RMAuthSDK> rmAuthSdkProvider;

  public final Provider<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCaseProvider;

  public final Provider<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCaseProvider;

  public final Provider<AccountUtils> accountUtilsProvider;

  public final Provider<SettingsAnalyticTracker> settingsAnalyticTrackerProvider;

  /**
   * Keeps the given providers without checking them. Nothing is resolved until injectMembers runs.
   */
  public SettingsViewModel_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider,
      Provider<RMAuthSDK> rmAuthSdkProvider,
      Provider<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCaseProvider,
      Provider<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCaseProvider,
      Provider<AccountUtils> accountUtilsProvider,
      Provider<SettingsAnalyticTracker> settingsAnalyticTrackerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.navControllerProvider = navControllerProvider;
    this.intentActionDispatcherProvider = intentActionDispatcherProvider;
    this.rmAuthSdkProvider = rmAuthSdkProvider;
    this.getCurrentUserAccountUseCaseProvider = getCurrentUserAccountUseCaseProvider;
    this.updateCurrentUserAccountUseCaseProvider = updateCurrentUserAccountUseCaseProvider;
    this.accountUtilsProvider = accountUtilsProvider;
    this.settingsAnalyticTrackerProvider = settingsAnalyticTrackerProvider;
  }

  /**
   * Returns the injector typed as its MembersInjector interface, and the arguments pass through in
   * the same order.
   */
  public static MembersInjector<SettingsViewModel> create(Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider,
      Provider<RMAuthSDK> rmAuthSdkProvider,
      Provider<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCaseProvider,
      Provider<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCaseProvider,
      Provider<AccountUtils> accountUtilsProvider,
      Provider<SettingsAnalyticTracker> settingsAnalyticTrackerProvider) {
    return new SettingsViewModel_MembersInjector(eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider, rmAuthSdkProvider, getCurrentUserAccountUseCaseProvider, updateCurrentUserAccountUseCaseProvider, accountUtilsProvider, settingsAnalyticTrackerProvider);
  }

  /**
   * Order matters when a provider fails. Eager lookups run from top to bottom, so an exception
   * from one leaves every later field unset on the instance.
   */
  @Override
  public void injectMembers(SettingsViewModel instance) {
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // A new DoubleCheck.lazy is made on every call, so two view models injected by the same
    // injector each resolve these dependencies separately, unless the provider behind them is
    // scoped.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
    // The settings-specific fields start here. The four that follow are lazy, so the account
    // lookups and the auth SDK are untouched until the view model reads them.
    BaseSettingsViewModel_MembersInjector.injectAuthSDK(instance, DoubleCheck.lazy(rmAuthSdkProvider));
    BaseSettingsViewModel_MembersInjector.injectGetCurrentUserAccountUseCase(instance, DoubleCheck.lazy(getCurrentUserAccountUseCaseProvider));
    BaseSettingsViewModel_MembersInjector.injectUpdateCurrentUserAccountUseCase(instance, DoubleCheck.lazy(updateCurrentUserAccountUseCaseProvider));
    BaseSettingsViewModel_MembersInjector.injectAccountUtils(instance, DoubleCheck.lazy(accountUtilsProvider));
    // Last step, and the only settings field set eagerly, so the tracker is built during
    // injection.
    BaseSettingsViewModel_MembersInjector.injectAnalytics(instance, settingsAnalyticTrackerProvider.get());
  }
}
