/*
 * Holds one process-wide set of social provider handlers and routes activity results among them.
 * init must run before getInstance, which otherwise throws, and a later init replaces the
 * instance.
 */
package com.dalnoren.mcclient.MyMadrid.social

import android.app.Activity
import android.app.Application
import android.content.Intent

class SocialHandler private constructor(application: Application) {

    companion object {
        private var instance: SocialHandler? = null
        @JvmStatic
        fun init(application: Application) {
            instance = SocialHandler(application)
        }
        @JvmStatic
        fun getInstance(): SocialHandler {
            return instance ?: throw IllegalStateException("Not initialized")
        }
    }

    /**
     * Each handler is built lazily on first read, so providers that are never used are never
     * constructed.
     */
    val facebook: FacebookHandler by lazy { FacebookHandler() }
    val twitter: TwitterHandler by lazy { TwitterHandler(application) }
    val google: GoogleHandler by lazy { GoogleHandler() }
    val microsoft: MicrosoftHandler by lazy { MicrosoftHandler() }
    val whatsAppHandler: WhatsAppHandler by lazy { WhatsAppHandler() }
    val nativeShareHandler: NativeShareHandler by lazy { NativeShareHandler() }

    /**
     * Results go to Facebook first, then Google, then Twitter, each only when the previous handler
     * returns false; Twitter's outcome is ignored.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?) {
        if (!facebook.onActivityResult(requestCode, resultCode, intent)) {
            if (!google.onActivityResult(activity, requestCode, resultCode, intent)) {
                twitter.onActivityResult(activity, requestCode, resultCode, intent);
            }
        }
    }

}
