/*
 * Supplies RMAuthSdkConfiguration objects, which need no dependencies. get and newInstance both
 * call the no-argument constructor, so every call yields a new object.
 */
package com.lorneza.sdk.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import factories.RMAuthSdkConfigurationFactoryHolder;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RMAuthSdkConfiguration_Factory implements Factory<RMAuthSdkConfiguration> {
  @Override
  public RMAuthSdkConfiguration get() {
    return newInstance();
  }

  public static RMAuthSdkConfiguration_Factory create() {
    // Returns the shared instance kept in RMAuthSdkConfigurationFactoryHolder rather than a new
    // factory. One instance can serve every caller because this factory has no fields.
    return RMAuthSdkConfigurationFactoryHolder.INSTANCE;
  }

  public static RMAuthSdkConfiguration newInstance() {
    return new RMAuthSdkConfiguration();
  }
}
