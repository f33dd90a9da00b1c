/*
 * Supplies RankMatchUIMapper objects, which take no dependencies, so get() calls the no-argument
 * constructor each time.
 */
package com.dalnoren.mcclient.MyMadrid.ui.mapper;

import holders.RankMatchUIMapperFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RankMatchUIMapper_Factory implements Factory<RankMatchUIMapper> {
  @Override
  public RankMatchUIMapper get() {
    return newInstance();
  }

  public static RankMatchUIMapper_Factory create() {
    // create() returns the factory held in RankMatchUIMapperFactoryHolder rather than allocating a
    // new one.
    return RankMatchUIMapperFactoryHolder.INSTANCE;
  }

  public static RankMatchUIMapper newInstance() {
    return new RankMatchUIMapper();
  }
}
