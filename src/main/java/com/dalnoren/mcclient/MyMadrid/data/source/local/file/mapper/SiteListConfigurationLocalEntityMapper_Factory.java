/*
 * Produces SiteListConfigurationLocalEntityMapper objects for Dagger's Factory interface. No
 * dependencies are involved: get() forwards to newInstance(), which calls the no-argument
 * constructor, and create() returns a factory taken from a holder class.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.mapper;

import holders.SiteListConfigurationLocalEntityMapperFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SiteListConfigurationLocalEntityMapper_Factory implements Factory<SiteListConfigurationLocalEntityMapper> {
  @Override
  public SiteListConfigurationLocalEntityMapper get() {
    return newInstance();
  }

  public static SiteListConfigurationLocalEntityMapper_Factory create() {
    // create() never constructs a factory; it reads the INSTANCE field of the holder class, so
    // callers may share one object.
    return SiteListConfigurationLocalEntityMapperFactoryHolder.INSTANCE;
  }

  public static SiteListConfigurationLocalEntityMapper newInstance() {
    return new SiteListConfigurationLocalEntityMapper();
  }
}
