/*
 * Builds a fully prepared LanguageViewModel on each get(). It first calls the constructor with
 * four values: the preferences, the OblazoHandler, the radio tracker and the SavedStateHandle. It
 * then sets the ten inherited members through the same base injector setters that
 * LanguageViewModel_MembersInjector uses. All fourteen providers are stored at construction, and
 * none is called before get(). newInstance exposes the bare constructor call without the
 * field-injection step.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language;

import androidx.lifecycle.SavedStateHandle;

import com.dalnoren.mcclient.MyMadrid.domain.usecase.account.GetCurrentUserAccountUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.account.UpdateCurrentUserAccountUseCase;
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler;
import com.dalnoren.mcclient.MyMadrid.ui.util.AccountUtils;
import com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic.RadioAnalyticTracker;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.analytic.SettingsAnalyticTracker;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModel_MembersInjector;
import com.lorneza.sdk.auth.RMAuthSDK;
import com.lorneza.sdk.core.shared.device.Preferences;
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

/**
 * get() creates a new view model on every call, so any reuse of an instance has to be handled by
 * whoever calls this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LanguageViewModel_Factory implements Factory<LanguageViewModel> {
  /**
   * The first four providers feed the constructor, and the other ten feed field injection after
   * construction. The constructor and create take them in exactly this order.
   */
  public final Provider<Preferences> preferencesProvider;

  public final Provider<OblazoHandler> oblazoHandlerProvider;

  public final Provider<RadioAnalyticTracker> radioAnalyticTrackerProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<EventBus> eventBusProvider;

  /**
   * This has the same type as ioDispatcherProvider, so only argument position keeps the main and
   * IO dispatchers apart.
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
   * Stores the providers without calling any of them, so creating the factory resolves nothing.
   */
  public LanguageViewModel_Factory(Provider<Preferences> preferencesProvider,
      Provider<OblazoHandler> oblazoHandlerProvider,
      Provider<RadioAnalyticTracker> radioAnalyticTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider,
      Provider<RMAuthSDK> authSdkProvider,
      Provider<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCaseProvider,
      Provider<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCaseProvider,
      Provider<AccountUtils> accountUtilsProvider,
      Provider<SettingsAnalyticTracker> analyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.oblazoHandlerProvider = oblazoHandlerProvider;
    this.radioAnalyticTrackerProvider = radioAnalyticTrackerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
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

  @Override
  public LanguageViewModel get() {
    // The object has to exist before any inherited field can be set, so this construction step
    // must come first. Each constructor argument comes from a fresh get() on its provider.
    LanguageViewModel instance = newInstance(preferencesProvider.get(), oblazoHandlerProvider.get(), radioAnalyticTrackerProvider.get(), savedStateHandleProvider.get());
    // The event bus and both dispatchers are resolved eagerly for every new instance.
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // Each DoubleCheck.lazy wrapper is new per instance and calls its provider's get() at most
    // once, on first use, then keeps returning that result.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
    // These are the members of the settings base. All but analytics are Lazy, so the auth SDK and
    // the account use cases are not obtained until they are first used.
    BaseSettingsViewModel_MembersInjector.injectAuthSDK(instance, DoubleCheck.lazy(authSdkProvider));
    BaseSettingsViewModel_MembersInjector.injectGetCurrentUserAccountUseCase(instance, DoubleCheck.lazy(getCurrentUserAccountUseCaseProvider));
    BaseSettingsViewModel_MembersInjector.injectUpdateCurrentUserAccountUseCase(instance, DoubleCheck.lazy(updateCurrentUserAccountUseCaseProvider));
    BaseSettingsViewModel_MembersInjector.injectAccountUtils(instance, DoubleCheck.lazy(accountUtilsProvider));
    BaseSettingsViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The instance is returned only after every inherited member has been set, so a caller of
    // get() never receives a half-injected view model.
    return instance;
  }

  /**
   * Static counterpart of the constructor. Its fourteen parameters must be passed in the same
   * order.
   */
  public static LanguageViewModel_Factory create(Provider<Preferences> preferencesProvider,
      Provider<OblazoHandler> oblazoHandlerProvider,
      Provider<RadioAnalyticTracker> radioAnalyticTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider,
      Provider<RMAuthSDK> authSdkProvider,
      Provider<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCaseProvider,
      Provider<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCaseProvider,
      Provider<AccountUtils> accountUtilsProvider,
      Provider<SettingsAnalyticTracker> analyticsProvider) {
    return new LanguageViewModel_Factory(preferencesProvider, oblazoHandlerProvider, radioAnalyticTrackerProvider, savedStateHandleProvider, eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider, authSdkProvider, getCurrentUserAccountUseCaseProvider, updateCurrentUserAccountUseCaseProvider, accountUtilsProvider, analyticsProvider);
  }

  /**
   * Calls the constructor directly with already-resolved values and sets none of the inherited
   * members. A view model built this way still needs injectMembers before its base fields are
   * usable.
   */
  public static LanguageViewModel newInstance(Preferences preferences,
      OblazoHandler oblazoHandler, RadioAnalyticTracker radioAnalyticTracker,
      SavedStateHandle savedStateHandle) {
    return new LanguageViewModel(preferences, oblazoHandler, radioAnalyticTracker, savedStateHandle);
  }
}
