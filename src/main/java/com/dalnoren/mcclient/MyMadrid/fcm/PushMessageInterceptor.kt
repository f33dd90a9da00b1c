/*
 * Lets a handler claim an incoming push; returning true stops further processing.
 */
package com.dalnoren.mcclient.MyMadrid.fcm

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

interface PushMessageInterceptor {
    fun intercept(context: Context, message: RemoteMessage): Boolean
}
