package com.melrarex.lavasdk.internal.inbox

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * The inbox screen InboxManager.showInboxMessages starts: it hosts InboxFragment. A tapped message
 * is shown as the SDK's in-app message, with the app's launcher activity as its host (the activity a
 * notification of it returns to).
 */
class InboxActivity : FragmentActivity() {

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Inbox"
        if (savedInstanceState == null) {
            val host = packageManager.getLaunchIntentForPackage(packageName)?.component?.className
                ?.let { runCatching { Class.forName(it) as Class<Activity> }.getOrNull() }
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, InboxFragment(host))
                .commitNow()
        }
    }
}
