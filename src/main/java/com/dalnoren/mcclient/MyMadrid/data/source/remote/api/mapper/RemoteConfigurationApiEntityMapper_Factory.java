/*
 * Lets Dagger get RemoteConfigurationApiEntityMapper instances: create() returns the static
 * factory in RemoteConfigurationMapperHolder, and get() calls newInstance() to build a mapper.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper;

import mappers.RemoteConfigurationMapperHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigurationApiEntityMapper_Factory implements Factory<RemoteConfigurationApiEntityMapper> {
  @Override
  public RemoteConfigurationApiEntityMapper get() {
    // A fresh mapper is built on each call; no field holds a prior one, whatever the scope
    // annotation records.
    return newInstance();
  }

  public static RemoteConfigurationApiEntityMapper_Factory create() {
    return RemoteConfigurationMapperHolder.factory;
  }

  public static RemoteConfigurationApiEntityMapper newInstance() {
    return new RemoteConfigurationApiEntityMapper();
  }
}
