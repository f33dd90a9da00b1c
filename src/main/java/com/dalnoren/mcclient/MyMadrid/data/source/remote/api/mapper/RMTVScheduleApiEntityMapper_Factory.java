/*
 * Provides RMTVScheduleApiEntityMapper objects to Dagger, with create() returning the factory held
 * by RmtvScheduleMapperHolder and get() calling newInstance() to construct a new one.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper;

import mappers.RmtvScheduleMapperHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RMTVScheduleApiEntityMapper_Factory implements Factory<RMTVScheduleApiEntityMapper> {
  @Override
  public RMTVScheduleApiEntityMapper get() {
    // This class caches nothing, so repeated calls never return the same mapper.
    return newInstance();
  }

  public static RMTVScheduleApiEntityMapper_Factory create() {
    return RmtvScheduleMapperHolder.factory;
  }

  public static RMTVScheduleApiEntityMapper newInstance() {
    return new RMTVScheduleApiEntityMapper();
  }
}
