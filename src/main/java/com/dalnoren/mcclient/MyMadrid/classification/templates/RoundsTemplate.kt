/*
 * Shows a competition's rounds split by stage. update fetches the season's stages, keeps those
 * with both an id and a description except two excluded ids, and loads them into a spinner. A
 * RoundsSpinnerHandler built with onItemSelected as its callback chooses the starting group. Each
 * selection is tracked and passed to loadGroup, which shows rounds from a per-stage cache or
 * requests that stage's calendar and turns the matches into rounds for the RecyclerView.
 * previousGroupSelected is both the "previous" value sent to tracking and the guard that drops
 * replies for a stage that is no longer selected.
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
import com.dalnoren.mcclient.MyMadrid.classification.adapter.RecyclerViewItemClickListener
import com.dalnoren.mcclient.MyMadrid.classification.adapter.RoundsAdapter
import com.dalnoren.mcclient.MyMadrid.classification.model.Group
import com.dalnoren.mcclient.MyMadrid.classification.model.Round
import com.dalnoren.mcclient.MyMadrid.classification.model.RoundLeg
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.SpinnerGenericAdapter
import com.dalnoren.mcclient.MyMadrid.utils.autoCancelable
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
import com.microsoft.mdp.sdk.model.player.KeyValueObject
import com.microsoft.mdp.sdk.service.ServiceResponseListener

/**
 * Classification template that also acts as the spinner's selection listener through SpinnerOwner.
 */
