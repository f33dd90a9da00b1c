/*
 * Base for the application class: it builds the root component on first use and injects the
 * application's fields during onCreate, before the superclass runs.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new SingletonComponentSupplier(this));

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public void hiltInternalInject() {
    // The injected flag turns repeat calls into no-ops, so the fields are set only once.
    if (!injected) {
      injected = true;
      ((App_GeneratedInjector) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
    }
  }

  public boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting before super.onCreate lets code in App that runs after its super call already see
    // its fields.
    hiltInternalInject();
    super.onCreate();
  }
}
