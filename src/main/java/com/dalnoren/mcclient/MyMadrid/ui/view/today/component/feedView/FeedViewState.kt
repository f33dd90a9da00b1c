/*
 * Describes which third-party feed the feed wrapper shows. Each variant carries its own typed
 * ThirdPartyId and the factories and callbacks its composable needs to build a view. Carto
 * supplies a WebView and a URL read on demand, and Evrato supplies an ExperienceView that may be
 * null.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView

import android.content.Context
import android.webkit.WebView

import co.evrato.sdk.launcherkit.ExperienceView

import com.dalnoren.mcclient.MyMadrid.ui.handler.model.ExperienceViewLoadingState
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.ExperienceViewState
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyIdStatus

sealed interface FeedViewState {

    val thirdPartyId: ThirdPartyId

    data class Carto(
        override val thirdPartyId: ThirdPartyId.Carto,
        val onCreatedWebView: (WebView) -> Unit,
        val getWebView: (Context) -> WebView,
        val getUrl: () -> String
    ) : FeedViewState

    data class Evrato(
        override val thirdPartyId: ThirdPartyId.Evrato,
        val experienceViewState: ExperienceViewState,
        val getExperienceView: (context: Context) -> ExperienceView?,
    ) : FeedViewState {
        /**
         * True when the id itself failed, or when the view is not ready and its loading state is
         * Fail; a READY id whose view failed to load therefore counts as failed.
         */
        val isFail: Boolean
            get() = thirdPartyId.status == ThirdPartyIdStatus.FAILED ||
                    (!experienceViewState.isReady && experienceViewState.loadingState is ExperienceViewLoadingState.Fail)
    }
}
