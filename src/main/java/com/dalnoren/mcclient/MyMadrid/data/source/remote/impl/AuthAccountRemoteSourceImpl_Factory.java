/*
 * Builds AuthAccountRemoteSourceImpl for Dagger from two providers, one for the auth SDK and one
 * for a coroutine dispatcher, with their AuthSdk and IODispatcher qualifiers recorded in the
 * annotation. create() wraps the providers in a new factory, and get() resolves both and passes
 * the results to newInstance(), which calls the constructor directly.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl;

import com.lorneza.sdk.auth.RMAuthSDK;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata({"com.lorneza.sdk.auth.di.qualifiers.AuthSdk", "com.lorneza.sdk.core.di.qualifiers.IODispatcher"})
@DaggerGenerated
public final class AuthAccountRemoteSourceImpl_Factory implements Factory<AuthAccountRemoteSourceImpl> {
  // Stored without a check; a null provider only fails, with a NullPointerException, when get()
  // runs.
  public final Provider<RMAuthSDK> sdkProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public AuthAccountRemoteSourceImpl_Factory(Provider<RMAuthSDK> sdkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.sdkProvider = sdkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AuthAccountRemoteSourceImpl get() {
    // Both providers are queried again on every call, SDK first and then dispatcher, and a new
    // source is built each time because the scope metadata is empty.
    return newInstance(sdkProvider.get(), dispatcherProvider.get());
  }

  public static AuthAccountRemoteSourceImpl_Factory create(Provider<RMAuthSDK> sdkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AuthAccountRemoteSourceImpl_Factory(sdkProvider, dispatcherProvider);
  }

  public static AuthAccountRemoteSourceImpl newInstance(RMAuthSDK sdk,
      CoroutineDispatcher dispatcher) {
    return new AuthAccountRemoteSourceImpl(sdk, dispatcher);
  }
}
