/*
 * Hilt entry point, installed in the activity component, which that component uses to inject
 * members into an AuthorizationRedirectUriReceiverActivity; its single method takes the activity
 * to fill.
 */
package com.lorneza.sdk.auth.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthorizationRedirectUriReceiverActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AuthorizationRedirectUriReceiverActivity_GeneratedInjector {
  void injectAuthorizationRedirectUriReceiverActivity(
      AuthorizationRedirectUriReceiverActivity authorizationRedirectUriReceiverActivity);
}
