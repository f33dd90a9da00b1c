/*
 * Builds RemoteConfigurationDataRepository objects for a Dagger graph from two providers: one for
 * the remote configuration data store factory and one for its entity mapper. get() resolves each
 * once per call and hands both to newInstance, which invokes the repository constructor with them
 * in the same order. create() is a static wrapper over the constructor and resolves nothing
 * itself.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository;

import com.dalnoren.mcclient.MyMadrid.data.mapper.RemoteConfigurationEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.store.configuration.remote.RemoteConfigurationDataStoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RemoteConfigurationDataRepository_Factory implements Factory<RemoteConfigurationDataRepository> {
  // Resolved on every get(); whether the same store factory comes back each time depends on the
  // binding behind this provider.
  public final Provider<RemoteConfigurationDataStoreFactory> dataStoreFactoryProvider;

  public final Provider<RemoteConfigurationEntityMapper> mapperProvider;

  public RemoteConfigurationDataRepository_Factory(
      Provider<RemoteConfigurationDataStoreFactory> dataStoreFactoryProvider,
      Provider<RemoteConfigurationEntityMapper> mapperProvider) {
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RemoteConfigurationDataRepository get() {
    // If either provider's get() throws, the exception propagates out and no repository is built.
    return newInstance(dataStoreFactoryProvider.get(), mapperProvider.get());
  }

  public static RemoteConfigurationDataRepository_Factory create(
      Provider<RemoteConfigurationDataStoreFactory> dataStoreFactoryProvider,
      Provider<RemoteConfigurationEntityMapper> mapperProvider) {
    return new RemoteConfigurationDataRepository_Factory(dataStoreFactoryProvider, mapperProvider);
  }

  public static RemoteConfigurationDataRepository newInstance(
      RemoteConfigurationDataStoreFactory dataStoreFactory, RemoteConfigurationEntityMapper mapper) {
    return new RemoteConfigurationDataRepository(dataStoreFactory, mapper);
  }
}
