/*
 * Supplies the DataLocalStoreStrategy bound under the one-day qualifier, parallel to the
 * default-strategy binding but built through
 * AppModule.INSTANCE.provideOneDayDataLocalStoreStrategy.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import holders.OneDayDataLocalStoreStrategyFactoryHolder;

import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalnoren.mcclient.MyMadrid.di.qualifiers.OneDayDataLocalStoreStrategy")
@DaggerGenerated
public final class AppModule_ProvideOneDayDataLocalStoreStrategyFactory implements Factory<DataLocalStoreStrategy> {
  @Override
  public DataLocalStoreStrategy get() {
    return provideOneDayDataLocalStoreStrategy();
  }

  public static AppModule_ProvideOneDayDataLocalStoreStrategyFactory create() {
    // With no fields to vary, one shared factory from the holder class serves every caller.
    return OneDayDataLocalStoreStrategyFactoryHolder.INSTANCE;
  }

  public static DataLocalStoreStrategy provideOneDayDataLocalStoreStrategy() {
    // A null strategy from the module causes NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOneDayDataLocalStoreStrategy());
  }
}
