/*
 * Lets the user pick a team's match against a chosen opponent and hands it back to the caller as
 * an activity result. On creation it wires three lists: head-to-head matches, a horizontal row of
 * recent opponents, and an autocomplete team search, then requests the last played matches to fill
 * the opponent row. Choosing an opponent from either the row or the search goes through
 * onTeamSelected, which hides the row and loads head-to-head matches into the main list. Tapping a
 * match sets the result and finishes. Pending requests are cancelled only when the activity is
 * finishing, and startForResult builds the launch with morph and shared-element transition data.
 */
package com.dalnoren.mcclient.MyMadrid.matchfinder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.BaseActivity
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsNavigationTransaction
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.autoCancelable
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.animations.MorphTransform
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.country
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isTablet
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.sportType
import com.dalnoren.mcclient.MyMadrid.utils.extensions.teamId
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.dalnoren.mcclient.MyMadrid.views.AutoCompleteSuggestionsView
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import java.io.Serializable

@Trackable("MatchFinderList")
class MatchFinderActivity : BaseActivity() {

    private val tvTitle by findView<TextView>(R.id.tvTitle)
    private val tvSubtitle by findView<TextView>(R.id.tvSubtitle)
    private val autoCompleteSuggestionsView by findView<AutoCompleteSuggestionsView>(R.id.searchView)
    private val rvMatches by findView<RecyclerView>(R.id.rvMatches)
    private val rvSuggestions by findView<RecyclerView>(R.id.rvSuggestions)
    private val tvSuggestionsLabel by findView<TextView>(R.id.tvSuggestionsLabel)
    private val loadingView by findView<View>(R.id.loadingView)
    /**
     * Shown and hidden by the teams adapter's loading callback while search results load.
     */
    val searchLoadingView by findView<View>(R.id.searchLoadingView)
    private val viewShared by findView<View>(R.id.viewShared)

    /**
     * Packs the tapped match and its fixture flag into the result intent; finishAfterTransition
     * lets the exit play the reverse shared-element transition before closing.
     */
    private val adapter = MatchFinderAdapter { match, isFixture ->
        setResult(Activity.RESULT_OK,
                Intent()
                        .putExtra(EXTRA_SELECTED_MATCH, match as Serializable)
                        .putExtra(EXTRA_IS_FIXTURE, isFixture))
        finishAfterTransition()
    }

    /**
     * Lazy so the adapter is built with the activity as its context only on first use; its
     * callback passes true while a search is running and false when it ends.
     */
    private val teamsAdapter: TeamsAdapter by lazy {
        TeamsAdapter(this) { isLoading ->
            searchLoadingView.toggleVisibility(isLoading)
        }
    }

    /**
     * Suggestion clicks with a null team id are dropped; the rest go through the same selection
     * path as the search box.
     */
    private val suggestionsAdapter: MatchFinderSuggestionsAdapter by lazy {
        MatchFinderSuggestionsAdapter(
                realMadridTeam = this.teamId,
                onTeamIdClickListener = { teamId ->
                    teamId?.let { onTeamSelected(it) }
                })
    }