class RoundsTemplate(context: Context, competition: Competition) :
    ClassificationTemplate(context, competition),
    SpinnerOwner {

    private val recyclerViewRoundsAdapter: RoundsAdapter = RoundsAdapter(context)
    private val spinnerData: MutableList<Group> = mutableListOf()
    /**
     * Built over spinnerData, which loadSpinnerData later reads back as the group list. Each entry
     * is labelled by its groupName.
     */
    private val spinnerAdapter: SpinnerGenericAdapter<Group> = object : SpinnerGenericAdapter<Group>(context, spinnerData){
        override fun getDescription(item: Group): String {
            return item.groupName
        }
    }.apply {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    private var groups: List<Group> = listOf()
    /**
     * Caches converted rounds per stage, keyed by Group, so lookups depend on Group's equality.
     * Entries are added only from successful calendar responses.
     */
    private val roundsByStage: MutableMap<Group, List<Round>> = linkedMapOf()
    /**
     * Holds the current stage calendar request through the autoCancelable delegate.
     */
    private var stageMatchesRequest: Cancelable by autoCancelable()
    /**
     * Last group chosen in the spinner. It is set before loadGroup runs, and loadGroup's callbacks
     * compare against it to detect stale replies.
     */
    private var previousGroupSelected: Group? = null

    /**
     * Properties initialise in declaration order, so the layout must be inflated here, before the
     * findViewById initialisers below run.
     */
    init {
        inflate(context, R.layout.view_classification_template, this)
    }

    private val loadingView = findViewById<View>(R.id.loading)
    private val errorView = findViewById<ErrorView>(R.id.error)
    private val spinner = findViewById<Spinner>(R.id.classification_spinner)
    private val rvClassificationRounds = findViewById<RecyclerView>(R.id.rvClassification)
    private var roundSpinnerHandler: RoundsSpinnerHandler? = null

    init {
        rvClassificationRounds.setHasFixedSize(true)
        rvClassificationRounds.layoutManager = LinearLayoutManager(context)
        rvClassificationRounds.adapter = recyclerViewRoundsAdapter
        // Taps are resolved to RoundLeg items, and only legs passing isRealMadridLeg open the
        // match dialog. The cast requires this view to live inside a FragmentActivity.
        rvClassificationRounds.addOnItemTouchListener(RecyclerViewItemClickListener(context, RoundLeg::class.java) {
            if (it.isRealMadridLeg(context)) {
                val dialogRoundMatch = RoundMatchDialog.getInstance(it.match)
                DialogFragmentStateHandler.getInstance().showDialog(context as FragmentActivity, dialogRoundMatch)
            }
        })
        spinner.adapter = spinnerAdapter
        // Stays disabled until loadSpinnerData has added the stages.
        spinner.isEnabled = false
        roundSpinnerHandler = RoundsSpinnerHandler(
            DigitalPlatformClient.getInstance().calendarHandler,
            spinner,
            spinnerAdapter,
            context,
            this::onItemSelected
        )
    }

    /**
     * Shows the loading view and hides any earlier error before requesting the stages for the
     * configured season.
     */
    override fun update(cleanCache: Boolean) {
        //Get calendar information
        loadingView.visible()
        errorView.gone()
        DigitalPlatformClient.getInstance().calendarHandler.getStages(
            AppConfigurationHandler.getInstance().getSeason(context),
            competition.idCompetition,
            context.sportTypeForOpta,
            null,
            context.language,
            object : ServiceResponseListener<List<KeyValueObject>> {
                override fun onResponse(response: List<KeyValueObject>) {
                    loadingView.gone()
                    // For example, a stage with a null description or an id of "102" is dropped,
                    // and each remaining stage becomes a Group.
                    groups = response.filter {
                        it.description != null && it.id != null
                    }.filter {
                        // Stages 102 and 210 are left out of the rounds list
                        it.id != "102" && it.id != "210"
                    }.map {
                        Group(it.id, it.description, true)
                    }

                    // If nothing survives the filters, a generic error is shown. A failed request
                    // shows "results not found" instead.
                    if (groups.isNotEmpty()) {
                        loadSpinnerData(groups)
                    } else {
                        errorView.setMessageById(R.string.ErrorGeneric)
                        errorView.visible()
                    }
                }

                override fun onError(e: DigitalPlatformClientException) {
                    loadingView.gone()
                    errorView.setMessageById(R.string.ResultsNotFound)
                    errorView.visible()
                }
            }
        )
    }

    /**
     * Maps the spinner position back to its Group, and a null item is ignored. Tracking receives
     * both the old and the new group names, so previousGroupSelected must be updated only after
     * the tracking call.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val group = spinnerAdapter.getItem(position)
        group?.let {
            BITracker.trackBusinessNavigationAtOnce(
                "Classification_WeekSelected",
                "Classification",
                competition.name.localizedName(context),
                previousGroupSelected?.groupName,
                null,
                null,
                null,
                null,
                it.groupName,
                null
            )
            previousGroupSelected = it
            this.loadGroup(it)
        }
    }

    private fun loadGroup(group: Group) {
        errorView.gone()
        loadingView.gone()
        // Clears the list first so the previous stage's rounds are not shown while this stage
        // loads.
        recyclerViewRoundsAdapter.rounds = emptyList()
        // On a cache hit, the rounds are shown at once and no request is made.
        if (roundsByStage[group] != null) {
            roundsByStage[group]?.let {
                recyclerViewRoundsAdapter.rounds = it
            }
        } else {
            loadingView.visible()
            this.stageMatchesRequest = MdpCancelable(
                DigitalPlatformClient.getInstance().calendarHandler.getCompetitionCalendar(
                    AppConfigurationHandler.getInstance().getSeason(context),
                    competition.idCompetition,
                    context.language,
                    null,
                    group.groupId,
                    null,
                    context.country,
                    object : ServiceResponseListener<List<CompetitionMatch>> {
                        override fun onResponse(matches: List<CompetitionMatch>) {
                            // Example: the user picks stage A, then stage B before A's reply
                            // arrives. A's reply finds previousGroupSelected equal to B and
                            // returns, so it neither caches nor touches the views.
                            if (previousGroupSelected != group) return
                            val rounds = matches.toRounds()
                            loadingView.gone()
                            // Only successful replies are cached. After an error, choosing the
                            // same stage again issues a new request.
                            roundsByStage[group] = rounds
                            recyclerViewRoundsAdapter.rounds = rounds
                        }

                        override fun onError(e: DigitalPlatformClientException) {
                            if (previousGroupSelected != group) return
                            loadingView.gone()
                            errorView.setMessageById(R.string.ResultsNotFound)
                            errorView.visible()
                        }
                    }
                )
            )
        }
    }

    /**
     * Appends the groups to the adapter, enables the spinner, and asks the handler to pick a
     * starting group. It passes the sport type, the last spinner entry, the competition id and the
     * full list.
     */
    private fun loadSpinnerData(groupNames: List<Group>){
        if (groupNames.isNotEmpty()) {
            spinnerAdapter.addAll(groupNames)
            spinnerAdapter.notifyDataSetChanged()
            spinner.isEnabled = true
            roundSpinnerHandler?.selectCandidateGroup(context.sportType,
                spinnerData.last(),
                competition.idCompetition,
                spinnerData)

        } else {
            // Shows "results not found" when handed an empty list.
            errorView.setMessageById(R.string.ResultsNotFound)
            errorView.visible()
        }
    }

}
