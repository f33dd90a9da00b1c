/*
 * Supplies SiteListConfigurationApiEntityMapper to Dagger: create() returns the factory kept in
 * SiteListConfigurationMapperHolder.factory, and get() uses newInstance() to construct a mapper.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper;

import mappers.SiteListConfigurationMapperHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SiteListConfigurationApiEntityMapper_Factory implements Factory<SiteListConfigurationApiEntityMapper> {
  @Override
  public SiteListConfigurationApiEntityMapper get() {
    // Each call builds a separate mapper, since this class stores none despite the Singleton scope
    // metadata.
    return newInstance();
  }

  public static SiteListConfigurationApiEntityMapper_Factory create() {
    return SiteListConfigurationMapperHolder.factory;
  }

  public static SiteListConfigurationApiEntityMapper newInstance() {
    return new SiteListConfigurationApiEntityMapper();
  }
}
