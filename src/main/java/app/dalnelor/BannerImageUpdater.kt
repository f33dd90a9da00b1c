/*
 * Builds a suspend state transformer that returns a copy of the given view-model state with
 * bannerUrl taken from the held banner's image.
 */
package app.dalnelor

import com.dalnoren.mcclient.MyMadrid.domain.model.banner.Banner
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModelState

class BannerImageUpdater(private val banner: Banner) : suspend (RMTVViewModelState) -> RMTVViewModelState {

    /**
     * Only bannerUrl changes, and the banner is read on each call.
     */
    override suspend fun invoke(state: RMTVViewModelState) =
        state.copy(bannerUrl = banner.image.publishUrl)
}
