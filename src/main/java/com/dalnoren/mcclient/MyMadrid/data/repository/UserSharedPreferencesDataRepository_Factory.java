/*
 * Builds UserSharedPreferencesDataRepository objects for a Dagger graph from three providers: the
 * RMAuthSDK, the user shared preferences data store factory and its entity mapper. get() resolves
 * all three in that order and passes them to newInstance, which calls the repository constructor
 * with the same argument order. create() and the constructor only keep the providers.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository;

import com.dalnoren.mcclient.MyMadrid.data.mapper.UserSharedPreferencesEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.store.preferences.UserSharedPreferencesDataStoreFactory;
import com.lorneza.sdk.auth.RMAuthSDK;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The recorded AuthSdk qualifier means one dependency here is bound under that qualifier. The
 * component must supply that qualified binding rather than an unqualified one of the same type.
 */
@ScopeMetadata
@QualifierMetadata("com.lorneza.sdk.auth.di.qualifiers.AuthSdk")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserSharedPreferencesDataRepository_Factory implements Factory<UserSharedPreferencesDataRepository> {
  public final Provider<RMAuthSDK> sdkProvider;

  public final Provider<UserSharedPreferencesDataStoreFactory> dataStoreFactoryProvider;

  public final Provider<UserSharedPreferencesEntityMapper> mapperProvider;

  public UserSharedPreferencesDataRepository_Factory(Provider<RMAuthSDK> sdkProvider,
      Provider<UserSharedPreferencesDataStoreFactory> dataStoreFactoryProvider,
      Provider<UserSharedPreferencesEntityMapper> mapperProvider) {
    this.sdkProvider = sdkProvider;
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UserSharedPreferencesDataRepository get() {
    // Argument order must match the constructor signature: sdk, then data store factory, then
    // mapper.
    return newInstance(sdkProvider.get(), dataStoreFactoryProvider.get(), mapperProvider.get());
  }

  public static UserSharedPreferencesDataRepository_Factory create(
      Provider<RMAuthSDK> sdkProvider,
      Provider<UserSharedPreferencesDataStoreFactory> dataStoreFactoryProvider,
      Provider<UserSharedPreferencesEntityMapper> mapperProvider) {
    return new UserSharedPreferencesDataRepository_Factory(sdkProvider, dataStoreFactoryProvider, mapperProvider);
  }

  public static UserSharedPreferencesDataRepository newInstance(RMAuthSDK sdk,
      UserSharedPreferencesDataStoreFactory dataStoreFactory,
      UserSharedPreferencesEntityMapper mapper) {
    return new UserSharedPreferencesDataRepository(sdk, dataStoreFactory, mapper);
  }
}
