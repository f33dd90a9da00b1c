/*
 * Creates UserSharedPreferencesLocalDataStore objects, each built around the
 * UserSharedPreferencesLocalSource taken from the stored provider. create() and the constructor
 * only keep the provider; get() resolves it and hands the source to newInstance(), the plain
 * constructor call that also works without Dagger.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.preferences;

import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.UserSharedPreferencesLocalSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSharedPreferencesLocalDataStore_Factory implements Factory<UserSharedPreferencesLocalDataStore> {
  public final Provider<UserSharedPreferencesLocalSource> sourceProvider;

  public UserSharedPreferencesLocalDataStore_Factory(
      Provider<UserSharedPreferencesLocalSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public UserSharedPreferencesLocalDataStore get() {
    // The source is fetched on every call, so whether stores share one source depends on how that
    // provider is bound.
    return newInstance(sourceProvider.get());
  }

  public static UserSharedPreferencesLocalDataStore_Factory create(
      Provider<UserSharedPreferencesLocalSource> sourceProvider) {
    return new UserSharedPreferencesLocalDataStore_Factory(sourceProvider);
  }

  public static UserSharedPreferencesLocalDataStore newInstance(
      UserSharedPreferencesLocalSource source) {
    return new UserSharedPreferencesLocalDataStore(source);
  }
}
