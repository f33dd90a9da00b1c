/*
 * Supplies PerformanceAnalytic objects, which take no arguments. get goes through newInstance, so
 * every call returns a new object, and the recorded Singleton scope is not enforced here.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import effects.MatchItemLaunchedEffect;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PerformanceAnalytic_Factory implements Factory<PerformanceAnalytic> {
  @Override
  public PerformanceAnalytic get() {
    return newInstance();
  }

  // The shared instance is held by a separate holder class.
  public static PerformanceAnalytic_Factory create() {
    return MatchItemLaunchedEffect.performanceAnalyticFactory;
  }

  public static PerformanceAnalytic newInstance() {
    return new PerformanceAnalytic();
  }
}
