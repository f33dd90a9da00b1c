/*
 * Builds RemoteConfigurationLocalSourceImpl objects for Dagger from three providers: Files.App,
 * Files.Dir and the remote-configuration mapper. The constructor stores all three; get() resolves
 * them in that order and passes the values to the static newInstance(), which calls the
 * constructor with the same ordering. The mapper type is the one produced by
 * RemoteConfigurationLocalEntityMapper_Factory.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl;

import com.dalnoren.mcclient.MyMadrid.data.source.local.file.mapper.RemoteConfigurationLocalEntityMapper;
import com.lorneza.sdk.core.shared.device.Files;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigurationLocalSourceImpl_Factory implements Factory<RemoteConfigurationLocalSourceImpl> {
  public final Provider<Files.App> filesAppProvider;

  /**
   * The only factory in this package that also takes a Files.Dir, next to the Files.App handle.
   */
  public final Provider<Files.Dir> filesDirProvider;

  public final Provider<RemoteConfigurationLocalEntityMapper> remoteConfigurationLocalEntityMapperProvider;

  public RemoteConfigurationLocalSourceImpl_Factory(Provider<Files.App> filesAppProvider,
      Provider<Files.Dir> filesDirProvider,
      Provider<RemoteConfigurationLocalEntityMapper> remoteConfigurationLocalEntityMapperProvider) {
    this.filesAppProvider = filesAppProvider;
    this.filesDirProvider = filesDirProvider;
    this.remoteConfigurationLocalEntityMapperProvider = remoteConfigurationLocalEntityMapperProvider;
  }

  @Override
  public RemoteConfigurationLocalSourceImpl get() {
    // Evaluated left to right: Files.App, Files.Dir, mapper; keep this aligned with
    // newInstance()'s parameters, since an exception in any provider stops construction.
    return newInstance(filesAppProvider.get(), filesDirProvider.get(), remoteConfigurationLocalEntityMapperProvider.get());
  }

  public static RemoteConfigurationLocalSourceImpl_Factory create(
      Provider<Files.App> filesAppProvider, Provider<Files.Dir> filesDirProvider,
      Provider<RemoteConfigurationLocalEntityMapper> remoteConfigurationLocalEntityMapperProvider) {
    // Makes a new factory per call instead of reusing one from a holder.
    return new RemoteConfigurationLocalSourceImpl_Factory(filesAppProvider, filesDirProvider, remoteConfigurationLocalEntityMapperProvider);
  }

  /**
   * Direct path for callers that already hold all three collaborators; values go to the
   * constructor unchanged.
   */
  public static RemoteConfigurationLocalSourceImpl newInstance(Files.App filesApp,
      Files.Dir filesDir, RemoteConfigurationLocalEntityMapper remoteConfigurationLocalEntityMapper) {
    return new RemoteConfigurationLocalSourceImpl(filesApp, filesDir, remoteConfigurationLocalEntityMapper);
  }
}
