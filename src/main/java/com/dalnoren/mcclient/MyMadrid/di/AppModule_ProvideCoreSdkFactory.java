/*
 * Obtains the core SDK object for injection by handing the application Context to
 * AppModule.INSTANCE.provideCoreSdk. The qualifier metadata ties the result to the core-SDK
 * qualifier and the Context to the application-context qualifier, and the scope metadata marks the
 * binding singleton.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import android.content.Context;

import com.lorneza.sdk.core.RMCoreSDK;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.lorneza.sdk.core.di.qualifiers.CoreSdk",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class AppModule_ProvideCoreSdkFactory implements Factory<RMCoreSDK> {
  public final Provider<Context> contextProvider;

  public AppModule_ProvideCoreSdkFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RMCoreSDK get() {
    // The context is fetched at each get, then passed to the static method, which throws
    // NullPointerException if the module returns null.
    return provideCoreSdk(contextProvider.get());
  }

  public static AppModule_ProvideCoreSdkFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideCoreSdkFactory(contextProvider);
  }

  public static RMCoreSDK provideCoreSdk(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCoreSdk(context));
  }
}
