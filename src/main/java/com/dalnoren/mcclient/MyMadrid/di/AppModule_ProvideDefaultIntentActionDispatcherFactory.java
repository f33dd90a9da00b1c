/*
 * Creates the IntentActionDispatcher from an IntentHandler by delegating to
 * AppModule.INSTANCE.provideDefaultIntentActionDispatcher. get takes the handler from its provider
 * on each call and passes it through the static method, whose null check makes a null dispatcher
 * fail at injection time rather than later when it is used.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcher;
import com.lorneza.sdk.core.ui.handler.IntentHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideDefaultIntentActionDispatcherFactory implements Factory<IntentActionDispatcher> {
  public final Provider<IntentHandler> handlerProvider;

  public AppModule_ProvideDefaultIntentActionDispatcherFactory(
      Provider<IntentHandler> handlerProvider) {
    this.handlerProvider = handlerProvider;
  }

  @Override
  public IntentActionDispatcher get() {
    return provideDefaultIntentActionDispatcher(handlerProvider.get());
  }

  public static AppModule_ProvideDefaultIntentActionDispatcherFactory create(
      Provider<IntentHandler> handlerProvider) {
    return new AppModule_ProvideDefaultIntentActionDispatcherFactory(handlerProvider);
  }

  public static IntentActionDispatcher provideDefaultIntentActionDispatcher(
      IntentHandler handler) {
    // Callers that already hold an IntentHandler can call this method directly and skip the
    // provider.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDefaultIntentActionDispatcher(handler));
  }
}
