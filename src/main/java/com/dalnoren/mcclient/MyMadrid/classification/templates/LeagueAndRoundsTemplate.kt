/*
 * Shows a competition's classification, letting the user choose either a match week, which lists
 * standings, or a stage group, which lists rounds of matches, from a single spinner. update starts
 * a standings request and a stages request in parallel; each listener sets its own loaded flag,
 * and dataLoaded fills and enables the spinner only once both have reported, whether by success or
 * error. A String entry routes to loadMatchDay and a Group entry to loadGroup; each serves from
 * its cache map when it can, otherwise fetching and caching. Responses that arrive after the user
 * has picked another entry are dropped or not displayed, judged against previousItemSelected.
 */
package com.dalnoren.mcclient.MyMadrid.classification.templates

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.classification.RoundMatchDialog
import com.dalnoren.mcclient.MyMadrid.classification.RoundsSpinnerHandler
import com.dalnoren.mcclient.MyMadrid.classification.SpinnerOwner
import com.dalnoren.mcclient.MyMadrid.classification.adapter.LeagueAndRoundsAdapter
import com.dalnoren.mcclient.MyMadrid.classification.adapter.RecyclerViewItemClickListener
import com.dalnoren.mcclient.MyMadrid.classification.model.Group
import com.dalnoren.mcclient.MyMadrid.classification.model.Round
import com.dalnoren.mcclient.MyMadrid.classification.model.RoundLeg
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.autoCancelable
import com.dalnoren.mcclient.MyMadrid.utils.SpinnerGenericAdapter
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.country
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.sportType
import com.dalnoren.mcclient.MyMadrid.utils.extensions.sportTypeForOpta
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isRealMadridLeg
import com.dalnoren.mcclient.MyMadrid.utils.extensions.localizedName
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toRounds
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.calendar.Competition
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.microsoft.mdp.sdk.model.calendar.Standing
import com.microsoft.mdp.sdk.model.player.KeyValueObject
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class LeagueAndRoundsTemplate(context: Context, competition: Competition) :
    ClassificationTemplate(context, competition), SpinnerOwner {
    private val loadingView: View
    private val errorView: ErrorView
    private val spinner: Spinner
    private val rvClassificationLeagueAndRounds: RecyclerView
    private val recyclerViewAdapter: LeagueAndRoundsAdapter
    /**
     * Holds match-day Strings followed by Groups. The code adds through spinnerAdapter but reads
     * positions and the last entry from this list, so it relies on the adapter using this list as
     * its backing store.
     */
    private val spinnerData = mutableListOf<Any>()
    /**
     * Together with stagesLoaded, this flag lets dataLoaded wait for both initial requests,
     * whichever finishes first.
     */
    private var standingsLoaded = false
    private var stagesLoaded = false
    /**
     * Keyed by the matchDay string of each Standing, so a week already received is shown without
     * another request.
     */
    private val cachedStandings = mutableMapOf<String, List<Standing>>()
    private val roundsByStage = mutableMapOf<Group, List<Round>>()
    private var cleanCache = false
    private var groups = listOf<Group>()
    private val matchDays = mutableListOf<String>()
    /**
     * The entry whose data is currently wanted. Request callbacks compare against it to ignore
     * results for an entry the user has since left.
     */
    private var previousItemSelected: Any? = null
    private var standingsRequestTask: Cancelable by autoCancelable()
    private var roundsRequestTask: Cancelable by autoCancelable()
    private var roundSpinnerHandler: RoundsSpinnerHandler? = null
    private val spinnerAdapter: SpinnerGenericAdapter<Any> =
        object : SpinnerGenericAdapter<Any>(context, spinnerData) {
            // Week entries read as the localized "Week" text plus the number; groups use
            // groupName; any other type gets an empty label.
            override fun getDescription(item: Any): String {
                return when (item) {
                    is String -> context.getString(R.string.Week) + " " + item
                    is Group -> item.groupName
                    else -> ""
                }
            }
        }.apply {
            this.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

    init {
        View.inflate(context, R.layout.view_classification_template, this)
        loadingView = findViewById(R.id.loading)
        errorView = findViewById(R.id.error)
        spinner = findViewById(R.id.classification_spinner)
        rvClassificationLeagueAndRounds = findViewById(R.id.rvClassification)
        rvClassificationLeagueAndRounds.setHasFixedSize(true)
        rvClassificationLeagueAndRounds.layoutManager = LinearLayoutManager(getContext())
        recyclerViewAdapter = LeagueAndRoundsAdapter(getContext())
        rvClassificationLeagueAndRounds.adapter = recyclerViewAdapter
        rvClassificationLeagueAndRounds.addOnItemTouchListener(
            RecyclerViewItemClickListener(
                getContext(),
                RoundLeg::class.java
            ) { roundLeg ->
                if (roundLeg.isRealMadridLeg(context)) {
                    val dialog = RoundMatchDialog.getInstance(roundLeg.match)
                    DialogFragmentStateHandler.getInstance()
                        .showDialog(context as FragmentActivity, dialog)
                }
            })
        spinner.adapter = spinnerAdapter
        // Stays disabled until loadSpinnerData runs after both initial requests, so no selection
        // can happen before spinnerData is filled.
        spinner.isEnabled = false
        // Built after spinner.adapter is set and given onItemSelected as its callback, so
        // selections made through it route back into this template.
        roundSpinnerHandler = RoundsSpinnerHandler(
            DigitalPlatformClient.getInstance().calendarHandler,
            spinner,
            spinnerAdapter,
            context,
            ::onItemSelected)
    }

    private val competitionStagesResponseListener =
        object : ServiceResponseListener<List<KeyValueObject>> {
            override fun onResponse(response: List<KeyValueObject>) {
                // Stages with id 102 or 210 are not offered as groups
                val rounds: List<Group> = response.filter { (it.description != null && it.id != null) }
                    .filter { it.id != "102" && it.id != "210" }
                    .map { Group(it.id, it.description, true) }
                groups = rounds
                stagesLoaded = true
                dataLoaded(standingsLoaded, stagesLoaded)
            }

            // An error still marks stages as loaded, so the loading view can go away and the
            // standings alone can fill the spinner.
            override fun onError(e: DigitalPlatformClientException) {
                stagesLoaded = true
                dataLoaded(standingsLoaded, stagesLoaded)
            }
        }

    private val competitionStandingsResponseListener =
        object : ServiceResponseListener<List<Standing>> {
            override fun onResponse(response: List<Standing>) {
                // Groups the response by matchDay and caches each group. For example, rows for
                // days "3" and "1" give two cache entries.
                val standingsMatchDays = response.map { it.matchDay }.distinct()
                if (standingsMatchDays.isNotEmpty()) {
                    standingsMatchDays.forEach { matchDay: String ->
                        cachedStandings[matchDay] =
                            response.filter { it.matchDay == matchDay }
                    }
                    // Offer every week from the latest numeric match day down to 1
                    for (i in (standingsMatchDays.mapNotNull { it.toIntOrNull() }
                        .sorted().lastOrNull() ?: 0) downTo 1) {
                        matchDays.add(i.toString())
                    }
                }
                standingsLoaded = true
                dataLoaded(standingsLoaded, stagesLoaded)
            }

            override fun onError(e: DigitalPlatformClientException) {
                standingsLoaded = true
                dataLoaded(standingsLoaded, stagesLoaded)
            }
        }

    /**
     * Neither initial request is kept as a Cancelable. The order in which their responses arrive
     * does not matter, because dataLoaded checks both flags.
     */
    override fun update(cleanCache: Boolean) {
        this.cleanCache = cleanCache
        DigitalPlatformClient.getInstance().calendarHandler.getStanding(
            AppConfigurationHandler.getInstance().getSeason(context),
            this.competition.idCompetition,
            null,
            null,
            getContext().language,
            this.competitionStandingsResponseListener
        )
        DigitalPlatformClient.getInstance().calendarHandler.getStages(
            AppConfigurationHandler.getInstance().getSeason(getContext()),
            this.competition.idCompetition,
            getContext().sportTypeForOpta,
            null,
            getContext().language,
            this.competitionStagesResponseListener
        )
    }

    /**
     * Label of the previous selection for tracking; null on the first selection or for an unknown
     * entry type.
     */
    private val previousItemSelectedValue: String?
        get() = previousItemSelected?.let {
            when (previousItemSelected) {
                is String -> previousItemSelected as String
                is Group -> (previousItemSelected as Group).groupName
                else -> null
            }
        }

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val itemSelected = spinnerData[position]
        // Runs before previousItemSelected is overwritten, so the event records both the old and
        // the new labels.
        BITracker.trackBusinessNavigationAtOnce(
            "Classification_WeekSelected",
            "Classification",
            competition.name.localizedName(context),
            previousItemSelectedValue,
            null,
            null,
            null,
            null,
            when (itemSelected) {
                is String -> itemSelected
                is Group -> itemSelected.groupName
                else -> null
            },
            null
        )
        // Must be set before loadMatchDay or loadGroup, because their callbacks compare their own
        // entry with this value.
        previousItemSelected = itemSelected
        if (itemSelected is String) {
            loadMatchDay(itemSelected)
        } else if (itemSelected is Group) {
            loadGroup(itemSelected)
        }
    }

    /**
     * Does nothing until both flags are true. Each listener passes the current values of both
     * fields.
     */
    private fun dataLoaded(standingsDataLoaded: Boolean, stagesDataLoaded: Boolean) {
        if (stagesDataLoaded && standingsDataLoaded) {
            loadingView.gone()
            // The generic error appears only when neither match days nor groups were produced. If
            // one request fails, the other's entries still fill the spinner.
            if (matchDays.isEmpty() && groups.isEmpty()) {
                errorView.setMessageById(R.string.ErrorGeneric)
                errorView.visible()
            } else {
                loadSpinnerData(matchDays, groups)
            }
        }
    }

    /**
     * Hides leftover error and loading states, then shows cached standings or starts a request for
     * this week.
     */
    private fun loadMatchDay(matchDay: String) {
        errorView.gone()
        loadingView.gone()
        // Cleared first so the previous week's rows are not shown while this week loads.
        recyclerViewAdapter.standings = emptyList()
        if(cachedStandings[matchDay] != null) {
            cachedStandings[matchDay]?.let {
                recyclerViewAdapter.standings = it }
        } else {
            loadingView.visible()
            // The request is wrapped and stored as standingsRequestTask.
            standingsRequestTask = MdpCancelable(DigitalPlatformClient.getInstance().calendarHandler.getStanding(
                AppConfigurationHandler.getInstance().getSeason(context),
                this.competition.idCompetition,
                matchDay,
                null,
                getContext().language,
                object : ServiceResponseListener<List<Standing>> {
                    override fun onResponse(response: List<Standing>) {
                        // A stale response is still cached for every match day it contains, so
                        // returning to that week later hits the cache; only the display is
                        // skipped.
                        val isCurrent = previousItemSelected == matchDay
                        if (isCurrent) loadingView.gone()
                        response.let { res ->
                            res.map { it.matchDay }.distinct().forEach { day ->
                                cachedStandings[day] =
                                    res.filter { (day == it.matchDay) }
                            }
                            if (isCurrent) recyclerViewAdapter.standings = res
                        }
                    }

                    override fun onError(e: DigitalPlatformClientException) {
                        // Errors for a week the user has already left are ignored, leaving the
                        // current entry's view untouched.
                        if (previousItemSelected != matchDay) return
                        loadingView.gone()
                        errorView.setMessageById(R.string.ResultsNotFound)
                        errorView.visible()
                    }
                }
            ))
        }
    }

    /**
     * Same flow as loadMatchDay, but it uses roundsByStage and the competition calendar filtered
     * by the group's id.
     */
    private fun loadGroup(group: Group) {
        errorView.gone()
        loadingView.gone()
        recyclerViewAdapter.rounds = emptyList()
        if(roundsByStage[group] != null) {
            roundsByStage[group]?.let {
                recyclerViewAdapter.rounds = it }
        } else {
            loadingView.visible()
            roundsRequestTask = MdpCancelable(DigitalPlatformClient.getInstance().calendarHandler.getCompetitionCalendar(
                AppConfigurationHandler.getInstance().getSeason(context),
                this.competition.idCompetition,
                getContext().language,
                null,
                group.groupId,
                null,
                getContext().country,
                object : ServiceResponseListener<List<CompetitionMatch>> {
                    override fun onResponse(competitionMatches: List<CompetitionMatch>) {
                        // Unlike the standings path, a stale group response is discarded before
                        // caching, so selecting that group again repeats the request. Groups are
                        // compared with equals.
                        if (previousItemSelected != group) return
                        // toRounds turns the flat match list into the Round list that the adapter
                        // displays.
                        val rounds = competitionMatches.toRounds()
                        loadingView.gone()
                        roundsByStage[group] = rounds
                        recyclerViewAdapter.rounds = rounds
                    }

                    override fun onError(e: DigitalPlatformClientException) {
                        if (previousItemSelected != group) return
                        loadingView.gone()
                        errorView.setMessageById(R.string.ResultsNotFound)
                        errorView.visible()
                    }
                }
            ))
        }
    }

    /**
     * Match days go in before groups, which keeps weeks at the top and puts any group last.
     */
    private fun loadSpinnerData(matchDays: List<String>, rounds: List<Group>) {
        spinnerAdapter.addAll(matchDays)
        spinnerAdapter.addAll(rounds)
        spinnerAdapter.notifyDataSetChanged()
        spinner.isEnabled = true
        (spinnerData.last() as? Group)?.let { group ->
            this.roundSpinnerHandler?.selectCandidateGroup(context.sportType, group,
                this.competition.idCompetition,spinnerData)
        }
    }
}
