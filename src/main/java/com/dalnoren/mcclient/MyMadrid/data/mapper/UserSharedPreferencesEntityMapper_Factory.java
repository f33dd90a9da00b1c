/*
 * Supplies UserSharedPreferencesEntityMapper objects for Dagger; get() calls newInstance(), which
 * uses the no-argument constructor, so every call yields a new mapper.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper;

import app.di.factories.UserSharedPreferencesEntityMapperHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UserSharedPreferencesEntityMapper_Factory implements Factory<UserSharedPreferencesEntityMapper> {
  /**
   * Nothing is cached here even though the class records Singleton scope; that caching belongs to
   * the component.
   */
  @Override
  public UserSharedPreferencesEntityMapper get() {
    return newInstance();
  }

  public static UserSharedPreferencesEntityMapper_Factory create() {
    return UserSharedPreferencesEntityMapperHolder.factory;
  }

  public static UserSharedPreferencesEntityMapper newInstance() {
    return new UserSharedPreferencesEntityMapper();
  }
}
