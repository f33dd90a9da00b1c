package com.oblazo.android.push.callbacks

import com.oblazo.android.commons.models.ErrorModel
import com.oblazo.android.push.models.Topic

/** Result of a topics call: the application's topics with this device's subscription state. */
abstract class TopicsCallback {
    abstract fun onSuccess(response: Array<Topic>?)
    abstract fun onFail(error: ErrorModel)
}
