/*
 * Home card that shows league standings for one sport and links to the full classification. update
 * requests standings for the configured season and competition, and onResponse then shows either a
 * detail card for the club's team or a short ranked list built by updateClassificationList. The
 * see-all button opens a web page for the current language when the parameters give one, and
 * otherwise navigates in-app.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler
import com.dalnoren.mcclient.MyMadrid.home.model.ClassificationPlaceholderParameters
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsTrigger
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.findNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.invisible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.handlers.JsonMapper
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Refreshable
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.apps.Home
import com.microsoft.mdp.sdk.model.calendar.Standing
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class ClassificationPlaceholder(context: Context, home: Home) :
    HomePlaceholder(context, home), ServiceResponseListener<List<Standing>>, Refreshable {

    companion object {
        /**
         * At most five rows are shown. LIST_MODE_MIN_POSITION is the index of the last of them,
         * where a lower-ranked team is placed.
         */
        private const val MAX_LIST_ITEMS = 5
        private const val LIST_MODE_MIN_POSITION = 4

        /**
         * Row height in dp, converted to pixels when rows are laid out.
         */
        private const val ITEM_HEIGHT = 50
    }

    private val tvPlaceholderTitle: TextView by findView(R.id.tvPlaceholderTitle)
    private val tvCompetition: TextView by findView(R.id.tvCompetitionName)
    private val standingListContainer: LinearLayout by findView(R.id.llClassificationList)
    private val btSeeAllCompetition: Button by findView(R.id.btSeeAllCompetition)
    private val placeholderTeamDetailData: ClassificationPlaceholderTeamInfo by findView(R.id.teamDataDetail)
    private val errorView: ErrorView by findView(R.id.errorView)
    private val classificationSeparator: View by findView(R.id.classificationSeparator)
    private val loadingView: View by findView(R.id.loadingView)

    /**
     * Parsed from the home entry's JSON parameters; when null, the see-all button always falls
     * back to in-app navigation.
     */
    private val params: ClassificationPlaceholderParameters? =
        JsonMapper.fromJson(home.parameters, ClassificationPlaceholderParameters::class.java)

    // Defaults to sport type 1 when the home entry has none
    private val sport by lazy {
        home.sportType ?: 1
    }

    init {
        inflate(context, R.layout.view_home_ph_classification, this)

        tvPlaceholderTitle.setText(R.string.Classification)
        btSeeAllCompetition.setText(R.string.ClassificationPlaceholderViewAll)
        btSeeAllCompetition.setOnClickListener {
            BITracker.setTrigger(
                insightsTrigger {
                    triggeredBy = "CLASSIFICATION_AND_FIXTURES_Classification"
                    fromSection = "Classification"
                    fromPosition = home.order?.toString()
                }
            )

            // The URL whose language matches the context language wins. Plain let (not ?.let) lets
            // a missing list or a missing match reach the else branch as null, which opens the
            // CLASSIFICATION destination with the sport.
            params?.classificationWeb?.firstOrNull {
                it.language == context.language
            }?.value.let { url ->
                if (url != null) {
                    BrowserHandler.openBrowser(context, url)
                } else {
                    context.findNavigationHandler()?.navigate(
                        AppDestinations.Destination.CLASSIFICATION,
                        bundleOf("Sport" to sport)
                    )
                }
            }
        }
    }

    /**
     * Each call shows the loader and clears the old competition title before a new standings
     * request; the returned handle is wrapped and handed to addCancelable.
     */
    override fun update(forceUpdate: Boolean) {
        loadingView.visible()
        errorView.gone()

        tvCompetition.text = null

        val competitionId =
            AppConfigurationHandler.getInstance().getCompetitionIdForClassificationPlaceholder(sport)

        val calendarHandler = DigitalPlatformClient.getInstance().calendarHandler
        val season = AppConfigurationHandler.getInstance().getSeason(context)
        val cancelable = calendarHandler.getStanding(
            season,
            competitionId,
            null, null,
            context.language,
            this
        )

        addCancelable(MdpCancelable(cancelable))
    }

    override fun refresh() {
        update(false)
    }

    override fun onResponse(response: List<Standing>) {
        loadingView.gone()

        when {
            // An empty list shows the no-data message and hides the competition title and the
            // separator.
            response.isEmpty() -> {
                errorView.setMessageById(R.string.NoMatchData)
                errorView.visible()
                classificationSeparator.gone()
                tvCompetition.gone()
            }
            else -> {
                errorView.gone()
                classificationSeparator.visible()
                tvCompetition.visible()

                // Only sports 1 and 3 can use the detail card, and each checks only its own club
                // team id.
                if (sport == 1 ||
                    sport == 3) {
                    val teamStanding: Standing? =
                        response.firstOrNull { s ->
                            (sport == 1) && (s.idTeam == AppConfigurationHandler.getInstance().realMadridFootbalTeamId) ||
                            (sport == 3) && (s.idTeam == AppConfigurationHandler.getInstance().realMadridWomensFootbalTeamId)
                        }

                    val minPosition = AppConfigurationHandler.getInstance().minPosition
                    // A missing position counts as 0, so it passes only when minPosition is 0 or
                    // less. Example: with minPosition 6, a team in position 8 gets the detail card
                    // and the list is hidden, while a team in position 2 falls through to the
                    // list.
                    if (teamStanding != null && (teamStanding.position ?: 0) >= minPosition) {
                        placeholderTeamDetailData.visible()
                        placeholderTeamDetailData.update(teamStanding)

                        standingListContainer.invisible()
                        classificationSeparator.invisible()

                    } else {
                        updateClassificationList(response)
                    }
                } else {
                    updateClassificationList(response)
                }
            }
        }

        // The title comes from the first standing as delivered, not from the sorted list; for an
        // empty response it stays cleared by update.
        with(response.firstOrNull()) {
            if (this != null) {
                tvCompetition.text = "$competitionName - ${context.getString(R.string.Week)} $matchDay"
            }
        }
    }

    override fun onError(e: DigitalPlatformClientException) {
        loadingView.gone()
        errorView.visible()
    }

    private fun updateClassificationList(standings: List<Standing>) {
        standingListContainer.visible()
        classificationSeparator.visible()
        placeholderTeamDetailData.invisible()

        // Rows are rebuilt from scratch each time, so repeated responses do not stack duplicate
        // rows.
        standingListContainer.removeAllViews()

        // Sorted by position so the first entries are the top of the table; sortedBy puts null
        // positions first.
        val standingList: MutableList<Standing> = standings.sortedBy { it.position }.toMutableList()

        // Unlike onResponse, this matches either club team id regardless of sport.
        val teamStanding =
            standingList.firstOrNull { s ->
                s.idTeam == AppConfigurationHandler.getInstance().realMadridFootbalTeamId ||
                s.idTeam == AppConfigurationHandler.getInstance().realMadridWomensFootbalTeamId
            }
        // A team ranked below the visible rows is also shown in the last visible row
        standingList.apply {
            // Example: a team at index 9 (tenth place) is inserted at index 4, so the five rows
            // show places one to four and then the team. At index 4 or less the team is already
            // visible and nothing is added.
            teamStanding?.takeIf {
                indexOf(it) > LIST_MODE_MIN_POSITION
            }?.let {
                standingList.add(LIST_MODE_MIN_POSITION, it)
            }
        }

        val rowHeight = context.dip(ITEM_HEIGHT)

        // One LayoutParams instance is passed to every added row, giving each row full width and
        // the fixed row height.
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            rowHeight
        )

        standingList.asSequence()
            .take(MAX_LIST_ITEMS)
            .map { classificationItem ->
                ClassificationPlaceholderItemFactory.getView(classificationItem, standingListContainer)
            }
            .forEach { standingListContainer.addView(it, lp) }
    }
}
