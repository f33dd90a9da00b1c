/*
 * Supplies the EventBus through AppModule.INSTANCE.provideEventBus, with no inputs.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import holders.EventBusFactoryHolder;

import com.lorneza.sdk.core.ui.events.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideEventBusFactory implements Factory<EventBus> {
  @Override
  public EventBus get() {
    return provideEventBus();
  }

  public static AppModule_ProvideEventBusFactory create() {
    // The factory has no state, so a single instance from the holder class is returned instead of
    // a new object.
    return EventBusFactoryHolder.INSTANCE;
  }

  public static EventBus provideEventBus() {
    // A null bus from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEventBus());
  }
}
