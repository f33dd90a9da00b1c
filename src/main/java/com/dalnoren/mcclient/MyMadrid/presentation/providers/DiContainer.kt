/*
 * Holds app-wide services in a single object, building each one lazily on first access and wiring
 * them together. String and locale lookups go through the shared current-activity provider, while
 * settings, database resources, topics and push sending are built from the application context.
 * appContext must be assigned before any property that reads it is first touched, because each
 * lazy block reads it at that moment. The push sender is assembled from the style handler, the
 * interceptor list and a strings provider backed by the application context.
 */
package com.dalnoren.mcclient.MyMadrid.presentation.providers

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.friends.FriendsHandler
import com.dalnoren.mcclient.MyMadrid.oblazo.OblazoTopicsManager
import com.dalnoren.mcclient.MyMadrid.oblazo.OblazoTopicsManagerImpl
import com.dalnoren.mcclient.MyMadrid.insights.internal.NavigationTracker
import com.dalnoren.mcclient.MyMadrid.notification.sender.ChatPushNotificationInterceptor
import com.dalnoren.mcclient.MyMadrid.notification.sender.FriendPushNotificationInterceptor
import com.dalnoren.mcclient.MyMadrid.notification.sender.PushNotificationSendInterceptor
import com.dalnoren.mcclient.MyMadrid.notification.sender.PushNotificationSender
import com.dalnoren.mcclient.MyMadrid.notification.sender.PushNotificationSenderImpl
import com.dalnoren.mcclient.MyMadrid.notification.sender.PushNotificationStyleHandler
import com.dalnoren.mcclient.MyMadrid.notification.sender.TrackPushNotificationReadInterceptor
import com.dalnoren.mcclient.MyMadrid.resources.DbResourcesManager
import com.dalnoren.mcclient.MyMadrid.resources.DbResourcesManagerImpl
import com.dalnoren.mcclient.MyMadrid.utils.handlers.BackgroundHandler

object DiContainer {

    /**
     * Must be set before the first access to any lazy property that uses it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context

    val currentActivityProvider: CurrentActivityProvider by lazy {
        CurrentActivityProviderImpl()
    }

    val stringsProvider: StringsProvider by lazy {
        StringsProviderImpl(currentActivityProvider)
    }

    val appSettingsProvider: AppSettingsProvider by lazy {
        AppSettingsProviderImpl(appContext)
    }

    val localeProvider: LocaleProvider by lazy {
        LocaleProviderImpl(currentActivityProvider)
    }

    /**
     * Not cached: each call builds a new CalendarManagerImpl around the context passed in.
     */
    fun getCalendarManager(context: Context): CalendarManager = CalendarManagerImpl(context)

    val dbResourcesManager: DbResourcesManager by lazy {
        DbResourcesManagerImpl(appContext)
    }

    val pushNotificationStyleHandler: PushNotificationStyleHandler by lazy {
        PushNotificationStyleHandler(
            appContext,
            stringsProvider
        )
    }

    /**
     * listOf keeps the order written here, so the sender receives the interceptors in this order.
     */
    internal val pushNotificationInterceptors: List<PushNotificationSendInterceptor> by lazy {
        listOf(
            TrackPushNotificationReadInterceptor(appContext),
            FriendPushNotificationInterceptor(FriendsHandler.getInstance()),
            ChatPushNotificationInterceptor(
                BackgroundHandler,
                NavigationTracker
            )
        )
    }

    val pushNotificationSender: PushNotificationSender by lazy {
        // Strings come from the application context here, so they still resolve with no current
        // activity. The style handler instead uses the activity-bound stringsProvider.
        PushNotificationSenderImpl(
            context = appContext,
            stringsProvider = GlobalStringsProvider(appContext),
            styleHandler = pushNotificationStyleHandler,
            interceptors = pushNotificationInterceptors
        )
    }

    val oblazoTopicsManager: OblazoTopicsManager by lazy {
        OblazoTopicsManagerImpl(appContext)
    }
}
