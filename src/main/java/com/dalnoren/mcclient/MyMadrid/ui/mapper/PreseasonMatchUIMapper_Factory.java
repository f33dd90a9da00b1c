/*
 * Supplies PreseasonMatchUIMapper objects by reading Resources from a single provider and passing
 * it to the constructor. get() builds a new mapper on every call, and newInstance() does the same
 * from a Resources value the caller already has.
 */
package com.dalnoren.mcclient.MyMadrid.ui.mapper;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PreseasonMatchUIMapper_Factory implements Factory<PreseasonMatchUIMapper> {
  public final Provider<Resources> resourcesProvider;

  public PreseasonMatchUIMapper_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PreseasonMatchUIMapper get() {
    // Resources is fetched when a mapper is requested, not when the factory is built, so the
    // provider is only touched on demand.
    return newInstance(resourcesProvider.get());
  }

  public static PreseasonMatchUIMapper_Factory create(Provider<Resources> resourcesProvider) {
    return new PreseasonMatchUIMapper_Factory(resourcesProvider);
  }

  public static PreseasonMatchUIMapper newInstance(Resources resources) {
    return new PreseasonMatchUIMapper(resources);
  }
}
