/*
 * Dagger factory for SiteListConfigurationEntityMapper, which has no injected dependencies, so
 * get() forwards to newInstance() and builds a new mapper each time it is called.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper;

import app.di.factories.SiteListConfigurationEntityMapperHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SiteListConfigurationEntityMapper_Factory implements Factory<SiteListConfigurationEntityMapper> {
  @Override
  public SiteListConfigurationEntityMapper get() {
    return newInstance();
  }

  public static SiteListConfigurationEntityMapper_Factory create() {
    // Returns the factory held in SiteListConfigurationEntityMapperHolder instead of constructing
    // one.
    return SiteListConfigurationEntityMapperHolder.factory;
  }

  public static SiteListConfigurationEntityMapper newInstance() {
    return new SiteListConfigurationEntityMapper();
  }
}
