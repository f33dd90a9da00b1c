/*
 * Creates UserSharedPreferencesRemoteDataStore objects, each wrapping the
 * UserSharedPreferencesRemoteSource supplied by the stored provider. create() and the constructor
 * only keep the provider; get() resolves it and passes the source to newInstance(), the plain
 * constructor call that also works without Dagger.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.preferences;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.UserSharedPreferencesRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSharedPreferencesRemoteDataStore_Factory implements Factory<UserSharedPreferencesRemoteDataStore> {
  public final Provider<UserSharedPreferencesRemoteSource> sourceProvider;

  public UserSharedPreferencesRemoteDataStore_Factory(
      Provider<UserSharedPreferencesRemoteSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public UserSharedPreferencesRemoteDataStore get() {
    // The source is requested anew on each call, so sharing between stores depends on how that
    // provider is bound.
    return newInstance(sourceProvider.get());
  }

  public static UserSharedPreferencesRemoteDataStore_Factory create(
      Provider<UserSharedPreferencesRemoteSource> sourceProvider) {
    return new UserSharedPreferencesRemoteDataStore_Factory(sourceProvider);
  }

  public static UserSharedPreferencesRemoteDataStore newInstance(
      UserSharedPreferencesRemoteSource source) {
    return new UserSharedPreferencesRemoteDataStore(source);
  }
}
