/*
 * Creates SettingsViewModel instances. get() builds the object from a Files.App and a
 * SavedStateHandle, then fills the fields it inherits from BaseViewModel and BaseSettingsViewModel
 * through their members injectors. Twelve providers are kept from construction: two feed the
 * constructor and ten feed field injection. Some dependencies are fetched at once and others are
 * handed over as DoubleCheck lazies that resolve on first use. The scope metadata is empty and
 * nothing is cached here, so every get() returns a new view model with new Lazy wrappers.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings;

import androidx.lifecycle.SavedStateHandle;

import com.dalnoren.mcclient.MyMadrid.domain.usecase.account.GetCurrentUserAccountUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.account.UpdateCurrentUserAccountUseCase;
import com.dalnoren.mcclient.MyMadrid.ui.util.AccountUtils;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.analytic.SettingsAnalyticTracker;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModel_MembersInjector;
import com.lorneza.sdk.auth.RMAuthSDK;
import com.lorneza.sdk.core.shared.device.Files;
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
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  public final Provider<Files.App> filesAppProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<EventBus> eventBusProvider;

  /**
   * The main and IO dispatchers have the same CoroutineDispatcher type, so only the order of the
   * providers passed in tells them apart. Swapping those two arguments still compiles but injects
   * the dispatchers the wrong way round.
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

  public SettingsViewModel_Factory(Provider<Files.App> filesAppProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider,
      Provider<RMAuthSDK> rmAuthSdkProvider,
      Provider<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCaseProvider,
      Provider<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCaseProvider,
      Provider<AccountUtils> accountUtilsProvider,
      Provider<SettingsAnalyticTracker> settingsAnalyticTrackerProvider) {
    this.filesAppProvider = filesAppProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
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

  @Override
  public SettingsViewModel get() {
    // Only the constructor arguments exist at construction time and every field below is set
    // afterwards, so SettingsViewModel's constructor and initializers run before the event bus,
    // dispatchers and other members are present.
    SettingsViewModel instance = newInstance(filesAppProvider.get(), savedStateHandleProvider.get());
    // Base ViewModel fields go first, then the settings base fields. The event bus and both
    // dispatchers are resolved now, so an exception from one of these providers ends get() before
    // any settings field is set.
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // Navigation and intent dispatch are deferred: DoubleCheck.lazy invokes the provider at most
    // once, on the first get() of the Lazy, and returns the same object after that.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
    // The auth SDK, both account use cases and AccountUtils are also passed lazily, so building
    // the view model does not resolve them.
    BaseSettingsViewModel_MembersInjector.injectAuthSDK(instance, DoubleCheck.lazy(rmAuthSdkProvider));
    BaseSettingsViewModel_MembersInjector.injectGetCurrentUserAccountUseCase(instance, DoubleCheck.lazy(getCurrentUserAccountUseCaseProvider));
    BaseSettingsViewModel_MembersInjector.injectUpdateCurrentUserAccountUseCase(instance, DoubleCheck.lazy(updateCurrentUserAccountUseCaseProvider));
    BaseSettingsViewModel_MembersInjector.injectAccountUtils(instance, DoubleCheck.lazy(accountUtilsProvider));
    // Unlike the other settings fields, the analytics tracker is fetched at once, so it is built
    // inside this get().
    BaseSettingsViewModel_MembersInjector.injectAnalytics(instance, settingsAnalyticTrackerProvider.get());
    return instance;
  }

  /**
   * Forwards all twelve providers to the constructor in the same order and performs no checks on
   * them.
   */
  public static SettingsViewModel_Factory create(Provider<Files.App> filesAppProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider,
      Provider<RMAuthSDK> rmAuthSdkProvider,
      Provider<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCaseProvider,
      Provider<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCaseProvider,
      Provider<AccountUtils> accountUtilsProvider,
      Provider<SettingsAnalyticTracker> settingsAnalyticTrackerProvider) {
    return new SettingsViewModel_Factory(filesAppProvider, savedStateHandleProvider, eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider, rmAuthSdkProvider, getCurrentUserAccountUseCaseProvider, updateCurrentUserAccountUseCaseProvider, accountUtilsProvider, settingsAnalyticTrackerProvider);
  }

  /**
   * Constructs without injecting any fields, so code that calls this directly gets a view model
   * whose base-class dependencies stay unset until a members injector runs.
   */
  public static SettingsViewModel newInstance(Files.App app, SavedStateHandle savedStateHandle) {
    return new SettingsViewModel(app, savedStateHandle);
  }
}