    /**
     * Set once in onCreate and nullable, so onPause uses a safe call in case the screen finishes
     * first.
     */
    private var suggestionsRequest: Cancelable? = null
    /**
     * Replaced on every team selection.
     */
    private var matchesRequest: Cancelable by autoCancelable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_match_finder)

        // On tablets the morph runs on viewShared with an 8dp value, on phones on the search view
        // with 0, both with white.
        MorphTransform.setup(
                this,
                if (this.isTablet) viewShared else autoCompleteSuggestionsView,
                this.color(R.color.white),
                this.dip(if (this.isTablet) 8 else 0)
        )

        tvTitle.text = getString(R.string.MatchFinderTitle)
        tvSubtitle.text = getString(R.string.MatchFinderSubtitle)
        tvSuggestionsLabel.text = getString(R.string.MatchFinderSuggestions)

        rvMatches.layoutManager = LinearLayoutManager(this)
        rvMatches.adapter = adapter

        rvSuggestions.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvSuggestions.adapter = suggestionsAdapter

        autoCompleteSuggestionsView.setAdapter(teamsAdapter)
        // Only TeamsAdapterItem entries with a non-null teamId start a selection; any other item
        // is ignored.
        autoCompleteSuggestionsView.onItemClickListener = { item ->
            (item as? TeamsAdapterItem)
                    ?.teamId
                    ?.let { onTeamSelected(it) }
        }

        // Asks for at most SUGGESTIONS_SIZE (5) last played matches of the current team to build
        // the opponent row.
        suggestionsRequest = MdpCancelable(DigitalPlatformClient.getInstance()
                .calendarHandler
                .getLastPlayedMatches(
                        this.teamId,
                        this.sportType,
                        this.language,
                        true,
                        this.country,
                        SUGGESTIONS_SIZE,
                        object : ServiceResponseListener<Any> {
                            // An empty list leaves the label and row untouched, so they only
                            // become visible when there is at least one match.
                            override fun onResponse(response: Any) {
                                (response as List<CompetitionMatch>)
                                        .takeIf { it.isNotEmpty() }
                                        ?.let {
                                            tvSuggestionsLabel.visible()
                                            rvSuggestions.visible()

                                            // One suggestion per opponent
                                            suggestionsAdapter.onData(it.distinctBy { match ->
                                                if (match.idHomeTeam == teamId) {
                                                    match.idAwayTeam
                                                } else {
                                                    match.idHomeTeam
                                                }
                                            })
                                        }
                            }

                            // Errors are ignored and the suggestion row simply stays as it was.
                            override fun onError(e: DigitalPlatformClientException) {

                            }

                        }))
    }

    override fun onPause() {
        super.onPause()

        // Only cancels when the screen is closing; a plain pause, such as another activity on top,
        // keeps the requests running so their results still arrive.
        if (isFinishing) {
            matchesRequest.cancel()
            teamsAdapter.cancel()
            suggestionsRequest?.cancel()
        }
    }

    /**
     * Logs a navigation from this list back to itself with the opponent id, then swaps the
     * suggestion row for the loading indicator until the head-to-head reply comes back.
     */
    internal fun onTeamSelected(teamId: String) {
        BITracker.trackBusinessNavigationAtOnce(
                insightsNavigationTransaction {
                    setTriggeredBy("MatchFinderTeamSelected")
                    setFromView("MatchFinderList")
                    setToView("MatchFinderList")
                    setFromParams(teamId)
                }
        )

        tvSuggestionsLabel.gone()
        rvSuggestions.gone()
        loadingView.visible()

        // Season and own team come from AppConfigurationHandler, while the opponent is the id
        // passed in.
        val request = DigitalPlatformClient.getInstance()
                .calendarHandler
                .getHeadToHeadMatches(
                        AppConfigurationHandler.getInstance().getSeason(this),
                        AppConfigurationHandler.getInstance().getTeamId(this),
                        teamId,
                        sportType,
                        language,
                        country,
                        object : ServiceResponseListener<Any> {
                            override fun onResponse(response: Any) {
                                (response as List<CompetitionMatch>).also { matches ->
                                    loadingView.gone()

                                    // Replaces the list contents; scheduleLayoutAnimation replays
                                    // the list's layout animation for the new rows.
                                    adapter.onMatches(matches)
                                    rvMatches.scheduleLayoutAnimation()

                                    // An empty reply still clears the list and also shows a short
                                    // toast.
                                    if (matches.isEmpty()) {
                                        Toast.makeText(this@MatchFinderActivity, "No matches", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }

                            // On failure the list is emptied the same way but no toast is shown.
                            override fun onError(e: DigitalPlatformClientException) {
                                loadingView.gone()

                                adapter.onMatches(emptyList())
                                rvMatches.scheduleLayoutAnimation()
                            }
                        })

        // Kept so onPause can cancel it if the screen closes mid-request.
        matchesRequest = MdpCancelable(request)
    }

    companion object {
        /**
         * Result keys the caller reads back from the returned intent.
         */
        const val EXTRA_SELECTED_MATCH = "extra:selected_match"
        const val EXTRA_IS_FIXTURE = "extra:is_fixture"
        /**
         * The caller compares against this in onActivityResult to recognise the reply.
         */
        const val REQUEST_CODE = 25678

        private const val SUGGESTIONS_SIZE = 5

        /**
         * On tablets adds the ignore_orientation flag. Morph extras are always added with white
         * and 28dp. A scene transition is built only when sharedView is given; otherwise options
         * is null and the activity starts with no options bundle.
         */
        fun startForResult(context: Activity, sharedView: View? = null) {
            val intent = Intent(context, MatchFinderActivity::class.java)
            if (context.isTablet) {
                intent.putExtra("ignore_orientation", true)
            }
            MorphTransform.addExtras(
                    intent,
                    context.color(R.color.white),
                    context.dip(28))

            val options = sharedView?.let {
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                        context,
                        it,
                        context.getString(R.string.match_finder_transition))
            }

            context.startActivityForResult(intent, REQUEST_CODE, options?.toBundle())
        }
    }
}
