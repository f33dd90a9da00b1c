/*
 * Supplies GuestAccountLocalSourceImpl objects to Dagger from a single Preferences provider. get()
 * resolves that provider on each call and passes the value to the static newInstance(), which
 * calls the constructor; create() wraps the provider in a new factory.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl;

import com.lorneza.sdk.core.shared.device.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GuestAccountLocalSourceImpl_Factory implements Factory<GuestAccountLocalSourceImpl> {
  public final Provider<Preferences> preferencesProvider;

  public GuestAccountLocalSourceImpl_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GuestAccountLocalSourceImpl get() {
    // The Preferences provider is consulted every time, so each source gets the provider's current
    // answer.
    return newInstance(preferencesProvider.get());
  }

  public static GuestAccountLocalSourceImpl_Factory create(
      Provider<Preferences> preferencesProvider) {
    return new GuestAccountLocalSourceImpl_Factory(preferencesProvider);
  }

  public static GuestAccountLocalSourceImpl newInstance(Preferences preferences) {
    return new GuestAccountLocalSourceImpl(preferences);
  }
}
