package com.oblazo.android

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.oblazo.android.commons.models.ErrorCode
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.ErrorUtils
import com.oblazo.android.commons.utils.Log
import com.oblazo.android.push.Configuration
import com.oblazo.android.push.callbacks.DeviceCallback
import com.oblazo.android.push.callbacks.InitCallBack
import com.oblazo.android.push.models.Device
import com.oblazo.android.push.models.Permission
import com.oblazo.android.push.utils.PushPreferenceUtils
import com.oblazo.android.server.PushServer
import com.oblazo.android.utils.DeviceUtils

/**
 * Entry point of the push SDK: registers this install with the push service and manages the
 * device (enabled flag, user id). Topics are in OblazoPush.
 */
object Oblazo {
    private const val PERMISSIONS_REQUEST = 0x0B1A

    @JvmStatic
    fun init(context: Context, configuration: Configuration, callback: InitCallBack?) {
        val log = Log("[IND]Oblazo", context)
        if (configuration.appKey.isBlank()) {
            callback?.onErrorInitialized(ErrorUtils.showError(ErrorCode.APPKEY_BAD_REQUEST, "appKey is null or empty"))
            return
        }
        CorePreferenceUtils.setAppKey(context, configuration.appKey)
        CorePreferenceUtils.setDefaultActivity(context, configuration.defaultActivity)

        val knownDeviceId = CorePreferenceUtils.getDeviceId(context)
        val entry = PushServer.register(configuration.appKey, knownDeviceId, null)
        CorePreferenceUtils.setDeviceId(context, entry.deviceId)
        PushPreferenceUtils.setDeviceOSStatus(context, NotificationManagerCompat.from(context).areNotificationsEnabled())
        log.d("Device registered: ${entry.deviceId}").writeLog()

        if (context is Activity) requestPermissions(context, configuration)

        val device = device(context, entry)
        if (entry.deviceId != knownDeviceId) callback?.onNewUserRegistered(device)
        callback?.onOblazoInitialized(permissions(context), device)
    }

    /** Keeps the notification (OS) status the service is told about in step with the answer. */
    @JvmStatic
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        PushPreferenceUtils.setDeviceOSStatus(activity, NotificationManagerCompat.from(activity).areNotificationsEnabled())
    }

    @JvmStatic
    fun deviceGet(context: Context, callback: DeviceCallback) = withDevice(context, callback) { }

    @JvmStatic
    fun deviceEnable(context: Context, callback: DeviceCallback) = withDevice(context, callback) { it.enabled = true }

    @JvmStatic
    fun deviceDisable(context: Context, callback: DeviceCallback) = withDevice(context, callback) { it.enabled = false }

    @JvmStatic
    fun logIn(context: Context, externalId: String, callback: DeviceCallback) = withDevice(context, callback) {
        it.externalId = externalId
        CorePreferenceUtils.setExternalId(context, externalId)
    }

    @JvmStatic
    fun logOut(context: Context, callback: DeviceCallback) = withDevice(context, callback) {
        it.externalId = null
        CorePreferenceUtils.setExternalId(context, null)
    }

    private fun withDevice(context: Context, callback: DeviceCallback, change: (PushServer.DeviceEntry) -> Unit) {
        val entry = PushServer.device(CorePreferenceUtils.getDeviceId(context))
        if (entry == null) {
            callback.onFail(ErrorUtils.showError(ErrorCode.DEVICE_NOT_FOUND, null))
            return
        }
        change(entry)
        callback.onSuccess(device(context, entry))
    }

    private fun device(context: Context, entry: PushServer.DeviceEntry): Device {
        val app = context.packageManager.getPackageInfo(context.packageName, 0)
        return Device(entry.deviceId, entry.pushToken, entry.enabled, entry.externalId,
            if (DeviceUtils.isTablet(context)) "tablet" else "phone",
            (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName,
            context.applicationInfo.loadLabel(context.packageManager).toString(), app.longVersionCode.toString(), app.versionName)
    }

    private fun permissions(context: Context): Array<Permission> = arrayOf(
        Permission(Permission.PUSH, NotificationManagerCompat.from(context).areNotificationsEnabled()),
        Permission(
            Permission.LOCATION,
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        )
    )

    private fun requestPermissions(activity: Activity, configuration: Configuration) {
        val wanted = mutableListOf<String>()
        if (configuration.autoRequestPushPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            wanted.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        if (configuration.autoRequestPermissionLocation) {
            wanted.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (wanted.isNotEmpty()) ActivityCompat.requestPermissions(activity, wanted.toTypedArray(), PERMISSIONS_REQUEST)
    }
}
