package com.lorneza.sdk.core.ui.handler

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * A class for handling operations and interactions with intents.
 * It allows us to start an activity with a given Intent, while safely managing the provided context.
 */
@Singleton
class IntentHandler @Inject constructor() {

    /**
     * Held weakly so this singleton never keeps a Context alive. Once it is collected, every
     * getter returns null and start returns false.
     */
    private var contextRef: WeakReference<Context>? = null

    /**
     * Disposes currently held Context and dereferences it.
     */
    fun dispose() {
        this.contextRef?.clear()
        this.contextRef = null
    }

    fun getContext(): Context? = this.contextRef?.get()

    fun getPackageManager(): PackageManager? = this.getContext()?.packageManager

    fun getPackageName(): String? = this.getContext()?.packageName

    /**
     * Sets or overrides the existing Context reference.
     *
     * @param context: Context linked to usage of this class.
     */
    fun setContext(context: Context) {
        this.contextRef = WeakReference<Context>(context)
    }

    /**
     * Attempts to start an activity described by passed [Intent].
     * Will check whether the device can handle the [Intent] by querying the activities
     * able to resolve it. If there are none, does not proceed.
     *
     * @param intent: Description of the activity to start.
     */
    fun start(intent: Intent): Boolean {
        this.getContext()?.let { context: Context ->
            val resolveInfos: List<ResolveInfo> =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and up take the flags object; older levels use the int overload with
                    // no flags.
                    context.packageManager.queryIntentActivities(
                        intent,
                        PackageManager.ResolveInfoFlags.of(0),
                    )
                } else {
                    context.packageManager.queryIntentActivities(intent, 0)
                }
            // With no matching activity, startActivity would throw, so this warns and returns
            // false instead.
            if (resolveInfos.isEmpty()) {
                Timber.Forest.w("[IntentHandler] start: No apps found to start desired intent")
            } else {
                try {
                    // Any exception from startActivity is logged and reported as false, never
                    // rethrown.
                    context.startActivity(intent)
                    return true
                } catch (e: Exception) {
                    Timber.Forest.e(
                        "[IntentHandler] start: Exception produced when starting activity -> ${e.message}",
                    )
                }
            }
        }
        return false
    }
}
