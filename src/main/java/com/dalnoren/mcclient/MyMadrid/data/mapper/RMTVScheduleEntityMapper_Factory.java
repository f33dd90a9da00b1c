/*
 * Dagger factory for RMTVScheduleEntityMapper with no dependencies: get() forwards to
 * newInstance(), which invokes the no-argument constructor and returns a fresh mapper per call.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper;

import app.di.factories.RMTVScheduleEntityMapperHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RMTVScheduleEntityMapper_Factory implements Factory<RMTVScheduleEntityMapper> {
  @Override
  public RMTVScheduleEntityMapper get() {
    return newInstance();
  }

  public static RMTVScheduleEntityMapper_Factory create() {
    // No new factory is allocated here; the one held by RMTVScheduleEntityMapperHolder is
    // returned.
    return RMTVScheduleEntityMapperHolder.factory;
  }

  public static RMTVScheduleEntityMapper newInstance() {
    return new RMTVScheduleEntityMapper();
  }
}
