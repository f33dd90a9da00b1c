/*
 * Exposes the main-thread coroutine dispatcher chosen by DispatcherModule as a Dagger binding.
 * With no dependencies to hold, create returns the shared instance from
 * MainDispatcherFactoryHolder rather than allocating one. Every get call asks the module for the
 * dispatcher afresh.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import factories.MainDispatcherFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.lorneza.sdk.core.di.qualifiers.MainDispatcher")
@DaggerGenerated
public final class DispatcherModule_ProvideMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideMainDispatcher();
  }

  public static DispatcherModule_ProvideMainDispatcherFactory create() {
    return MainDispatcherFactoryHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideMainDispatcher() {
    // A null from the module is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideMainDispatcher());
  }
}
