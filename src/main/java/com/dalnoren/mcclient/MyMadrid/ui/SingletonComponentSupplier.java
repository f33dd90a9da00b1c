/*
 * Supplies the application-level component: each get call builds a new one, with an
 * ApplicationContextModule wrapping hiltApp as the application context.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class SingletonComponentSupplier implements ComponentSupplier {
  public final Hilt_App hiltApp;

  public SingletonComponentSupplier(Hilt_App hiltApp) {
    this.hiltApp = hiltApp;
  }

  @Override
  public final Object get() {
    return DaggerApp_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(hiltApp)).build();
  }
}
