/*
 * Builds CountryLocalSourceImpl objects for Dagger from three providers: the country DAO, a
 * Files.App handle and the country entity mapper. get() resolves the three providers in that order
 * and hands the values to the static newInstance(), which calls the constructor with the same
 * ordering; create() just wraps the providers.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.CountryDbDao;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.CountryDbEntityMapper;
import com.lorneza.sdk.core.shared.device.Files;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CountryLocalSourceImpl_Factory implements Factory<CountryLocalSourceImpl> {
  public final Provider<CountryDbDao> countryDbDaoProvider;

  /**
   * Unlike most other source factories in this package, this one also needs a Files.App alongside
   * the database DAO.
   */
  public final Provider<Files.App> filesAppProvider;

  public final Provider<CountryDbEntityMapper> countryDbEntityMapperProvider;

  public CountryLocalSourceImpl_Factory(Provider<CountryDbDao> countryDbDaoProvider,
      Provider<Files.App> filesAppProvider,
      Provider<CountryDbEntityMapper> countryDbEntityMapperProvider) {
    this.countryDbDaoProvider = countryDbDaoProvider;
    this.filesAppProvider = filesAppProvider;
    this.countryDbEntityMapperProvider = countryDbEntityMapperProvider;
  }

  @Override
  public CountryLocalSourceImpl get() {
    // Evaluated left to right: DAO, then Files.App, then mapper; this order must stay aligned with
    // newInstance()'s parameter list.
    return newInstance(countryDbDaoProvider.get(), filesAppProvider.get(), countryDbEntityMapperProvider.get());
  }

  public static CountryLocalSourceImpl_Factory create(Provider<CountryDbDao> countryDbDaoProvider,
      Provider<Files.App> filesAppProvider,
      Provider<CountryDbEntityMapper> countryDbEntityMapperProvider) {
    // Returns a new factory each time; the providers are stored without any null check.
    return new CountryLocalSourceImpl_Factory(countryDbDaoProvider, filesAppProvider, countryDbEntityMapperProvider);
  }

  public static CountryLocalSourceImpl newInstance(CountryDbDao countryDbDao,
      Files.App filesApp, CountryDbEntityMapper countryDbEntityMapper) {
    return new CountryLocalSourceImpl(countryDbDao, filesApp, countryDbEntityMapper);
  }
}
