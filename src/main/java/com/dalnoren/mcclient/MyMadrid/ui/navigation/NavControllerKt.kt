/*
 * Creates the navigation auth handler. It reads the unauthenticated state from the auth SDK and
 * starts login by invoking a web login event on the event bus.
 */
@file:JvmName("NavControllerKt")

package com.dalnoren.mcclient.MyMadrid.ui.navigation

import com.lorneza.sdk.auth.RMAuthSDK
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.navigation.NavControllerAuthHandler
import kotlinx.coroutines.runBlocking
import login.events.WebLoginEventLambda

internal fun defaultNavControllerAuthHandler(
    authSdk: RMAuthSDK,
    eventBus: EventBus,
): NavControllerAuthHandler = object : NavControllerAuthHandler {

    override fun isUnauthenticated(): Boolean = authSdk.authState.isUnauthenticated

    // runBlocking makes doLogin wait on the calling thread until the login event call returns.
    override fun doLogin(): Unit = runBlocking {
        WebLoginEventLambda(eventBus)()
    }

}
