/*
 * Builds a classification view for one competition that lists either group standings or
 * knockout-stage rounds, chosen through a spinner. update sends two requests at once, one for
 * standings and one for stages. Each listener adds to the shared groups list and sets its own
 * loaded flag, and dataLoaded waits until both flags are true before it sorts the groups and fills
 * the spinner. loadSpinnerData hands a candidate entry to RoundsSpinnerHandler, which was given
 * onItemSelected as its selection callback. onItemSelected then calls loadGroup, which shows
 * stored standings for a group, or requests a stage's matches once and caches the rounds for that
 * stage.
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
import com.dalnoren.mcclient.MyMadrid.classification.adapter.GroupsAndRoundsAdapter
import com.dalnoren.mcclient.MyMadrid.classification.adapter.RecyclerViewItemClickListener
import com.dalnoren.mcclient.MyMadrid.classification.model.Group
import com.dalnoren.mcclient.MyMadrid.classification.model.GroupStanding
import com.dalnoren.mcclient.MyMadrid.classification.model.Round
import com.dalnoren.mcclient.MyMadrid.classification.model.RoundLeg
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.SpinnerGenericAdapter
import com.dalnoren.mcclient.MyMadrid.utils.autoCancelable
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.addIfNotPresent
import com.dalnoren.mcclient.MyMadrid.utils.extensions.country
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.sportType
import com.dalnoren.mcclient.MyMadrid.utils.extensions.sportTypeForOpta
import com.dalnoren.mcclient.MyMadrid.utils.extensions.teamId
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isRealMadridLeg
import com.dalnoren.mcclient.MyMadrid.utils.extensions.localizedName
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toRounds
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.calendar.Competition
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.microsoft.mdp.sdk.model.calendar.Standing
import com.microsoft.mdp.sdk.model.player.KeyValueObject
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import kotlin.comparisons.compareBy

class GroupsAndRoundsTemplate(context: Context, competition: Competition) :
    ClassificationTemplate(context, competition), SpinnerOwner {

    companion object {
        /**
         * Spinner id for the combined entry. When it is selected, loadGroup shows every stored
         * standing, and update also passes it to getStanding as the group filter.
         */
        const val ALL_GROUPS_ID = "all"
    }

    private val recyclerViewGroupsAndRoundsAdapter = GroupsAndRoundsAdapter(context)
    /**
     * The standings listener sets this on success and on error alike, so a failed request still
     * lets dataLoaded go on.
     */
    private var groupsLoaded = false
    private var stagesLoaded = false

    /**
     * Backing list given to spinnerAdapter. loadSpinnerData writes the combined entry into it
     * directly and passes it to the spinner handler.
     */
    private val spinnerData = mutableListOf<Group>()
    /**
     * Last entry chosen in the spinner. Stage responses compare against it to drop answers for a
     * stage that is no longer selected.
     */
    private var previousGroupSelected: Group? = null
    private val spinnerAdapter = object : SpinnerGenericAdapter<Group>(context, spinnerData) {

        override fun getDescription(item: Group): String {
            return item.groupName
        }

    }
    /**
     * Groups and stages from both requests, merged without duplicates, then sorted and reordered
     * in dataLoaded.
     */
    private val groups = mutableListOf<Group>()
    private var realMadridGroup: Group? = null
    /**
     * Each row ties a standing to its group so loadGroup can filter the rows by group.
     */
    private val standings = mutableListOf<GroupStanding>()
    /**
     * Rounds cached per stage after its first successful request, so selecting the stage again
     * sends no request.
     */
    private val roundsByStage = mutableMapOf<Group, List<Round>>()

    /**
     * Holds the current stage request. loadGroup assigns a new one for each uncached stage.
     */
    private var stageMatchesRequestTask: Cancelable by autoCancelable()

    private val loadingView: View
    private val errorView: ErrorView
    private val spinner: Spinner
    private val rvClassificationGroupsAndRounds: RecyclerView
    private var roundSpinnerHandler: RoundsSpinnerHandler? = null

    init {
        View.inflate(context, R.layout.view_classification_template, this)
        loadingView = findViewById(R.id.loading)
        errorView = findViewById(R.id.error)
        spinner = findViewById(R.id.classification_spinner)
        rvClassificationGroupsAndRounds = findViewById(R.id.rvClassification)
        rvClassificationGroupsAndRounds.setHasFixedSize(true)
        rvClassificationGroupsAndRounds.layoutManager = LinearLayoutManager(context)
        rvClassificationGroupsAndRounds.adapter = recyclerViewGroupsAndRoundsAdapter
        // Taps are handled as RoundLeg items. A dialog with the leg's match opens only when
        // isRealMadridLeg(context) is true. The context must be a FragmentActivity, or the cast
        // throws.
        rvClassificationGroupsAndRounds.addOnItemTouchListener(
            RecyclerViewItemClickListener(
                context,
                RoundLeg::class.java
            ) { item ->
                if (item.isRealMadridLeg(context)) {
                    val dialog = RoundMatchDialog.getInstance(item.match)
                    DialogFragmentStateHandler.getInstance()
                        .showDialog(context as FragmentActivity, dialog)
                }
            })
        spinner.adapter = spinnerAdapter
        // The spinner stays disabled until a selection has shown data; loadGroup enables it.
        spinner.isEnabled = false
        // With notify off, adapter changes stay hidden until notifyDataSetChanged is called after
        // a stage's matches request answers.
        spinnerAdapter.setNotifyOnChange(false)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // The handler receives the calendar handler, the spinner and its adapter, with
        // onItemSelected as the selection callback.
        roundSpinnerHandler = RoundsSpinnerHandler(
            DigitalPlatformClient.getInstance().calendarHandler,
            spinner,
            spinnerAdapter,
            context,
            this::onItemSelected
        )
    }

    override fun update(cleanCache: Boolean) {
        // The loading view stays up until dataLoaded sees both flags set.
        loadingView.visible()
        errorView.gone()
        DigitalPlatformClient.getInstance().calendarHandler
            .getStanding(
                AppConfigurationHandler.getInstance().getSeason(context),
                competition.idCompetition,
                null,
                ALL_GROUPS_ID,
                context.language,
                competitionStandingsResponseListener
            )
        // This request runs alongside the standings request, and the two answers may come back in
        // either order, which is why there are two flags.
        DigitalPlatformClient.getInstance().calendarHandler
            .getStages(
                AppConfigurationHandler.getInstance().getSeason(context),
                competition.idCompetition,
                context.sportTypeForOpta,
                null,
                context.language,
                competitionStagesResponseListener
            )
    }

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // If getItem returns null, nothing is tracked or loaded.
        val item = spinnerAdapter.getItem(position)
        item?.let {
            // The event records the previously selected group name, which is null on the first
            // selection, and the new one.
            BITracker.trackBusinessNavigationAtOnce(
                "Classification_WeekSelected",
                "Classification",
                competition.name.localizedName(context),
                previousGroupSelected?.groupName,
                null,
                null,
                null,
                null,
                item.groupName,
                null)
            // Stored before loadGroup, so a stage response already in flight for another entry is
            // ignored when it arrives.
            previousGroupSelected = item
            loadGroup(item)
        }
    }

    private val competitionStandingsResponseListener = object : ServiceResponseListener<List<Standing>> {
        override fun onResponse(response: List<Standing>) {
            // Standings without a group id or group name are skipped.
            response.filter { standing -> standing.idGroup != null && standing.groupName != null }.forEach { standing ->
                val groupName = standing.groupName.replace("Group", context.getString(R.string.Group))
                val group = Group(standing.idGroup, groupName, false)
                // Many standings share a group, so the group is added once while every standing is
                // kept.
                groups.addIfNotPresent(group)

                // The group of the standing whose idTeam equals the app's teamId is remembered, so
                // dataLoaded can move it to the front.
                if (standing.idTeam == context.teamId) {
                    realMadridGroup = group
                }

                standings.add(GroupStanding(group, standing))
            }
            groupsLoaded = true
            dataLoaded(groupsLoaded, stagesLoaded)
        }

        // No groups are added on error, but the flag is still set, so the stages result alone can
        // fill the spinner.
        override fun onError(exception: DigitalPlatformClientException) {
            groupsLoaded = true
            dataLoaded(groupsLoaded, stagesLoaded)
        }
    }

    private val competitionStagesResponseListener = object :
        ServiceResponseListener<List<KeyValueObject>> {
        override fun onResponse(response: List<KeyValueObject>) {
            // Entries without an id or description are dropped, and so are ids "102" and "210".
            // Each remaining entry becomes a Group with isStage true.
            response.filter { keyValue ->
                keyValue.description != null && keyValue.id != null
            }.filter { s -> s.id != "102" && s.id != "210" }
                .forEach { s -> groups.addIfNotPresent(Group(s.id, s.description, true)) }
            stagesLoaded = true
            dataLoaded(groupsLoaded, stagesLoaded)
        }

        override fun onError(exception: DigitalPlatformClientException) {
            stagesLoaded = true
            dataLoaded(groupsLoaded, stagesLoaded)
        }

    }

    /**
     * Called after each response, but it does nothing until both flags are true. If neither
     * request added a group, a generic error is shown.
     */
    private fun dataLoaded(groupsDataLoaded: Boolean, stagesDataLoaded: Boolean) {
        if (stagesDataLoaded && groupsDataLoaded) {
            loadingView.gone()
            if (groups.isNotEmpty()) {
                // Groups (isStage false) sort before stages, then by groupId compared as strings.
                // For example, groups "B" and "A" and stage "X" become A, B, X.
                groups.sortWith(compareBy({ it.isStage }, { it.groupId }))
                // Moved to index 0 only if it is present in the list. For example, A, B, X with B
                // as realMadridGroup becomes B, A, X.
                realMadridGroup?.let {
                    if (groups.remove(it)) {
                        groups.add(0, it)
                    }
                }
                loadSpinnerData(groups)
            } else {
                errorView.setMessageById(R.string.ErrorGeneric)
                errorView.visible()
            }
        }
    }

    private fun loadGroup(group: Group) {
        errorView.gone()
        loadingView.gone()

        // Clears the old rounds at once, so the previous selection's rows never stay visible while
        // a stage request is pending.
        recyclerViewGroupsAndRoundsAdapter.rounds = emptyList()

        if (group.isStage) {
            // A cached stage is shown straight away, with no request and no change to the spinner.
            if (roundsByStage[group] != null) {
                roundsByStage[group]?.let { recyclerViewGroupsAndRoundsAdapter.rounds = it }
            } else {
                loadingView.visible()
                // An uncached stage shows the loading view and requests the calendar with
                // group.groupId as the stage filter.
                stageMatchesRequestTask = MdpCancelable(DigitalPlatformClient.getInstance()
                    .calendarHandler
                    .getCompetitionCalendar(
                        AppConfigurationHandler.getInstance().getSeason(context),
                        competition.idCompetition,
                        context.language,
                        null,
                        group.groupId,
                        null,
                        context.country,
                        object : ServiceResponseListener<List<CompetitionMatch>> {

                            override fun onError(exception: DigitalPlatformClientException) {
                                // Drops the answer if another entry was picked after this request
                                // started.
                                if (previousGroupSelected != group) return
                                loadingView.gone()
                                spinner.isEnabled = true
                                // Notifying here shows any entries added to the adapter while
                                // notify was off.
                                spinnerAdapter.notifyDataSetChanged()

                                errorView.setMessageById(R.string.ResultsNotFound)
                                errorView.visible()
                            }

                            override fun onResponse(response: List<CompetitionMatch>) {
                                if (previousGroupSelected != group) return
                                // The matches become rounds, which are cached under this stage and
                                // then shown.
                                val rounds = response.toRounds()
                                loadingView.gone()
                                spinner.isEnabled = true
                                spinnerAdapter.notifyDataSetChanged()
                                roundsByStage[group] = rounds
                                recyclerViewGroupsAndRoundsAdapter.rounds = rounds
                            }
                        }))
            }
        } else {
            // The combined entry shows every standing. Any other group shows only the rows whose
            // group equals it.
            val groupStandings =
                if (group.groupId == ALL_GROUPS_ID) standings else standings.filter { groupStanding -> groupStanding.group == group }

            if (groupStandings.isNotEmpty()) {
                recyclerViewGroupsAndRoundsAdapter.standings = groupStandings
                // The spinner is enabled only when rows exist. When there are none, the
                // results-not-found error shows and the spinner's enabled state stays as it was.
                spinner.isEnabled = true
            } else {
                errorView.setMessageById(R.string.ResultsNotFound)
                errorView.visible()
            }
        }
    }

    private fun loadSpinnerData(groupNames: List<Group>) {
        if (groupNames.isNotEmpty()) {
            // Same value as ALL_GROUPS_ID, so selecting this entry makes loadGroup show all
            // standings.
            val allKey = "all"

            // The combined entry goes in front only when at least one non-stage group exists.
            if (groupNames.any { !it.isStage }) {
                spinnerData.add(
                    Group(
                        allKey,
                        context.getString(R.string.GroupsHeader),
                        false
                    )
                )
            }

            spinnerAdapter.addAll(groupNames)

            // The candidate is the first entry, which is the combined entry when groups exist. If
            // any stage exists, it becomes the last entry, which is a stage because stages sort
            // last. For example, "all", A, B, X gives X, and "all", A, B gives "all".
            var candidateSelected: Group = spinnerData.first()

            if (groupNames.any { it.isStage }) {
                candidateSelected = spinnerData.last()
            }

            roundSpinnerHandler?.selectCandidateGroup(
                context.sportType,
                candidateSelected,
                competition.idCompetition,
                spinnerData
            )
        } else {
            errorView.setMessageById(R.string.ResultsNotFound)
            errorView.visible()
        }
    }

}
