/*
 * Builds an ExperienceViewModel in two phases. get() first resolves the filter handler, the oblazo
 * handler and the saved-state handle, and passes them to the constructor through newInstance. It
 * then fills the inherited fields in the same order BaseSettingsViewModel_MembersInjector uses:
 * the five SDK base fields, then the five settings fields. The same assignments therefore appear
 * in both places and must stay in step when BaseSettingsViewModel gains or loses an injected
 * field. The empty ScopeMetadata means no scope is recorded, and each get() returns a new view
 * model.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience;

import androidx.lifecycle.SavedStateHandle;

import com.dalnoren.mcclient.MyMadrid.domain.usecase.account.GetCurrentUserAccountUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.account.UpdateCurrentUserAccountUseCase;
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler;
import com.dalnoren.mcclient.MyMadrid.ui.util.AccountUtils;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.analytic.SettingsAnalyticTracker;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModel_MembersInjector;
import com.lorneza.sdk.auth.RMAuthSDK;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExperienceViewModel_Factory implements Factory<ExperienceViewModel> {
  // The first three providers feed the constructor; the remaining ten match the fields of
  // BaseSettingsViewModel_MembersInjector one for one.
  public final Provider<ExperienceFilterHandler> experienceFilterHandlerProvider;

  public final Provider<OblazoHandler> oblazoHandlerProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<EventBus> eventBusProvider;

  // As in the base injector, the two dispatchers share a type, and only their position in the
  // constructor tells them apart.
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  public final Provider<RMAuthSDK> authSdkProvider;

  public final Provider<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCaseProvider;

  public final Provider<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCaseProvider;

  public final Provider<AccountUtils> accountUtilsProvider;

  public final Provider<SettingsAnalyticTracker> analyticsTrackerProvider;

  public ExperienceViewModel_Factory(Provider<ExperienceFilterHandler> experienceFilterHandlerProvider,
      Provider<OblazoHandler> oblazoHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider,
      Provider<RMAuthSDK> authSdkProvider,
      Provider<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCaseProvider,
      Provider<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCaseProvider,
      Provider<AccountUtils> accountUtilsProvider,
      Provider<SettingsAnalyticTracker> analyticsTrackerProvider) {
    this.experienceFilterHandlerProvider = experienceFilterHandlerProvider;
    this.oblazoHandlerProvider = oblazoHandlerProvider;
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
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ExperienceViewModel get() {
    // All three constructor arguments are resolved before construction, so if any of their
    // providers fails, no view model is built and no field is touched.
    ExperienceViewModel instance = newInstance(experienceFilterHandlerProvider.get(), oblazoHandlerProvider.get(), savedStateHandleProvider.get());
    // Injection follows construction, so ExperienceViewModel's constructor and initializers cannot
    // use eventBus, the dispatchers or any settings field; those are unset until these lines run.
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // Six fields receive a DoubleCheck.lazy wrapper created for this view model, so each view
    // model fetches and caches its own copies on first use.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
    // The base injector's static methods are reused, so each field name and the AuthSdk qualifier
    // are defined in one place.
    BaseSettingsViewModel_MembersInjector.injectAuthSDK(instance, DoubleCheck.lazy(authSdkProvider));
    BaseSettingsViewModel_MembersInjector.injectGetCurrentUserAccountUseCase(instance, DoubleCheck.lazy(getCurrentUserAccountUseCaseProvider));
    BaseSettingsViewModel_MembersInjector.injectUpdateCurrentUserAccountUseCase(instance, DoubleCheck.lazy(updateCurrentUserAccountUseCaseProvider));
    BaseSettingsViewModel_MembersInjector.injectAccountUtils(instance, DoubleCheck.lazy(accountUtilsProvider));
    // The analytics tracker is fetched eagerly here, as it is in the base injector.
    BaseSettingsViewModel_MembersInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
    return instance;
  }

  // The parameter order is identical to the constructor's, and create() passes the arguments
  // straight through.
  public static ExperienceViewModel_Factory create(
      Provider<ExperienceFilterHandler> experienceFilterHandlerProvider,
      Provider<OblazoHandler> oblazoHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider,
      Provider<RMAuthSDK> authSdkProvider,
      Provider<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCaseProvider,
      Provider<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCaseProvider,
      Provider<AccountUtils> accountUtilsProvider,
      Provider<SettingsAnalyticTracker> analyticsTrackerProvider) {
    return new ExperienceViewModel_Factory(experienceFilterHandlerProvider, oblazoHandlerProvider, savedStateHandleProvider, eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider, authSdkProvider, getCurrentUserAccountUseCaseProvider, updateCurrentUserAccountUseCaseProvider, accountUtilsProvider, analyticsTrackerProvider);
  }

  // A plain constructor call with no injection; a caller that uses newInstance alone gets a view
  // model whose injected fields are still unset.
  public static ExperienceViewModel newInstance(ExperienceFilterHandler experienceFilterHandler,
      OblazoHandler oblazoHandler, SavedStateHandle savedStateHandle) {
    return new ExperienceViewModel(experienceFilterHandler, oblazoHandler, savedStateHandle);
  }
}
