/*
 * Supplies AccountEntityMapper instances for Dagger: get() delegates to newInstance(), which calls
 * the no-argument constructor, so each call yields a new mapper.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper;

import app.di.factories.AccountEntityMapperHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AccountEntityMapper_Factory implements Factory<AccountEntityMapper> {
  @Override
  public AccountEntityMapper get() {
    return newInstance();
  }

  public static AccountEntityMapper_Factory create() {
    // Returns the factory kept in the holder class instead of allocating one per call.
    return AccountEntityMapperHolder.factory;
  }

  public static AccountEntityMapper newInstance() {
    return new AccountEntityMapper();
  }
}
