/*
 * Notification event recording notification type and page language, either of which may be null.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

class PushNotificationEvent(notificationType: String?, language: String?) : CustomEvent("notificaciones", mapOf(
    "tipo_notificación" to notificationType,
    "pageLang" to language
))
