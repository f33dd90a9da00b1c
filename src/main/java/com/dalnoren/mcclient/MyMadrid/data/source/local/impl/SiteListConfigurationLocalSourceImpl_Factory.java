/*
 * Produces SiteListConfigurationLocalSourceImpl objects for Dagger from a Files.App provider and a
 * site-list mapper provider. The mapper type is the one
 * SiteListConfigurationLocalEntityMapper_Factory yields. get() resolves Files.App and then the
 * mapper, and hands both to the static newInstance(), which calls the constructor.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl;

import com.dalnoren.mcclient.MyMadrid.data.source.local.file.mapper.SiteListConfigurationLocalEntityMapper;
import com.lorneza.sdk.core.shared.device.Files;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton marker is metadata only; this class does not enforce a single instance, because
 * get() constructs a new one every time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SiteListConfigurationLocalSourceImpl_Factory implements Factory<SiteListConfigurationLocalSourceImpl> {
  public final Provider<Files.App> filesAppProvider;

  public final Provider<SiteListConfigurationLocalEntityMapper> siteListConfigurationLocalEntityMapperProvider;

  public SiteListConfigurationLocalSourceImpl_Factory(Provider<Files.App> filesAppProvider,
      Provider<SiteListConfigurationLocalEntityMapper> siteListConfigurationLocalEntityMapperProvider) {
    this.filesAppProvider = filesAppProvider;
    this.siteListConfigurationLocalEntityMapperProvider = siteListConfigurationLocalEntityMapperProvider;
  }

  @Override
  public SiteListConfigurationLocalSourceImpl get() {
    // Resolves the providers in order and forwards the results; an exception from either provider
    // means no object is returned.
    return newInstance(filesAppProvider.get(), siteListConfigurationLocalEntityMapperProvider.get());
  }

  public static SiteListConfigurationLocalSourceImpl_Factory create(
      Provider<Files.App> filesAppProvider,
      Provider<SiteListConfigurationLocalEntityMapper> siteListConfigurationLocalEntityMapperProvider) {
    return new SiteListConfigurationLocalSourceImpl_Factory(filesAppProvider, siteListConfigurationLocalEntityMapperProvider);
  }

  /**
   * Takes prepared collaborators and passes them unchanged to the constructor, bypassing the
   * providers.
   */
  public static SiteListConfigurationLocalSourceImpl newInstance(Files.App filesApp,
      SiteListConfigurationLocalEntityMapper siteListConfigurationLocalEntityMapper) {
    return new SiteListConfigurationLocalSourceImpl(filesApp, siteListConfigurationLocalEntityMapper);
  }
}
