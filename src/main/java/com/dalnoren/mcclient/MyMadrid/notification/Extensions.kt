/*
 * Reads a PushNotification stored under "notificationObject" from a fragment's arguments or an
 * activity's intent. The safe cast returns null when the value is missing or of another type.
 */
package com.dalnoren.mcclient.MyMadrid.notification

import android.app.Activity

import androidx.fragment.app.Fragment

import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification

inline fun <reified T : PushNotification?> Fragment.getPushFromArguments(): T? =
        arguments?.get("notificationObject") as? T

/**
 * The extra is removed only when a matching notification was found and clearAtCompletion is true.
 */
inline fun <reified T : PushNotification?> Activity.getPushFromIntent(clearAtCompletion: Boolean = false): T? =
        (intent?.getSerializableExtra("notificationObject") as? T)?.apply {
            if (clearAtCompletion) clearPushIntent()
        }

fun Activity.clearPushIntent() = intent?.removeExtra("notificationObject")
