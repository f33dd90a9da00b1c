/*
 * Constructs InternetAvailableInterceptor objects for Dagger; it has no dependencies, so get()
 * just delegates to newInstance() and yields a new interceptor each time.
 */
package com.lorneza.sdk.core.data.network.interceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import interceptorfactories.InternetAvailableInterceptorFactoryHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InternetAvailableInterceptor_Factory implements Factory<InternetAvailableInterceptor> {
  @Override
  public InternetAvailableInterceptor get() {
    return newInstance();
  }

  public static InternetAvailableInterceptor_Factory create() {
    // Unlike the INSTANCE fields used by other factories, this factory comes from the holder's
    // getInstance() method.
    return InternetAvailableInterceptorFactoryHolder.getInstance();
  }

  public static InternetAvailableInterceptor newInstance() {
    return new InternetAvailableInterceptor();
  }
}
