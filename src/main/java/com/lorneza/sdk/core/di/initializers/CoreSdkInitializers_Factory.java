/*
 * Builds CoreSdkInitializers from a Set of Initializable objects for Dagger. The set is fetched
 * from the provider only when get() runs and is passed straight to the constructor, so whatever
 * the set holds at that moment, including nothing at all, is what the new CoreSdkInitializers
 * receives.
 */
package com.lorneza.sdk.core.di.initializers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreSdkInitializers_Factory implements Factory<CoreSdkInitializers> {
  private final Provider<Set<Initializable>> initializablesProvider;

  public CoreSdkInitializers_Factory(Provider<Set<Initializable>> initializablesProvider) {
    this.initializablesProvider = initializablesProvider;
  }

  @Override
  public CoreSdkInitializers get() {
    return newInstance(initializablesProvider.get());
  }

  public static CoreSdkInitializers_Factory create(
      Provider<Set<Initializable>> initializablesProvider) {
    return new CoreSdkInitializers_Factory(initializablesProvider);
  }

  public static CoreSdkInitializers newInstance(Set<Initializable> initializables) {
    return new CoreSdkInitializers(initializables);
  }
}
