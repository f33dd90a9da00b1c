/*
 * Fills the injected fields of a BaseSettingsViewModel after it has been constructed.
 * injectMembers first sets the five fields the view model inherits from the SDK base view model,
 * through BaseViewModel_MembersInjector. It then sets the settings-level fields through this
 * class's static inject methods, which subclass factories such as ExperienceViewModel_Factory also
 * call directly. Some dependencies are fetched at once; others go in as Lazy wrappers that fetch
 * on first use. The four type parameters only carry the subclass's state, UI-state, event and
 * intent types through; nothing here reads them.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.base;

import com.dalnoren.mcclient.MyMadrid.domain.usecase.account.GetCurrentUserAccountUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.account.UpdateCurrentUserAccountUseCase;
import com.dalnoren.mcclient.MyMadrid.ui.util.AccountUtils;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.analytic.SettingsAnalyticTracker;
import com.lorneza.sdk.auth.RMAuthSDK;
import com.lorneza.sdk.auth.di.qualifiers.AuthSdk;
import com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcher;
import com.lorneza.sdk.core.ui.base.BaseViewModel_MembersInjector;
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

@QualifierMetadata("com.lorneza.sdk.auth.di.qualifiers.AuthSdk")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseSettingsViewModel_MembersInjector<VMS extends BaseSettingsViewModelState<?>, S extends BaseSettingsViewUiState, E extends BaseSettingsViewUiEvent, I extends BaseSettingsViewModelIntent> implements MembersInjector<BaseSettingsViewModel<VMS, S, E, I>> {
  // There are ten providers, one per injected field, in the order injectMembers applies them.
  // eventBus, both dispatchers and the analytics tracker are resolved eagerly; the rest are
  // reached only through Lazy.
  public final Provider<EventBus> eventBusProvider;

  // Both dispatchers have the type CoroutineDispatcher, so only argument position tells main from
  // io; swapping them would still compile.
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  public final Provider<RMAuthSDK> authSdkProvider;

  public final Provider<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCaseProvider;

  public final Provider<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCaseProvider;

  public final Provider<AccountUtils> accountUtilsProvider;

  public final Provider<SettingsAnalyticTracker> analyticsTrackerProvider;

  // The parameter order must match create(). Nothing is null-checked here, so a null provider only
  // shows up as a NullPointerException once injectMembers runs.
  public BaseSettingsViewModel_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider,
      Provider<RMAuthSDK> authSdkProvider,
      Provider<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCaseProvider,
      Provider<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCaseProvider,
      Provider<AccountUtils> accountUtilsProvider,
      Provider<SettingsAnalyticTracker> analyticsTrackerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.navControllerProvider = navControllerProvider;
    this.intentActionDispatcherProvider = intentActionDispatcherProvider;
    this.authSdkProvider = authSdkProvider;
    this.getCurrentUserAccountUseCaseProvider = getCurrentUserAccountUseCaseProvider;
    this.updateCurrentUserAccountUseCaseProvider = updateCurrentUserAccountUseCaseProvider;
    this.accountUtilsProvider = accountUtilsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  // Takes the same arguments in the same order as the constructor; the caller's context infers the
  // type parameters.
  public static <VMS extends BaseSettingsViewModelState<?>, S extends BaseSettingsViewUiState, E extends BaseSettingsViewUiEvent, I extends BaseSettingsViewModelIntent> MembersInjector<BaseSettingsViewModel<VMS, S, E, I>> create(
      Provider<EventBus> eventBusProvider, Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider,
      Provider<RMAuthSDK> authSdkProvider,
      Provider<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCaseProvider,
      Provider<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCaseProvider,
      Provider<AccountUtils> accountUtilsProvider,
      Provider<SettingsAnalyticTracker> analyticsTrackerProvider) {
    return new BaseSettingsViewModel_MembersInjector<VMS, S, E, I>(eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider, authSdkProvider, getCurrentUserAccountUseCaseProvider, updateCurrentUserAccountUseCaseProvider, accountUtilsProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(BaseSettingsViewModel<VMS, S, E, I> instance) {
    // The SDK base fields are set before the settings fields. Because eventBus and the dispatchers
    // are fetched eagerly, a failing provider aborts injection here, before any settings field is
    // assigned.
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // DoubleCheck.lazy calls the provider on the first Lazy.get(), then returns that same object
    // on every later call, and guards the first fetch with a lock.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
    injectAuthSDK(instance, DoubleCheck.lazy(authSdkProvider));
    injectGetCurrentUserAccountUseCase(instance, DoubleCheck.lazy(getCurrentUserAccountUseCaseProvider));
    injectUpdateCurrentUserAccountUseCase(instance, DoubleCheck.lazy(updateCurrentUserAccountUseCaseProvider));
    injectAccountUtils(instance, DoubleCheck.lazy(accountUtilsProvider));
    // The tracker is fetched now rather than wrapped, so building it, together with its own lazily
    // wrapped handler, happens during injection.
    injectAnalytics(instance, analyticsTrackerProvider.get());
  }

  // The AuthSdk qualifier marks which RMAuthSDK binding the Lazy must come from; callers pass the
  // provider for that qualified binding.
  @AuthSdk
  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModel.authSDK")
  public static <VMS extends BaseSettingsViewModelState<?>, S extends BaseSettingsViewUiState, E extends BaseSettingsViewUiEvent, I extends BaseSettingsViewModelIntent> void injectAuthSDK(
      BaseSettingsViewModel<VMS, S, E, I> instance, Lazy<RMAuthSDK> authSDK) {
    // The field is assigned directly, so authSDK, like every field set by the methods below, must
    // be visible from this package.
    instance.authSDK = authSDK;
  }

  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModel.getCurrentUserAccountUseCase")
  public static <VMS extends BaseSettingsViewModelState<?>, S extends BaseSettingsViewUiState, E extends BaseSettingsViewUiEvent, I extends BaseSettingsViewModelIntent> void injectGetCurrentUserAccountUseCase(
      BaseSettingsViewModel<VMS, S, E, I> instance,
      Lazy<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCase) {
    instance.getCurrentUserAccountUseCase = getCurrentUserAccountUseCase;
  }

  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModel.updateCurrentUserAccountUseCase")
  public static <VMS extends BaseSettingsViewModelState<?>, S extends BaseSettingsViewUiState, E extends BaseSettingsViewUiEvent, I extends BaseSettingsViewModelIntent> void injectUpdateCurrentUserAccountUseCase(
      BaseSettingsViewModel<VMS, S, E, I> instance,
      Lazy<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCase) {
    instance.updateCurrentUserAccountUseCase = updateCurrentUserAccountUseCase;
  }

  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModel.accountUtils")
  public static <VMS extends BaseSettingsViewModelState<?>, S extends BaseSettingsViewUiState, E extends BaseSettingsViewUiEvent, I extends BaseSettingsViewModelIntent> void injectAccountUtils(
      BaseSettingsViewModel<VMS, S, E, I> instance, Lazy<AccountUtils> accountUtils) {
    instance.accountUtils = accountUtils;
  }

  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModel.analytics")
  public static <VMS extends BaseSettingsViewModelState<?>, S extends BaseSettingsViewUiState, E extends BaseSettingsViewUiEvent, I extends BaseSettingsViewModelIntent> void injectAnalytics(
      BaseSettingsViewModel<VMS, S, E, I> instance, SettingsAnalyticTracker analytics) {
    instance.analytics = analytics;
  }
}
