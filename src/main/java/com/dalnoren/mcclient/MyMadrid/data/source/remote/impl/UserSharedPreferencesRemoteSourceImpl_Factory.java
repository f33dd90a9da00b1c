/*
 * Creates UserSharedPreferencesRemoteSourceImpl objects for Dagger from an RMAuthSDK, a coroutine
 * dispatcher and a kotlinx Json instance. get() resolves the three providers and passes the values
 * to newInstance(), which calls the constructor. Two qualifiers are listed, AuthSdk and
 * IODispatcher, so one of the three bindings is matched by type alone.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl;

import com.lorneza.sdk.auth.RMAuthSDK;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.Json;

@ScopeMetadata
@QualifierMetadata({
    "com.lorneza.sdk.auth.di.qualifiers.AuthSdk",
    "com.lorneza.sdk.core.di.qualifiers.IODispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserSharedPreferencesRemoteSourceImpl_Factory implements Factory<UserSharedPreferencesRemoteSourceImpl> {
  // The SDK is fetched on each get(), so the source receives whatever the binding provides at that
  // moment.
  public final Provider<RMAuthSDK> authSdkProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  // The Json configuration passed here is the one the new source uses, since this factory creates
  // no Json itself.
  public final Provider<Json> jsonProvider;

  public UserSharedPreferencesRemoteSourceImpl_Factory(Provider<RMAuthSDK> authSdkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Json> jsonProvider) {
    this.authSdkProvider = authSdkProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public UserSharedPreferencesRemoteSourceImpl get() {
    // Lookups run in the order SDK, dispatcher, Json, matching newInstance(); an exception from
    // any provider leaves get() before construction.
    return newInstance(authSdkProvider.get(), dispatcherProvider.get(), jsonProvider.get());
  }

  public static UserSharedPreferencesRemoteSourceImpl_Factory create(
      Provider<RMAuthSDK> authSdkProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Json> jsonProvider) {
    return new UserSharedPreferencesRemoteSourceImpl_Factory(authSdkProvider, dispatcherProvider, jsonProvider);
  }

  // Builds the source from concrete values, bypassing the providers and their qualifiers.
  public static UserSharedPreferencesRemoteSourceImpl newInstance(RMAuthSDK authSdk,
      CoroutineDispatcher dispatcher, Json json) {
    return new UserSharedPreferencesRemoteSourceImpl(authSdk, dispatcher, json);
  }
}
