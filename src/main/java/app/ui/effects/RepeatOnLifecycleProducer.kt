/*
 * Collects connectivity into a produceState value only while the lifecycle is at least STARTED,
 * and not at all when running tests.
 */
package app.ui.effects

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.ui.util.ConnectionState

suspend fun ProduceStateScope<ConnectionState>.RepeatOnLifecycleProducer(lifecycle: Lifecycle, context: Context) {
    // Under tests the value keeps whatever initial state produceState was given.
    if (Constants.isRunningTest) return
    // The block is cancelled on falling below STARTED and restarted on returning.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ConnectivityStateProducer(context)
    }
}
