/*
 * Supplies TimberRemoteTree objects, which need no dependencies, so get simply calls the
 * no-argument constructor through newInstance.
 */
package com.dalnoren.mcclient.MyMadrid.shared.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import holders.TimberRemoteTreeFactoryHolder;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TimberRemoteTree_Factory implements Factory<TimberRemoteTree> {
  @Override
  public TimberRemoteTree get() {
    return newInstance();
  }

  public static TimberRemoteTree_Factory create() {
    // With no fields to configure, create returns the holder's INSTANCE instead of allocating a
    // new factory.
    return TimberRemoteTreeFactoryHolder.INSTANCE;
  }

  public static TimberRemoteTree newInstance() {
    return new TimberRemoteTree();
  }
}
