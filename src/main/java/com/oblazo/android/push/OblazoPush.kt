package com.oblazo.android.push

import android.content.Context
import com.oblazo.android.commons.models.ErrorCode
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.ErrorUtils
import com.oblazo.android.push.callbacks.TopicsCallback
import com.oblazo.android.push.models.Topic
import com.oblazo.android.server.PushServer

/**
 * Topic calls of the push module. Each answers with all of the application's topics and this
 * device's subscription state after the call.
 */
object OblazoPush {

    @JvmStatic
    fun topicsList(context: Context, callback: TopicsCallback) = answer(context, callback, true)

    @JvmStatic
    fun topicsSubscribe(context: Context, codes: Array<String?>, callback: TopicsCallback) =
        answer(context, callback, PushServer.subscribe(CorePreferenceUtils.getDeviceId(context), codes.filterNotNull()))

    @JvmStatic
    fun topicsUnsubscribe(context: Context, codes: Array<String?>, callback: TopicsCallback) =
        answer(context, callback, PushServer.unsubscribe(CorePreferenceUtils.getDeviceId(context), codes.filterNotNull()))

    private fun answer(context: Context, callback: TopicsCallback, done: Boolean) {
        val entry = PushServer.device(CorePreferenceUtils.getDeviceId(context))
        if (!done || entry == null) {
            callback.onFail(ErrorUtils.showError(ErrorCode.DEVICE_NOT_FOUND, null))
            return
        }
        callback.onSuccess(
            PushServer.catalog.map { Topic(it.code, it.name, it.visible, entry.topics.contains(it.code)) }.toTypedArray()
        )
    }
}
