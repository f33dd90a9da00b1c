package com.dalnoren.mcclient.MyMadrid.notification.model

import com.oblazo.android.models.Push

/**
 * Wraps an Oblazo Push and takes the id, body and image from it. A null id or body falls back so
 * id and message stay non-null.
 */
class OblazoPushNotification(
    val push: Push
) : PushNotification(PlatformInfo("",""), push.id ?: 0, push.body ?: "", push.image)
