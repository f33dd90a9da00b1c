/*
 * Builds the OblazoHandler from the application Context through
 * AppModule.INSTANCE.provideOblazoHandler, with scope metadata marking the binding singleton.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideOblazoHandlerFactory implements Factory<OblazoHandler> {
  public final Provider<Context> contextProvider;

  public AppModule_ProvideOblazoHandlerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OblazoHandler get() {
    // Each get fetches the context and builds through the static method; this factory holds no
    // handler between calls.
    return provideOblazoHandler(contextProvider.get());
  }

  public static AppModule_ProvideOblazoHandlerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideOblazoHandlerFactory(contextProvider);
  }

  public static OblazoHandler provideOblazoHandler(Context context) {
    // A null handler from the module raises NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOblazoHandler(context));
  }
}
