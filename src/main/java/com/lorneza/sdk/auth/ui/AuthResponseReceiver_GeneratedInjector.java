/*
 * Hilt entry point, installed in the singleton component, through which that component injects the
 * members of an AuthResponseReceiver it is handed.
 */
package com.lorneza.sdk.auth.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthResponseReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AuthResponseReceiver_GeneratedInjector {
  void injectAuthResponseReceiver(AuthResponseReceiver authResponseReceiver);
}
