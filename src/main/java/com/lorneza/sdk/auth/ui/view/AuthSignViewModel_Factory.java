/*
 * Creates AuthSignViewModel instances in two phases: newInstance runs the constructor with the
 * application Context, AuthManager, RMAuthSdkConfiguration, Files.App and SavedStateHandle, and
 * get() then fills the five members inherited from the base view model through
 * BaseViewModel_MembersInjector. create() only stores the ten providers; nothing is resolved until
 * get(), and each get() constructs a new view model. QualifierMetadata records the
 * ApplicationContext qualifier that selects the Context binding.
 */
package com.lorneza.sdk.auth.ui.view;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.lorneza.sdk.auth.AuthManager;
import com.lorneza.sdk.auth.RMAuthSdkConfiguration;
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
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AuthSignViewModel_Factory implements Factory<AuthSignViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<AuthManager> authManagerProvider;

  public final Provider<RMAuthSdkConfiguration> configurationProvider;

  public final Provider<Files.App> appProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<EventBus> eventBusProvider;

  /**
   * The main and I/O dispatcher providers have the same type, CoroutineDispatcher, so the compiler
   * cannot catch the two being swapped in the constructor or in create(); their argument order
   * must be kept.
   */
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  public AuthSignViewModel_Factory(Provider<Context> contextProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<RMAuthSdkConfiguration> configurationProvider, Provider<Files.App> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.authManagerProvider = authManagerProvider;
    this.configurationProvider = configurationProvider;
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventBusProvider = eventBusProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.navControllerProvider = navControllerProvider;
    this.intentActionDispatcherProvider = intentActionDispatcherProvider;
  }

  @Override
  public AuthSignViewModel get() {
    // All five constructor arguments are resolved here, in parameter order, before any member is
    // set; if one provider throws, the exception leaves get() and no view model is returned.
    AuthSignViewModel instance = newInstance(contextProvider.get(), authManagerProvider.get(), configurationProvider.get(), appProvider.get(), savedStateHandleProvider.get());
    // Member values arrive only after the constructor has returned, so the AuthSignViewModel
    // constructor cannot use the event bus, the dispatchers, the navigation controller or the
    // intent dispatcher.
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // NavController and IntentActionDispatcher are passed as DoubleCheck.lazy wrappers: the
    // provider is not called here, and the wrapper calls it at most once, on its first get(), then
    // keeps returning that same value.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
    return instance;
  }

  public static AuthSignViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<RMAuthSdkConfiguration> configurationProvider, Provider<Files.App> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    return new AuthSignViewModel_Factory(contextProvider, authManagerProvider, configurationProvider, appProvider, savedStateHandleProvider, eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider);
  }

  /**
   * Plain constructor call with no member step; callers using it must set the base view model
   * members themselves, as AuthSignViewModel_MembersInjector does.
   */
  public static AuthSignViewModel newInstance(Context context, AuthManager authManager,
      RMAuthSdkConfiguration configuration, Files.App app, SavedStateHandle savedStateHandle) {
    return new AuthSignViewModel(context, authManager, configuration, app, savedStateHandle);
  }
}
