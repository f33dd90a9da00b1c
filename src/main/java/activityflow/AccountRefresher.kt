/*
 * Calls the activity's accountUtils.refresh with two callbacks. The first emits a LoginEvent on
 * the event bus and opens MainActivity. The second logs the error it receives and finishes the
 * authorization activity.
 */
package activityflow

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.dalnoren.mcclient.MyMadrid.ui.activity.AuthorizationActivity
import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity
import com.dalnoren.mcclient.MyMadrid.ui.events.model.LoginEvent
import com.lorneza.sdk.core.ui.events.model.AppEvent
import kotlinx.coroutines.launch
import timber.log.Timber

class AccountRefresher(private val activity: AuthorizationActivity) {
    suspend fun refresh() {
        activity.accountUtils.refresh({
            // The emit runs in a coroutine on the activity's lifecycle scope, so the MainActivity
            // launch below does not wait for it.
            activity.lifecycleScope.launch {
                val event: AppEvent<*> = LoginEvent
                activity.eventBus.events.emit(LoginEvent::class.simpleName ?: "", event, event.replay)
            }
            try {
                Intent(activity, MainActivity::class.java).apply {
                    putExtra("signInFromWeb", true)
                    // CLEAR_TOP reuses an existing MainActivity in the task and finishes the
                    // activities above it.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivity(this)
                }
            } catch (error: ClassNotFoundException) {
                Timber.e("Error when startActivity $error")
                activity.finish()
            }
        }, { error ->
            Timber.e("AuthActivity failure: $error")
            activity.finish()
        })
    }
}
