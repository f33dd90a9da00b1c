/*
 * Chooses one installed browser that supports Custom Tabs and opens URLs in a styled Custom Tab
 * there, falling back to a plain ACTION_VIEW intent when no such browser is chosen. As a
 * LifecycleObserver, the manager binds to that browser's Custom Tabs service on ON_START and
 * unbinds on ON_STOP. Once the service connects it keeps the client, which mayLaunchUri uses to
 * create a session that pre-hints a URL. A tab built later is tied to that session, so
 * mayLaunchUri only has an effect after the service has connected; before that it stores a null
 * session.
 */
package com.dalnoren.mcclient.MyMadrid.authorization

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toUri

/**
 * Manage the Custom Tabs Service connection
 * and provides a simple way to open a URL with a Custom Tab.
 *
 */
class CustomTabsManager(
    private val context: Context
) : LifecycleObserver {

    /**
     * Resolved once, on first use by bindService or launchCustomTab, and never refreshed; null
     * means no Custom Tabs browser was chosen.
     */
    private val packageNameToUse: String? by lazy { getPackageNameToUse(context) }

    private var customTabsClient: CustomTabsClient? = null
    private var customTabsSession: CustomTabsSession? = null
    /**
     * Records that a bind was requested, which is separate from customTabsClient being set,
     * because the client arrives only when the service connects.
     */
    private var isBound = false

    private val serviceConnection = object : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
            // Asks the browser to warm up, then keeps the client so createSession can open
            // sessions on it.
            client.warmup(0)
            customTabsClient = client
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Clearing the client makes later mayLaunchUri calls store a null session instead of
            // using a disconnected client.
            customTabsClient = null
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun bindService() {
        // With no package nothing is bound, and isBound stays false so unbindService does nothing.
        packageNameToUse?.let {
            CustomTabsClient.bindCustomTabsService(context, it, serviceConnection)
            isBound = true
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun unbindService() {
        // Unbinding happens whenever a bind was requested in bindService, whether or not
        // the service has connected or has since disconnected.
        if (isBound) {
            context.unbindService(serviceConnection)
            isBound = false
            customTabsClient = null
        }
    }

    fun mayLaunchUri(uri: Uri) {
        // Replaces any earlier session, and stores null when the client is not connected.
        customTabsSession = createSession(callbacks = null, futureUri = uri)
    }

    fun launchCustomTab(context: Context, uri: Uri): Boolean {
        // A blank URI is rejected with false before any browser lookup.
        if (uri.toString().isBlank()) {
            return false
        }

        if (packageNameToUse != null) {
            val customTabsIntent = createTabBuilder(context).build()
            // Pinning the intent to the chosen package opens that browser directly instead of
            // letting the system pick a handler.
            customTabsIntent.intent.setPackage(packageNameToUse)
            customTabsIntent.launchUrl(context, uri)
        } else if (canHandleViewIntent(context, uri)) {
            // Worst-case scenario - there's no browser available that supports the Custom Tabs.
            // Show a simple browser instead:
            val view = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(view)
        } else {
            // Reached when no Custom Tabs browser was chosen and no activity can view the URI.
            return false
        }
        return true
    }

    private fun createTabBuilder(context: Context): CustomTabsIntent.Builder =
        CustomTabsIntent.Builder(customTabsSession).apply {
            setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(context.color(R.color.rm_blue))
                    .build()
            )
            setShowTitle(false)
            setUrlBarHidingEnabled(true)
            setShareState(CustomTabsIntent.SHARE_STATE_OFF)
        }

    /**
     * Returns null when the client is not connected or newSession yields null; otherwise the
     * session is told the URL that is likely to open next.
     */
    private fun createSession(callbacks: CustomTabsCallback?, futureUri: Uri): CustomTabsSession? = customTabsClient
        ?.newSession(callbacks)
        ?.apply { mayLaunchUrl(futureUri, null, null) }

    private fun canHandleViewIntent(context: Context, uri: Uri): Boolean =
        context.packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, uri), 0).isNotEmpty()

    companion object {

        private const val DUMMY_URI = "http://www.example.com"
        private const val CHROME_PACKAGE = "com.android.chrome"

        // Collects every package that handles a generic http VIEW intent and also exposes the
        // Custom Tabs connection service. One match is returned directly. With several, the
        // default handler wins if it is among them and no specialized handler exists; otherwise
        // Chrome is used if present. For example, if the default handler is a chooser that is not
        // in the list, and Chrome plus one other browser qualify, the result is Chrome.
        private fun getPackageNameToUse(context: Context): String? {
            val pm = context.packageManager
            val intent = Intent(Intent.ACTION_VIEW, DUMMY_URI.toUri())
            val defaultViewHandlerInfo = pm.resolveActivity(intent, 0)
            val defaultViewHandlerPackageName = defaultViewHandlerInfo?.activityInfo?.packageName

            val resolvedActivityList = pm.queryIntentActivities(intent, 0)
            val packagesSupportingCustomTabs = mutableListOf<String>()
            for (info in resolvedActivityList) {
                val serviceIntent = Intent().apply {
                    action = ACTION_CUSTOM_TABS_CONNECTION
                    setPackage(info.activityInfo.packageName)
                }
                if (pm.resolveService(serviceIntent, 0) != null)
                    packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }

            return when {
                packagesSupportingCustomTabs.isEmpty() -> null
                packagesSupportingCustomTabs.size == 1 -> packagesSupportingCustomTabs[0]
                !TextUtils.isEmpty(defaultViewHandlerPackageName)
                        && !hasSpecializedHandlerIntents(context, intent)
                        && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName) ->
                    defaultViewHandlerPackageName
                packagesSupportingCustomTabs.contains(CHROME_PACKAGE) ->
                    CHROME_PACKAGE
                else -> null
            }
        }

        // Returns true if a non-browser app is installed and is registered to a particular intent.
        private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
            try {
                val pm = context.packageManager
                val handlers = pm.queryIntentActivities(
                    intent,
                    PackageManager.GET_RESOLVED_FILTER
                )
                if (handlers.size == 0) return false
                for (resolveInfo in handlers) {
                    val filter = resolveInfo.filter
                    // A handler counts as specialized only if its resolved filter declares both a
                    // data authority and a data path; the first such handler with activityInfo
                    // returns true.
                    if (filter == null || filter.countDataAuthorities() == 0 ||
                        filter.countDataPaths() == 0
                    ) continue
                    if (resolveInfo.activityInfo == null) continue
                    return true

                }
            } catch (e: RuntimeException) {
                // A RuntimeException from the package manager is logged and treated as no
                // specialized handler.
                Log.e("", "Runtime exception while getting specialized handlers")
            }
            return false
        }
    }
}
