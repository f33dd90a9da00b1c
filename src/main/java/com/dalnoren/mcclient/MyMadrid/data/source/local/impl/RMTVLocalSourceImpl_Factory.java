/*
 * Supplies RMTVLocalSourceImpl objects to Dagger from an RMTV DAO provider and a provider of
 * RMTVScheduleDbEntityMapper. get() resolves both, DAO first, and passes them on to the static
 * newInstance(), which calls the constructor in the same order.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.RMTVDbDao;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.RMTVScheduleDbEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RMTVLocalSourceImpl_Factory implements Factory<RMTVLocalSourceImpl> {
  public final Provider<RMTVDbDao> rmtvDbDaoProvider;

  /**
   * The mapper here is the schedule mapper type, so the source is constructed with
   * RMTVScheduleDbEntityMapper rather than a mapper named after RMTV alone.
   */
  public final Provider<RMTVScheduleDbEntityMapper> rmtvScheduleDbEntityMapperProvider;

  public RMTVLocalSourceImpl_Factory(Provider<RMTVDbDao> rmtvDbDaoProvider,
      Provider<RMTVScheduleDbEntityMapper> rmtvScheduleDbEntityMapperProvider) {
    this.rmtvDbDaoProvider = rmtvDbDaoProvider;
    this.rmtvScheduleDbEntityMapperProvider = rmtvScheduleDbEntityMapperProvider;
  }

  @Override
  public RMTVLocalSourceImpl get() {
    // Each call yields a new source built from freshly resolved dependencies.
    return newInstance(rmtvDbDaoProvider.get(), rmtvScheduleDbEntityMapperProvider.get());
  }

  public static RMTVLocalSourceImpl_Factory create(Provider<RMTVDbDao> rmtvDbDaoProvider,
      Provider<RMTVScheduleDbEntityMapper> rmtvScheduleDbEntityMapperProvider) {
    return new RMTVLocalSourceImpl_Factory(rmtvDbDaoProvider, rmtvScheduleDbEntityMapperProvider);
  }

  /**
   * Lets code that already has the DAO and schedule mapper skip the providers.
   */
  public static RMTVLocalSourceImpl newInstance(RMTVDbDao rmtvDbDao,
      RMTVScheduleDbEntityMapper rmtvScheduleDbEntityMapper) {
    return new RMTVLocalSourceImpl(rmtvDbDao, rmtvScheduleDbEntityMapper);
  }
}
