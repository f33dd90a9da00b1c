/*
 * Builds AccountUtils from seven collaborators: the auth SDK qualified as AuthSdk, use cases that
 * read and update the current user account, the application Context, an OblazoHandler, an event
 * bus and a preferences store. get() fetches one value from each provider in field order and hands
 * them to the constructor, while newInstance does the same with values supplied directly. The
 * factory holds no AccountUtils of its own, so any single instance implied by the Singleton scope
 * must come from the code that wraps this factory.
 */
package com.dalnoren.mcclient.MyMadrid.ui.util;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.domain.usecase.account.GetCurrentUserAccountUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.account.UpdateCurrentUserAccountUseCase;
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler;
import com.lorneza.sdk.auth.RMAuthSDK;
import com.lorneza.sdk.core.shared.device.Preferences;
import com.lorneza.sdk.core.ui.events.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.lorneza.sdk.auth.di.qualifiers.AuthSdk",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class AccountUtils_Factory implements Factory<AccountUtils> {
  // The AuthSdk qualifier selects which RMAuthSDK binding fills this provider.
  public final Provider<RMAuthSDK> sdkProvider;

  public final Provider<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCaseProvider;

  public final Provider<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCaseProvider;

  public final Provider<Context> contextProvider;

  public final Provider<OblazoHandler> oblazoHandlerProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<Preferences> preferencesProvider;

  // The constructor only stores the providers and calls none of them, so building the factory
  // never triggers creation of its dependencies; that waits until get().
  public AccountUtils_Factory(Provider<RMAuthSDK> sdkProvider,
      Provider<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCaseProvider,
      Provider<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCaseProvider,
      Provider<Context> contextProvider, Provider<OblazoHandler> oblazoHandlerProvider,
      Provider<EventBus> eventBusProvider, Provider<Preferences> preferencesProvider) {
    this.sdkProvider = sdkProvider;
    this.getCurrentUserAccountUseCaseProvider = getCurrentUserAccountUseCaseProvider;
    this.updateCurrentUserAccountUseCaseProvider = updateCurrentUserAccountUseCaseProvider;
    this.contextProvider = contextProvider;
    this.oblazoHandlerProvider = oblazoHandlerProvider;
    this.eventBusProvider = eventBusProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AccountUtils get() {
    // All seven providers are resolved before the constructor runs, so if any of them throws, no
    // AccountUtils is built and the providers after it are not called.
    return newInstance(sdkProvider.get(), getCurrentUserAccountUseCaseProvider.get(), updateCurrentUserAccountUseCaseProvider.get(), contextProvider.get(), oblazoHandlerProvider.get(), eventBusProvider.get(), preferencesProvider.get());
  }

  public static AccountUtils_Factory create(Provider<RMAuthSDK> sdkProvider,
      Provider<GetCurrentUserAccountUseCase> getCurrentUserAccountUseCaseProvider,
      Provider<UpdateCurrentUserAccountUseCase> updateCurrentUserAccountUseCaseProvider,
      Provider<Context> contextProvider, Provider<OblazoHandler> oblazoHandlerProvider,
      Provider<EventBus> eventBusProvider, Provider<Preferences> preferencesProvider) {
    return new AccountUtils_Factory(sdkProvider, getCurrentUserAccountUseCaseProvider, updateCurrentUserAccountUseCaseProvider, contextProvider, oblazoHandlerProvider, eventBusProvider, preferencesProvider);
  }

  public static AccountUtils newInstance(RMAuthSDK sdk,
      GetCurrentUserAccountUseCase getCurrentUserAccountUseCase,
      UpdateCurrentUserAccountUseCase updateCurrentUserAccountUseCase, Context context,
      OblazoHandler oblazoHandler, EventBus eventBus, Preferences preferences) {
    return new AccountUtils(sdk, getCurrentUserAccountUseCase, updateCurrentUserAccountUseCase, context, oblazoHandler, eventBus, preferences);
  }
}
