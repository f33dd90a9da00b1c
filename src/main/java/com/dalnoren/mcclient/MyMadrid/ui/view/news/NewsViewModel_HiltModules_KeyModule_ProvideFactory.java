/*
 * Dagger factory for the boolean key-set entry. get() and provide() both forward to
 * KeyModule.provide(). create() returns the shared instance held in NewsKeyModuleInstanceHolder
 * and does not allocate a new factory.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.news;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import instances.NewsKeyModuleInstanceHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to satisfy Factory<Boolean>.
    return provide();
  }

  public static NewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return NewsKeyModuleInstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewsViewModel_HiltModules.KeyModule.provide();
  }
}
