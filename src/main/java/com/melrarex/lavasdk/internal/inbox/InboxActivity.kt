package com.melrarex.lavasdk.internal.inbox

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * The inbox screen InboxManager.showInboxMessages starts: it hosts InboxFragment. A tapped message
 * is shown over the activity named by the EXTRA_HOST_ACTIVITY extra (class name) when given.
 */
class InboxActivity : FragmentActivity() {

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Inbox"
        if (savedInstanceState == null) {
            val host = intent?.getStringExtra(EXTRA_HOST_ACTIVITY)
                ?.let { runCatching { Class.forName(it) as Class<Activity> }.getOrNull() }
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, InboxFragment(host))
                .commitNow()
        }
    }

    companion object {
        const val EXTRA_HOST_ACTIVITY = "com.melrarex.lavasdk.EXTRA_HOST_ACTIVITY"
    }
}
