package com.dalnoren.mcclient.MyMadrid.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.dalnoren.mcclient.MyMadrid.ui.util.AccountUtils
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.theme.AppTheme
import activityflow.AccountRefresher
import activityflow.LoadingPlaceholder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AuthorizationActivity : Hilt_AuthorizationActivity() {

    @Inject
    lateinit var accountUtils: AccountUtils

    @Inject
    lateinit var eventBus: EventBus

    companion object {
        const val EXTRA_SIGN_IN = "signInFromWeb"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lays content out inside the status and navigation bars instead of drawing edge to edge
        // behind them.
        WindowCompat.setDecorFitsSystemWindows(window, true)

        setContent {
            AppTheme { LoadingPlaceholder() }
        }
        // The redirect receiver starts this activity afresh (nothing opens it before the web
        // login), so the intent it is started with is handled as a new one.
        onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The activity stays open only when the login flow delivered a non-blank result.
        var shouldFinishActivity = true
        // Only the "loginFinished" extra is checked here; a new intent without it, or with a blank
        // value, closes the screen.
        if (intent.hasExtra("loginFinished")) {
            val signInFrom = intent.getStringExtra("loginFinished")
            if (!signInFrom.isNullOrBlank()) shouldFinishActivity = false
        }

        if (shouldFinishActivity) finish()
        else {
            // Tied to lifecycleScope, so this work is cancelled if the activity is destroyed
            // before it completes.
            lifecycleScope
                .launch { AccountRefresher(this@AuthorizationActivity).refresh() }
        }
    }
}
