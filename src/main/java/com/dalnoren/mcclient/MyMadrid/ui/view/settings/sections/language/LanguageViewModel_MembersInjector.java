/*
 * Sets the inherited dependencies on a LanguageViewModel that already exists, without touching its
 * constructor values. The constructor or create holds ten providers, and injectMembers reads them
 * to fill first the general base members and then the settings-base members. The same ten setters
 * also run inside LanguageViewModel_Factory.get, so the two lists must stay alike for a view model
 * to be filled the same way on either path. Some providers are read at once, and others are
 * deferred behind Lazy wrappers.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language;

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
public final class LanguageViewModel_MembersInjector implements MembersInjector<LanguageViewModel> {
  public final Provider<EventBus> eventBusProvider;

  /**
   * This shares the CoroutineDispatcher type with ioDispatcherProvider. Passing the two in the
   * wrong order to create would compile but would swap the main and IO dispatchers.
   */
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  public final Provider<RMAuthSDK> authSdkProvider;

  public final Provider<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCaseProvider;

  public final Provider<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCaseProvider;

  public final Provider<AccountUtils> accountUtilsProvider;

  public final Provider<SettingsAnalyticTracker> analyticsProvider;

  /**
   * Keeps the providers without calling them, so no dependency is resolved until injectMembers.
   */
  public LanguageViewModel_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider,
      Provider<RMAuthSDK> authSdkProvider,
      Provider<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCaseProvider,
      Provider<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCaseProvider,
      Provider<AccountUtils> accountUtilsProvider,
      Provider<SettingsAnalyticTracker> analyticsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.navControllerProvider = navControllerProvider;
    this.intentActionDispatcherProvider = intentActionDispatcherProvider;
    this.authSdkProvider = authSdkProvider;
    this.getCurrentUserAccountUseCaseProvider = getCurrentUserAccountUseCaseProvider;
    this.updateCurrentUserAccountUseCaseProvider = updateCurrentUserAccountUseCaseProvider;
    this.accountUtilsProvider = accountUtilsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Equivalent to the constructor, with the same parameter order. It returns a fresh injector on
   * every call.
   */
  public static MembersInjector<LanguageViewModel> create(Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider,
      Provider<RMAuthSDK> authSdkProvider,
      Provider<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCaseProvider,
      Provider<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCaseProvider,
      Provider<AccountUtils> accountUtilsProvider,
      Provider<SettingsAnalyticTracker> analyticsProvider) {
    return new LanguageViewModel_MembersInjector(eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider, authSdkProvider, getCurrentUserAccountUseCaseProvider, updateCurrentUserAccountUseCaseProvider, accountUtilsProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(LanguageViewModel instance) {
    // The event bus and both dispatchers are fetched eagerly. Errors from their providers surface
    // during injection, not on first use.
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // The navigation controller and the intent dispatcher are deferred. DoubleCheck.lazy calls
    // get() only on first access and caches the result, and a new wrapper is created for each
    // injected instance.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
    // Fills the settings-base members after the general base ones. The auth SDK, both account use
    // cases and the account utilities stay unresolved until the view model first reads them.
    BaseSettingsViewModel_MembersInjector.injectAuthSDK(instance, DoubleCheck.lazy(authSdkProvider));
    BaseSettingsViewModel_MembersInjector.injectGetCurrentUserAccountUseCase(instance, DoubleCheck.lazy(getCurrentUserAccountUseCaseProvider));
    BaseSettingsViewModel_MembersInjector.injectUpdateCurrentUserAccountUseCase(instance, DoubleCheck.lazy(updateCurrentUserAccountUseCaseProvider));
    BaseSettingsViewModel_MembersInjector.injectAccountUtils(instance, DoubleCheck.lazy(accountUtilsProvider));
    // Analytics is resolved at once, unlike the other settings-base members, so the tracker is
    // present as soon as injectMembers returns.
    BaseSettingsViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
