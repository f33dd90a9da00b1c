/*
 * Supplies the named logging Interceptor binding by calling provideHttpLoggingInterceptor on
 * InterceptorsModule's Companion member. get() delegates to the static method, which rejects a
 * null result before returning it.
 */
package com.lorneza.sdk.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

import modulefactories.HttpLoggingInterceptorFactoryHolder;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class InterceptorsModule_Companion_ProvideHttpLoggingInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideHttpLoggingInterceptor();
  }

  public static InterceptorsModule_Companion_ProvideHttpLoggingInterceptorFactory create() {
    return HttpLoggingInterceptorFactoryHolder.INSTANCE;
  }

  public static Interceptor provideHttpLoggingInterceptor() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(InterceptorsModule.Companion.provideHttpLoggingInterceptor());
  }
}
