/*
 * Creates RemoteConfigurationEntityMapper instances for Dagger; get() delegates to newInstance(),
 * which calls the no-argument constructor, so each call produces a separate mapper object.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper;

import app.di.factories.RemoteConfigurationEntityMapperHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteConfigurationEntityMapper_Factory implements Factory<RemoteConfigurationEntityMapper> {
  /**
   * Returns a new instance on every call; the Singleton scope declared above is only metadata for
   * the component, which does any caching.
   */
  @Override
  public RemoteConfigurationEntityMapper get() {
    return newInstance();
  }

  public static RemoteConfigurationEntityMapper_Factory create() {
    return RemoteConfigurationEntityMapperHolder.factory;
  }

  public static RemoteConfigurationEntityMapper newInstance() {
    return new RemoteConfigurationEntityMapper();
  }
}
