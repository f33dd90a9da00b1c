/*
 * Watches the media service's state, keeps only playing or error states, pairs each with an
 * earlier one via withHistory and hands the (previous, current) pair to RadioErrorCollector.
 */
package app.root.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaState
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel
import com.lorneza.sdk.core.shared.util.flow.withHistory
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class MediaStateObserver(
    private val viewModel: RootViewModel,
) {

    suspend fun observe() {
        viewModel.mediaService.mediaState
            .filter { it.isPlaying || it is MediaState.Error }
            .withHistory()
            .filterNotNull()
            .map { (previous, current) -> previous to current }
            .collect(
                RadioErrorCollector(viewModel),
            )
    }
}
