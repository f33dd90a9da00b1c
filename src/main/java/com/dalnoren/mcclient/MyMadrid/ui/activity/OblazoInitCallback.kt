package com.dalnoren.mcclient.MyMadrid.ui.activity

import androidx.lifecycle.lifecycleScope

import com.oblazo.android.commons.models.ErrorModel
import com.oblazo.android.push.callbacks.InitCallBack
import com.oblazo.android.push.models.Device
import com.oblazo.android.push.models.Permission

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Whatever the init outcome (error, initialized or new user), each callback turns action stacking
 * off again, so later links are dispatched at once; what onCreate held back stays stacked until
 * RootViewModel's ReadyConsent dispatches it. The launch runs on the activity's lifecycleScope,
 * so it never runs if the activity is already destroyed.
 */
class OblazoInitCallback(private val activity: MainActivity): InitCallBack(activity){
    override fun onErrorInitialized(error: ErrorModel) {
        super.onErrorInitialized(error)
        Timber.e("[onErrorInitialized] Error: $error")

        activity.lifecycleScope.launch {
            activity.deepLinkDispatcher.get().stackActions(false)
        }
    }

    override fun onOblazoInitialized(
        permissions: Array<Permission>,
        device: Device,
    ) {
        super.onOblazoInitialized(permissions, device)

        activity.oblazoHandler.onDeviceInfoRefreshed(device = device)

        // Reads index 0 as the push permission and index 1 as location. An array with fewer than
        // two entries throws here.
        Timber.d("[onOblazoInitialized] Push Permission: ${permissions[0]}")
        Timber.d("[onOblazoInitialized] Location Permission: ${permissions[1]}")
        Timber.d("[onOblazoInitialized] Device push token: ${device.pushToken}")
        Timber.d("[onOblazoInitialized] Device: ${device.toJson()}")

        activity.lifecycleScope.launch {
            activity.deepLinkDispatcher.get().stackActions(false)
        }
    }

    override fun onNewUserRegistered(device: Device) {
        super.onNewUserRegistered(device)

        activity.oblazoHandler.onDeviceInfoRefreshed(device = device)

        Timber.d("[onNewUserRegistered] Device: $device")

        activity.lifecycleScope.launch {
            activity.deepLinkDispatcher.get().stackActions(false)
        }
    }
}
