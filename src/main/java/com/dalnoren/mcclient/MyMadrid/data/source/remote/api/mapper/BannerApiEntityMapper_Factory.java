/*
 * Supplies BannerApiEntityMapper objects to Dagger: create() returns the factory kept in
 * BannerMapperHolder.factory, and each get() builds a new mapper through newInstance().
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper;

import mappers.BannerMapperHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BannerApiEntityMapper_Factory implements Factory<BannerApiEntityMapper> {
  @Override
  public BannerApiEntityMapper get() {
    // Nothing is cached here, so every call yields a distinct mapper.
    return newInstance();
  }

  public static BannerApiEntityMapper_Factory create() {
    return BannerMapperHolder.factory;
  }

  public static BannerApiEntityMapper newInstance() {
    return new BannerApiEntityMapper();
  }
}
