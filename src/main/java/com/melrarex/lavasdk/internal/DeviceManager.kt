/*
 * Reads device details (app version, notification token, install ID) from SPManager and posts them
 * through ApiV2. Each post is recorded on an ExecutionContext, which is completed when the result
 * arrives. sendDeviceInfo posts asynchronously under StrictlyNecessary consent, and
 * setNotificationToken stores a changed token before posting it.
 */
package com.melrarex.lavasdk.internal

import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.ResultListener
import com.melrarex.lavasdk.internal.core.ExecutionContext
import com.melrarex.lavasdk.internal.core.ExecutionMode

internal object DeviceManager {

    private var deviceId: String? = null

    /**
     * Falls back to "UNKNOWN" when SPManager has no instance or no stored version.
     */
    internal fun getAppVersion(): String = SPManager.getInstance()?.appVersion?.toString() ?: "UNKNOWN"

    internal fun postDevice(dInfo: ApiModels.DeviceInfo, logCtx: ExecutionContext) {
        logCtx.addValue("deviceInfo" , dInfo)
        ApiV2.postDevice(dInfo, object : ResultListener {
            override fun onResult(success: Boolean, message: String) {
                // The failure message is set before complete, and complete runs on both success
                // and failure.
                if(!success) logCtx.setError(message)
                logCtx.complete()
            }
        }, logCtx)
    }

    fun getDeviceId(): String? = SPManager.getInstance()?.getAppInstallID()

    fun getDeviceInfo(): ApiModels.DeviceInfo {
        val appVersion = getAppVersion()
        val gcmToken = getNotificationToken()
        val installID = getDeviceId()
        return ApiModels.toDeviceInfo(appVersion, gcmToken, installID)
    }

    fun getNotificationToken(): String? = SPManager.getInstance()?.gcmId

    fun sendDeviceInfo() {
        Wrapper.exec( setOf(LavaPIConsentFlag.StrictlyNecessary), false, {
            val deviceInfo = getDeviceInfo()
            postDevice(deviceInfo, it)
        } , executionMode = ExecutionMode.ASYNC)
    }

    fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
    }

    fun setNotificationToken(gcmToken: String?) {
        Wrapper.execWithCatch(setOf(LavaPIConsentFlag.StrictlyNecessary), false,{
            val previousToken = SPManager.getInstance()?.gcmId
            it.i("Updating notification token to: $gcmToken, from $previousToken")

            // A null stored token always triggers a post, even when the new token is also null; an
            // equal non-null token skips both the write and the post.
            if (previousToken == null || previousToken != gcmToken) {
                SPManager.getInstance()?.gcmId = gcmToken
                // Unlike getDeviceInfo, this call passes no install ID.
                postDevice(ApiModels.toDeviceInfo(getAppVersion(), gcmToken), it)
            }
        })
    }
}
