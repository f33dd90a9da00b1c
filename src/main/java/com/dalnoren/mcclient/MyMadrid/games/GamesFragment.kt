package com.dalnoren.mcclient.MyMadrid.games

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.dfp.DfpAdsHandler.createDfpAdConfig
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsTrigger
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isTablet
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.views.AdvertisementView
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.microsoft.mdp.sdk.model.contents.CompactContent

@Trackable(name = "Games")
class GamesFragment : RealMadridFragment() {

    /**
     * A title set is not kept; the title always comes from the string resource.
     */
    override fun getViewTitle(): String? = getString(R.string.Games)

    override fun setViewTitle(viewTitle: String?) {}

    private val loadingView: ProgressBar by findView(R.id.loadingView)

    private val errorView: ErrorView by findView(R.id.errorView)

    private val adView: AdvertisementView by findView(R.id.adView)

    private val rvGames: RecyclerView by findView(R.id.rvGames)

    /**
     * Both are lazy, so context is read only on first use, after the fragment is attached.
     */
    private val adapter by lazy { GamesAdapter(context, ::onGameClicked) }

    private val loadGamesTask by lazy { LoadGamesTask(context) }

    override fun getLayout() = R.layout.fragment_games

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        rvGames.setHasFixedSize(true)
        rvGames.adapter = adapter
        adView.setConfig(createDfpAdConfig(context, "games", "banner_bottom",
                listOf(if (context.isTablet) AdSize.LEADERBOARD else AdSize.BANNER)))
        // The ad view follows this fragment's lifecycle events.
        lifecycle.addObserver(adView)
    }

    override fun loadData() {
        // A failed load also arrives here, carrying the pages fetched so far. A failure on the
        // first page shows the error view, the same as having no games. The task is cancelled with
        // the fragment in onDestroy, so no page callback reaches it afterwards.
        addCancelable(loadGamesTask)
        loadGamesTask.execute { games ->
            loadingView.gone()
            adapter.onGames(games)
            // The layout animation replays on every load, not only the first.
            rvGames.scheduleLayoutAnimation()
            if (games.isEmpty()) {
                errorView.visible()
            } else {
                errorView.gone()
            }
        }
    }

    private fun onGameClicked(game: CompactContent, position: Int) {
        BITracker.setTrigger(insightsTrigger {
            // The trigger is set before openGame so the navigation it starts is attributed to this
            // game and position.
            this.triggeredBy = "Games_${game.idContent}"
            this.fromParams = game.idContent
            this.fromPosition = position.toString()
        })

        // No virtual good id is passed, so {IDVIRTUALGOOD} becomes empty.
        game.openGame(context)
    }
}
