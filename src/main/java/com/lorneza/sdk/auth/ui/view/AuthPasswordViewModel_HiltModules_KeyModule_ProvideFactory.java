/*
 * Dagger factory for the key-set entry of AuthPasswordViewModel: get() and provide() both return
 * the constant from KeyModule.provide(), and create() returns the object held in the static field
 * factory of AuthPasswordViewModelFactoryHolder instead of building a new one.
 */
package com.lorneza.sdk.auth.ui.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.auth.callbacks.AuthPasswordViewModelFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AuthPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AuthPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return AuthPasswordViewModelFactoryHolder.factory;
  }

  public static boolean provide() {
    return AuthPasswordViewModel_HiltModules.KeyModule.provide();
  }
}
