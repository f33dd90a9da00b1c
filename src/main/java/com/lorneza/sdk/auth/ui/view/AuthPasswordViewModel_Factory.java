/*
 * Creates AuthPasswordViewModel instances in two phases: newInstance runs the constructor with the
 * application Context, AuthManager and SavedStateHandle, then get() fills the five members
 * inherited from the base view model through BaseViewModel_MembersInjector. create() only stores
 * the eight providers; nothing is resolved until get() is called, and each get() constructs a new
 * view model. QualifierMetadata records the ApplicationContext qualifier that selects the Context
 * binding.
 */
package com.lorneza.sdk.auth.ui.view;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.lorneza.sdk.auth.AuthManager;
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
public final class AuthPasswordViewModel_Factory implements Factory<AuthPasswordViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<AuthManager> authManagerProvider;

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

  public AuthPasswordViewModel_Factory(Provider<Context> contextProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.authManagerProvider = authManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventBusProvider = eventBusProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.navControllerProvider = navControllerProvider;
    this.intentActionDispatcherProvider = intentActionDispatcherProvider;
  }

  @Override
  public AuthPasswordViewModel get() {
    AuthPasswordViewModel instance = newInstance(contextProvider.get(), authManagerProvider.get(), savedStateHandleProvider.get());
    // Member values reach the instance only after its constructor has returned, so code run inside
    // the AuthPasswordViewModel constructor cannot use the event bus, the dispatchers, the
    // navigation controller or the intent dispatcher.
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

  public static AuthPasswordViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    return new AuthPasswordViewModel_Factory(contextProvider, authManagerProvider, savedStateHandleProvider, eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider);
  }

  /**
   * Direct constructor call with no member step; a caller using it must set the base view model
   * members itself, as AuthPasswordViewModel_MembersInjector does.
   */
  public static AuthPasswordViewModel newInstance(Context context, AuthManager authManager,
      SavedStateHandle savedStateHandle) {
    return new AuthPasswordViewModel(context, authManager, savedStateHandle);
  }
}
