/*
 * Picks the first style builder that matches a notification and lets it style the
 * NotificationCompat builder. Builders keep message history, so clear swaps in fresh instances.
 */
package com.dalnoren.mcclient.MyMadrid.notification.sender

import android.content.Context

import androidx.core.app.NotificationCompat

import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification
import com.dalnoren.mcclient.MyMadrid.presentation.providers.StringsProvider

class PushNotificationStyleHandler (
    private val context: Context,
    private val stringsProvider: StringsProvider
) {

    private var builders = createBuilders()

    fun applyStyle(pushNotification: PushNotification, builder: NotificationCompat.Builder) {
        // first throws if nothing matches; the always-matching default builder at the end of the
        // list prevents that.
        builders
            .first { styleBuilder -> styleBuilder.matches(pushNotification) }
            .applyStyle(pushNotification, builder)
    }

    fun clear() {
        builders = createBuilders()
    }

    /**
     * List order sets priority: any notification with an image URL gets the image style, even a
     * match or chat notification.
     */
    private fun createBuilders() : List<PushNotificationStyleBuilder> =
        listOf(
            ImageNotificationStyleBuilder(context),
            MatchNotificationStyleBuilder(stringsProvider),
            ChatNotificationStyleBuilder(stringsProvider),
            DefaultNotificationStyleBuilder(),
        )
}
