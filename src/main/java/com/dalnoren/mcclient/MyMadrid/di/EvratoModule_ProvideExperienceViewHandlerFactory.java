/*
 * Builds an ExperienceViewHandler from the application Context, OneTrustManager, the
 * AuthSdk-qualified RMAuthSDK and the EventBus, plus a deferred EmulatorConfigurationProvider, by
 * handing them to EvratoModule.provideExperienceViewHandler. get() resolves the four eager inputs
 * in argument order and builds a new handler on every call. Any reuse that the Singleton scope
 * metadata implies happens outside this class, since no instance is kept here. A null result from
 * the module method is turned into an exception by the precondition check instead of being
 * returned.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider;
import com.dalnoren.mcclient.MyMadrid.ui.handler.ExperienceViewHandler;
import com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustManager;
import com.lorneza.sdk.auth.RMAuthSDK;
import com.lorneza.sdk.core.ui.events.EventBus;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
  "dagger.hilt.android.qualifiers.ApplicationContext",
  "com.lorneza.sdk.auth.di.qualifiers.AuthSdk"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EvratoModule_ProvideExperienceViewHandlerFactory implements Factory<ExperienceViewHandler> {
  public final Provider<Context> contextProvider;

  public final Provider<OneTrustManager> oneTrustManagerProvider;

  public final Provider<RMAuthSDK> authSdkProvider;

  public final Provider<EventBus> eventBusProvider;

  // Unlike the other four providers, get() never calls this one directly; it is only wrapped so
  // the handler can resolve it later.
  public final Provider<EmulatorConfigurationProvider> configurationProvider;

  public EvratoModule_ProvideExperienceViewHandlerFactory(
      Provider<Context> contextProvider, Provider<OneTrustManager> oneTrustManagerProvider,
      Provider<RMAuthSDK> authSdkProvider, Provider<EventBus> eventBusProvider,
      Provider<EmulatorConfigurationProvider> configurationProvider) {
    this.contextProvider = contextProvider;
    this.oneTrustManagerProvider = oneTrustManagerProvider;
    this.authSdkProvider = authSdkProvider;
    this.eventBusProvider = eventBusProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ExperienceViewHandler get() {
    // DoubleCheck.lazy gives the handler a Lazy that calls configurationProvider at most once, on
    // its first get(), and returns the same instance afterwards. Each factory get() makes a fresh
    // Lazy, so two handlers built here do not share that cache.
    return provideExperienceViewHandler(contextProvider.get(), oneTrustManagerProvider.get(), authSdkProvider.get(), eventBusProvider.get(), DoubleCheck.lazy(configurationProvider));
  }

  // Takes the same five providers as the constructor and stores them unchanged; nothing is
  // resolved until get() runs.
  public static EvratoModule_ProvideExperienceViewHandlerFactory create(
      Provider<Context> contextProvider, Provider<OneTrustManager> oneTrustManagerProvider,
      Provider<RMAuthSDK> authSdkProvider, Provider<EventBus> eventBusProvider,
      Provider<EmulatorConfigurationProvider> configurationProvider) {
    return new EvratoModule_ProvideExperienceViewHandlerFactory(contextProvider, oneTrustManagerProvider, authSdkProvider, eventBusProvider, configurationProvider);
  }

  public static ExperienceViewHandler provideExperienceViewHandler(Context context,
      OneTrustManager oneTrustManager, RMAuthSDK authSdk, EventBus eventBus,
      Lazy<EmulatorConfigurationProvider> configurationProvider) {
    // EvratoModule is reached through its INSTANCE field, so no module object is passed to
    // create() or stored.
    return Preconditions.checkNotNullFromProvides(EvratoModule.INSTANCE.provideExperienceViewHandler(context, oneTrustManager, authSdk, eventBus, configurationProvider));
  }
}
