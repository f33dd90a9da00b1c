/*
 * Dagger factory for IntentHandler, which needs no dependencies: create returns one shared factory
 * object, yet every get call builds a new IntentHandler, so this class never caches despite its
 * Singleton scope metadata.
 */
package com.lorneza.sdk.core.ui.handler;

import singletons.IntentHandlerSingleton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntentHandler_Factory implements Factory<IntentHandler> {
  @Override
  public IntentHandler get() {
    return newInstance();
  }

  public static IntentHandler_Factory create() {
    return IntentHandlerSingleton.INSTANCE;
  }

  public static IntentHandler newInstance() {
    return new IntentHandler();
  }
}
