package com.dalnoren.mcclient.MyMadrid.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Restart point of the older screens: logins, logouts and notifications reopen the app here with
 * a clean task. It hands the uri and extras it got on to the app's launch entry and closes.
 */
class SplashActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        packageManager.getLaunchIntentForPackage(packageName)?.let { launch ->
            launch.data = intent.data
            intent.extras?.let { launch.putExtras(it) }
            startActivity(launch)
        }
        finish()
    }

    companion object {

        @JvmStatic
        fun start(context: Context, extras: Bundle?) = start(context, null, extras)

        @JvmStatic
        fun start(context: Context, uri: Uri?, extras: Bundle?) {
            val intent = Intent(context, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.data = uri
            extras?.let { intent.putExtras(it) }
            context.startActivity(intent)
        }
    }
}
