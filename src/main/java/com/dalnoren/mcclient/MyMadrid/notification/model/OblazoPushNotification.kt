package com.dalnoren.mcclient.MyMadrid.notification.model

import com.oblazo.android.models.Push

/**
 * Wraps an Oblazo Push and takes the id, body and image from it. A null body falls back so
 * message stays non-null.
 */
class OblazoPushNotification(
    val push: Push
) : PushNotification(PlatformInfo("",""), push.id, push.body ?: "", push.image)
