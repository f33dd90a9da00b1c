/*
 * Supplies KeyModule's constant as a Dagger factory: get() boxes provide(), which forwards to
 * NotificationsViewModel_HiltModules.KeyModule.provide(), so every call yields true. The qualifier
 * metadata names HiltViewModelMap.KeySet, matching the annotation on the module method.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification;

import app.notification.settings.NotificationsKeyProvideFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the object held in NotificationsKeyProvideFactoryHolder.INSTANCE instead of
    // constructing a factory, so every caller gets that same object.
    return NotificationsKeyProvideFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationsViewModel_HiltModules.KeyModule.provide();
  }
}
