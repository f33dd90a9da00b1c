/*
 * Copies each state delivered by collectConnectivityState into the produceState value, so
 * composables reading it recompose on changes.
 */
package app.ui.effects

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import com.lorneza.sdk.core.ui.util.ConnectionState
import com.lorneza.sdk.core.ui.util.collectConnectivityState

suspend fun ProduceStateScope<ConnectionState>.ConnectivityStateProducer(context: Context) {
    collectConnectivityState(context) {
        value = it
    }
}
