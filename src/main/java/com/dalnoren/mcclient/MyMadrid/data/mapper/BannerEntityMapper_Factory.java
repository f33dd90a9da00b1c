/*
 * Dagger factory for BannerEntityMapper, which takes no dependencies, so get() simply forwards to
 * newInstance() and builds a new mapper on every call.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper;

import app.di.factories.BannerEntityMapperHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class BannerEntityMapper_Factory implements Factory<BannerEntityMapper> {
  @Override
  public BannerEntityMapper get() {
    return newInstance();
  }

  public static BannerEntityMapper_Factory create() {
    // Reuses the factory stored in BannerEntityMapperHolder rather than creating one.
    return BannerEntityMapperHolder.factory;
  }

  public static BannerEntityMapper newInstance() {
    return new BannerEntityMapper();
  }
}
