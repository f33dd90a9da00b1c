/*
 * Maps a deep link to an app destination. The name "news" gives News when params are null or empty
 * and NewsDetail otherwise; any other name gives null.
 */
@file:JvmName("DeepLinkActionKt")

package com.dalnoren.mcclient.MyMadrid.ui.action.model

import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.lorneza.sdk.core.ui.navigation.Destination

fun DeepLinkAction.toDestination(): Destination? {
    return when(destination) {
        "news" -> {
            if (params.isNullOrEmpty()) {
                AppDestination.News
            } else {
                AppDestination.NewsDetail
            }
        }
        else -> null
    }
}
