package com.oblazo.android.push.callbacks

import android.content.Context
import com.oblazo.android.commons.models.ErrorModel
import com.oblazo.android.push.models.Device

/** Result of a device call (get, enable, disable, log in, log out). */
abstract class DeviceCallback(val context: Context) {
    abstract fun onSuccess(device: Device)
    abstract fun onFail(error: ErrorModel)
}
