/*
 * Provides the manager object from the application Context by delegating to the matching AppModule
 * provide method. get reads the context provider and passes the value on, and the static method
 * turns a null result into NullPointerException.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideOneTrustManagerFactory implements Factory<OneTrustManager> {
  public final Provider<Context> contextProvider;

  public AppModule_ProvideOneTrustManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OneTrustManager get() {
    // No manager is stored here; each call asks the module again.
    return provideOneTrustManager(contextProvider.get());
  }

  public static AppModule_ProvideOneTrustManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideOneTrustManagerFactory(contextProvider);
  }

  public static OneTrustManager provideOneTrustManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOneTrustManager(context));
  }
}
