/*
 * Builds RMCoreSdkConfiguration objects for Dagger with the no-argument constructor; the
 * annotation records a Singleton scope, but get() itself creates a fresh object on every call.
 */
package com.lorneza.sdk.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import sdkfactories.RMCoreSdkConfigurationFactoryHolder;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class RMCoreSdkConfiguration_Factory implements Factory<RMCoreSdkConfiguration> {
  @Override
  public RMCoreSdkConfiguration get() {
    return newInstance();
  }

  public static RMCoreSdkConfiguration_Factory create() {
    // No new factory is allocated here; the one stored in the holder's INSTANCE field is returned.
    return RMCoreSdkConfigurationFactoryHolder.INSTANCE;
  }

  public static RMCoreSdkConfiguration newInstance() {
    return new RMCoreSdkConfiguration();
  }
}
