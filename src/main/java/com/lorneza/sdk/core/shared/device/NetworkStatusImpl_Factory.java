/*
 * Dagger factory that builds a new NetworkStatusImpl from a Context on each get call, reading the
 * Context from its provider every time instead of keeping it.
 */
package com.lorneza.sdk.core.shared.device;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata records the Hilt ApplicationContext qualifier, so the Context this
 * factory receives is the application context rather than an activity.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkStatusImpl_Factory implements Factory<NetworkStatusImpl> {
  public final Provider<Context> contextProvider;

  public NetworkStatusImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStatusImpl get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkStatusImpl_Factory create(Provider<Context> contextProvider) {
    return new NetworkStatusImpl_Factory(contextProvider);
  }

  public static NetworkStatusImpl newInstance(Context context) {
    return new NetworkStatusImpl(context);
  }
}
