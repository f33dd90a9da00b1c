/*
 * Hands out RemoteConfigurationLocalEntityMapper objects via Dagger's Factory contract. Because
 * the mapper has no constructor arguments, get() and newInstance() both end in a plain no-argument
 * construction, and create() reuses a factory kept by a holder class.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.mapper;

import holders.RemoteConfigurationLocalEntityMapperFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteConfigurationLocalEntityMapper_Factory implements Factory<RemoteConfigurationLocalEntityMapper> {
  @Override
  public RemoteConfigurationLocalEntityMapper get() {
    return newInstance();
  }

  public static RemoteConfigurationLocalEntityMapper_Factory create() {
    // Returns the holder's INSTANCE rather than a new factory, so repeated create() calls share
    // one object while that field is unchanged.
    return RemoteConfigurationLocalEntityMapperFactoryHolder.INSTANCE;
  }

  public static RemoteConfigurationLocalEntityMapper newInstance() {
    return new RemoteConfigurationLocalEntityMapper();
  }
}
