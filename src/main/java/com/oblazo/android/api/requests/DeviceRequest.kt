package com.oblazo.android.api.requests

import com.oblazo.android.push.models.Device

/**
 * A device registration: the app key it is sent under and the device it registers.
 */
internal class DeviceRequest(val appKey: String?, val device: Device?)
