/*
 * Constructs RetryInterceptor objects with no dependencies for Dagger; get() forwards to
 * newInstance(), which calls the constructor, so each request yields a new interceptor.
 */
package com.lorneza.sdk.core.data.network.interceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import interceptorfactories.RetryInterceptorFactoryHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetryInterceptor_Factory implements Factory<RetryInterceptor> {
  @Override
  public RetryInterceptor get() {
    return newInstance();
  }

  public static RetryInterceptor_Factory create() {
    // The factory comes from the holder's getInstance() method rather than a new allocation.
    return RetryInterceptorFactoryHolder.getInstance();
  }

  public static RetryInterceptor newInstance() {
    return new RetryInterceptor();
  }
}
