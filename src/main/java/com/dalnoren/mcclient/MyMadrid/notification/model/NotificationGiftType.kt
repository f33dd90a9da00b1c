/*
 * Enumerates notification gift kinds; VirtualGood is the only one.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

enum class NotificationGiftType {
    VirtualGood
}
