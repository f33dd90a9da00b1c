/*
 * Exposes the IO coroutine dispatcher chosen by DispatcherModule as a Dagger binding. The factory
 * has no dependencies, so create hands back the shared instance held by IODispatcherFactoryHolder
 * instead of allocating a new one. Each get asks the module again.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import factories.IODispatcherFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.lorneza.sdk.core.di.qualifiers.IODispatcher")
@DaggerGenerated
public final class DispatcherModule_ProvideIODispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIODispatcher();
  }

  public static DispatcherModule_ProvideIODispatcherFactory create() {
    return IODispatcherFactoryHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIODispatcher() {
    // A null dispatcher from the module throws here.
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideIODispatcher());
  }
}
