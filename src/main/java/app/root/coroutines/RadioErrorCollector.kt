/*
 * Receives (previous, current) media state pairs, writes the current state into root state, and on
 * an error either dismisses the radio or shows an error toast and sends an analytics event.
 */
package app.root.coroutines

import androidx.media3.datasource.HttpDataSource
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeModal
import com.dalnoren.mcclient.MyMadrid.ui.extension.radioEvent
import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaState
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioEvent
import com.lorneza.sdk.core.ui.base.showErrorToast
import kotlinx.coroutines.flow.FlowCollector
import java.net.HttpURLConnection
import kotlin.Pair

class RadioErrorCollector(
    private val viewModel: RootViewModel,
) : FlowCollector<Pair<MediaState?, MediaState>> {

    override suspend fun emit(value: Pair<MediaState?, MediaState>) {
        val (oldMediaState, newMediaState) = value

        // The state is stored before the error check, so both playing and error states reach the
        // radio player state.
        viewModel.viewModelState.update(RadioStateUpdater(newMediaState))

        if (newMediaState is MediaState.Error) {
            // Only a 404 response that ends playback which was running dismisses the radio without
            // a toast; no previous state, a non-playing one or any other cause falls through to
            // the toast.
            if (oldMediaState?.isPlaying == true) {
                val httpException = newMediaState.error.cause
                if (httpException is HttpDataSource.InvalidResponseCodeException) {
                    if (httpException.responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                        viewModel.eventBus.radioEvent(RadioEvent.Dismiss)
                        return
                    }
                }
            }

            viewModel.showErrorToast(
                errorCode = "radio_error",
                messageResId = R.string.error_modal_loading,
                lottieResId = R.raw.animation_error,
            )
            viewModel.analytics.sendRadioModalEvent(AdobeModal.RADIO_ERROR.value)
        }
    }
}
