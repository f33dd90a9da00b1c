/*
 * Builds RequestManager instances with a lazily resolved RemoteConfigurationProvider: get wraps
 * the stored provider in a Lazy, and newInstance passes that Lazy to the constructor.
 */
package com.dalnoren.mcclient.MyMadrid.shared.manager;

import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope tells the enclosing component to keep one RequestManager; this factory itself
 * still builds a new one on each get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RequestManager_Factory implements Factory<RequestManager> {
  public final Provider<RemoteConfigurationProvider> remoteConfigurationProvider;

  public RequestManager_Factory(Provider<RemoteConfigurationProvider> remoteConfigurationProvider) {
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public RequestManager get() {
    // DoubleCheck.lazy defers the provider call until RequestManager first calls get on the Lazy,
    // then returns that same value on later calls.
    return newInstance(DoubleCheck.lazy(remoteConfigurationProvider));
  }

  public static RequestManager_Factory create(
      Provider<RemoteConfigurationProvider> remoteConfigurationProvider) {
    return new RequestManager_Factory(remoteConfigurationProvider);
  }

  public static RequestManager newInstance(
      Lazy<RemoteConfigurationProvider> remoteConfigurationProvider) {
    return new RequestManager(remoteConfigurationProvider);
  }
}
