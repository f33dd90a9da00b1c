package com.lorneza.sdk.auth.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of AuthResponseReceiver as Hilt generates it for an AndroidEntryPoint receiver: the first
 * onReceive injects the receiver's fields from the singleton component.
 */
public abstract class Hilt_AuthResponseReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((AuthResponseReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectAuthResponseReceiver(UnsafeCasts.<AuthResponseReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
