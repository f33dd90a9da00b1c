/*
 * Supplies RMCoreSdkPreferencesManager objects to Dagger through the no-argument constructor;
 * get() and newInstance() each create a new object per call, so the Singleton scope recorded above
 * has to be applied by the component.
 */
package com.lorneza.sdk.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import sdkfactories.RMCoreSdkPreferencesManagerFactoryHolder;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class RMCoreSdkPreferencesManager_Factory implements Factory<RMCoreSdkPreferencesManager> {
  @Override
  public RMCoreSdkPreferencesManager get() {
    return newInstance();
  }

  public static RMCoreSdkPreferencesManager_Factory create() {
    // Returns the factory kept in the holder's INSTANCE field instead of allocating one.
    return RMCoreSdkPreferencesManagerFactoryHolder.INSTANCE;
  }

  public static RMCoreSdkPreferencesManager newInstance() {
    return new RMCoreSdkPreferencesManager();
  }
}
