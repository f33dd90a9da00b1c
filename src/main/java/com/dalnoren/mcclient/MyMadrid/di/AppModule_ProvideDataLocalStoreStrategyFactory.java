/*
 * Supplies the DataLocalStoreStrategy bound under the default-strategy qualifier; the binding
 * takes no dependencies.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import holders.DefaultDataLocalStoreStrategyFactoryHolder;

import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalnoren.mcclient.MyMadrid.di.qualifiers.DefaultDataLocalStoreStrategy")
@DaggerGenerated
public final class AppModule_ProvideDataLocalStoreStrategyFactory implements Factory<DataLocalStoreStrategy> {
  @Override
  public DataLocalStoreStrategy get() {
    return provideDataLocalStoreStrategy();
  }

  public static AppModule_ProvideDataLocalStoreStrategyFactory create() {
    // create returns one shared instance from a holder class instead of a new factory, which works
    // because the factory has no fields and so no per-instance state.
    return DefaultDataLocalStoreStrategyFactoryHolder.INSTANCE;
  }

  public static DataLocalStoreStrategy provideDataLocalStoreStrategy() {
    // The strategy itself comes from AppModule on every call, and a null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDataLocalStoreStrategy());
  }
}
