/*
 * Dagger factory that builds a UserSharedPreferencesLocalSourceImpl from a Preferences taken out
 * of a Provider. create wraps a provider in a new factory. get asks that provider for a
 * Preferences on each call and passes it to newInstance, which only calls the constructor.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl;

import com.lorneza.sdk.core.shared.device.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserSharedPreferencesLocalSourceImpl_Factory implements Factory<UserSharedPreferencesLocalSourceImpl> {
  public final Provider<Preferences> preferencesProvider;

  public UserSharedPreferencesLocalSourceImpl_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserSharedPreferencesLocalSourceImpl get() {
    // The scope metadata names Singleton, but this method caches nothing and builds a new instance
    // on every call, so any reuse has to happen outside this class.
    return newInstance(preferencesProvider.get());
  }

  public static UserSharedPreferencesLocalSourceImpl_Factory create(
      Provider<Preferences> preferencesProvider) {
    return new UserSharedPreferencesLocalSourceImpl_Factory(preferencesProvider);
  }

  public static UserSharedPreferencesLocalSourceImpl newInstance(Preferences preferences) {
    return new UserSharedPreferencesLocalSourceImpl(preferences);
  }
}
