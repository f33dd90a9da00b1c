package com.oblazo.android.push.callbacks

import android.content.Context
import com.oblazo.android.commons.models.ErrorModel
import com.oblazo.android.push.models.Device
import com.oblazo.android.push.models.Permission

/**
 * Outcome of Oblazo.init. onNewUserRegistered comes first when the service gave this install a
 * new device; onOblazoInitialized follows once the device is registered (permissions: push, then
 * location). The defaults do nothing.
 */
open class InitCallBack(val context: Context) {
    open fun onErrorInitialized(error: ErrorModel) {}
    open fun onOblazoInitialized(permissions: Array<Permission>, device: Device) {}
    open fun onNewUserRegistered(device: Device) {}
}
