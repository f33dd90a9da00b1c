/*
 * Loads the standings of one selected competition and shapes them into a CompetitionRankUI for the
 * rank screen: a league table, group tables, knockout ties with aggregate scores, or a mix of
 * these with a sub stage switcher. getData starts the competitions and matches loads that fill the
 * filter sections, then calls loadRank for the selected competition. Picking a competition in the
 * filter calls back onFilterCompetition, which stores the choice and reloads the rank. Screen
 * state lives in viewModelState, which is bound to the SavedStateHandle, and sub stage changes
 * arrive as intents that rewrite that state.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.CompetitionRank
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.LeagueGroup
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.SquadRank
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Contestant
import com.dalnoren.mcclient.MyMadrid.domain.usecase.competition.GetCompetitionsRankUseCase
import com.dalnoren.mcclient.MyMadrid.shared.extension.launch
import com.dalnoren.mcclient.MyMadrid.shared.model.IMPORTANT_SQUADS
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.isFinished
import com.dalnoren.mcclient.MyMadrid.shared.model.isFootball
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.ExtraSubStageType
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.LeagueStageType
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankType
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.isGroups
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.isLeague
import com.dalnoren.mcclient.MyMadrid.ui.action.model.CalendarEventAction
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeModal
import com.dalnoren.mcclient.MyMadrid.ui.mapper.RankMatchUIMapper
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.model.rank.CompetitionRankUI
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.util.CompetitionsFlow
import com.dalnoren.mcclient.MyMadrid.ui.util.MatchesFlow
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.RankAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.model.filter.RankFilterHandler
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.model.filter.RankFilterListener
import com.lorneza.sdk.core.shared.extension.isNotNullAndNotBlank
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.base.navigateTo
import com.lorneza.sdk.core.ui.base.navigateToWithSaveState
import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey
import com.lorneza.sdk.core.ui.util.SaveableMutableSaveStateFlow
import com.lorneza.sdk.core.ui.util.saveableFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import timber.log.Timber
import javax.inject.Inject
import kotlin.math.abs
import com.dalnoren.mcclient.MyMadrid.ui.extension.toUriWithUtm
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.onEach
import app.rank.DataResponseHandler
import app.rank.LoadingStateUpdater
import app.rank.setLoadingFlag
import app.rank.setLoadingState
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.removeCompetitions
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.sortCustom
import app.rank.collectDataStates
import app.rank.setMatches
import app.rank.setSubStage
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.shared.model.toSportString

/**
 * Data-state keys for the three loads. loadRank pairs competitionRankKey with the competition id,
 * so each competition gets its own rank entry.
 */
val competitionRankKey = ViewModelDataStateKey.Simple("getCompetitionRank")
val matchesKey = ViewModelDataStateKey.Simple("getMatches")
val competitionsKey = ViewModelDataStateKey.Simple("getCompetitions")

@HiltViewModel
class RankViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  val filterHandler: RankFilterHandler,
  val analyticTracker: RankAnalyticTracker,
  private val getCompetitionsRankUseCase: GetCompetitionsRankUseCase,
  private val matchesFlow: MatchesFlow,
  private val competitionsFlow: CompetitionsFlow,
  private val rankMatchUIMapper: RankMatchUIMapper,
  remoteConfiguration: RemoteConfiguration,
) : AppViewModel<RankViewModelState, RankViewUiState, RankViewUiEvent, RankViewModelIntent>(),
  RankFilterListener {
  // State is bound to the SavedStateHandle under this key, and the lambda supplies a default
  // RankViewModelState.
  override val viewModelState: SaveableMutableSaveStateFlow<RankViewModelState> =
    savedStateHandle.saveableFlow("rank_view_model_state") { RankViewModelState() }

  // Firebase performance trace for the first data load; onInitialize passes it to launch.
  private val initialDataTrace = Firebase.performance.newTrace("rank_view_model:initial_data")

  // The remote rankSeason is used when set, and the current season otherwise. The same season
  // drives the rank request, the competition filter and the matches load.
  internal val season = remoteConfiguration.rankSeason ?: Season.current()

  // With the view model registered as listener, onFilterCompetition runs for each competition
  // picked in the filter.
  init {
    filterHandler.listener = this
  }

  // Chooses the UI shape from lastRankType. A league with no knockout stages becomes a plain
  // League. A league with knockout stages, and every group or playoff rank, becomes a
  // PlayOffContent whose sub stages list the knockout rounds; the first two types also get an
  // extra LEAGUE or GROUP entry appended. The table or groups fill the selected fields only when
  // that extra entry is selected, and ties are grouped only when a knockout round is selected.
  internal fun getCompetitionRankUI(
    rank: CompetitionRank,
    matches: List<MatchUI>,
    sportSelected: Sport,
    favoriteSquad: Squad,
  ): CompetitionRankUI {
    // Keeps the statuses whose competition list contains this rank's optaId.
    val rankStatus = RankStatus.entries.filter { it.competition.contains(rank.optaId) }.toImmutableList()

    return when (rank.lastRankType) {
      RankType.LEAGUE -> {
        // first throws if no TOTAL league stage exists. Only the first group's rows are used, and
        // a stage without groups yields an empty table.
        val squadsRanks = rank.leagueStages.first { it.type == LeagueStageType.TOTAL }
          .leagueGroups.getOrNull(0)?.squadsRanks?.toImmutableList() ?: persistentListOf()

        if (rank.koStages.isEmpty()) {
          CompetitionRankUI.League(rank.optaId, rankStatus, squadsRanks)
        } else {
          // buildSubStages selects its first entry, so the appended LEAGUE entry is selected only
          // when no knockout round carries a sub stage.
          val (subStages, selectedSubStage) = buildSubStages(rank, RankSubStage(ExtraSubStageType.LEAGUE))
          val selectedSquadsRanks =
            if (selectedSubStage.isLeague()) squadsRanks else persistentListOf<SquadRank>()
          val koMatches = mapKoStagesToMatches(rank, matches, sportSelected, favoriteSquad)
          val (stageMatches, groupedMatches) = if (!selectedSubStage.isLeague()) {
            groupMatchesByStage(koMatches, selectedSubStage)
          } else {
            persistentListOf<MatchUI>() to emptyMap<String, List<MatchUI>>()
          }

          CompetitionRankUI.PlayOffContent.League(
            rank.optaId,
            rankStatus,
            subStages,
            selectedSubStage,
            koMatches,
            stageMatches,
            groupedMatches,
            squadsRanks,
            selectedSquadsRanks
          )
        }
      }

      RankType.GROUP -> {
        val (subStages, selectedSubStage) = buildSubStages(rank, RankSubStage(ExtraSubStageType.GROUP))
        val koMatches = mapKoStagesToMatches(rank, matches, sportSelected, favoriteSquad)
        val (stageMatches, groupedMatches) = if (!selectedSubStage.isGroups()) {
          groupMatchesByStage(koMatches, selectedSubStage)
        } else {
          persistentListOf<MatchUI>() to emptyMap<String, List<MatchUI>>()
        }
        // Groups from every TOTAL stage, sorted by groupName.
        val leagueGroups = rank.leagueStages
          .filter { it.type == LeagueStageType.TOTAL }
          .flatMap { it.leagueGroups }
          .sortedBy { it.groupName }
          .toImmutableList()
        val selectedLeagueGroups =
          if (selectedSubStage.isGroups()) leagueGroups else persistentListOf<LeagueGroup>()

        CompetitionRankUI.PlayOffContent.Group(
          rank.optaId,
          subStages,
          selectedSubStage,
          rankStatus,
          koMatches,
          stageMatches,
          groupedMatches,
          leagueGroups,
          selectedLeagueGroups
        )
      }

      RankType.PLAYOFF -> {
        // With no extra entry, selectedSubStage is null when no knockout round has a sub stage.
        // groupMatchesByStage then keeps the matches whose sub stage is null.
        val (subStages, selectedSubStage) = buildSubStages(rank, null)
        val koMatches = mapKoStagesToMatches(rank, matches, sportSelected, favoriteSquad)
        val (stageMatches, groupedMatches) = groupMatchesByStage(koMatches, selectedSubStage)

        CompetitionRankUI.PlayOffContent.PlayOff(
          rank.optaId,
          subStages,
          selectedSubStage,
          koMatches,
          stageMatches,
          groupedMatches
        )
      }
    }
  }

  // Marks as selected only the entries that compare equal (==) to rankSubStage. Returns the new
  // list together with the selected entry, or the first entry when none matched; an empty list
  // yields null.
  internal fun getUpdatedSubStages(
    content: CompetitionRankUI.PlayOffContent,
    rankSubStage: RankSubStage,
  ): Pair<ImmutableList<RankSubStage>, RankSubStage?> {
    val subStages = content.subStages.map {
      it.copy(isSelected = it == rankSubStage)
    }.toImmutableList()

    return subStages to (subStages.firstOrNull { it.isSelected } ?: subStages.firstOrNull())
  }

  internal fun onApplyCompetitionFilterAnalytics(rank: CompetitionRankUI) {
    analyticTracker.sendApplyFiltersEvent(rank)
  }

  // createAnalyticObject runs before sendScreenEvent, the same order that onStart uses.
  internal fun onLoadCompetitionAnalytics(competitionName: String, squad: Squad) {
    analyticTracker.apply {
      createAnalyticObject(competitionName)
      sendScreenEvent(
        competitionName = competitionName,
        squad = squad
      )
    }
  }

  // Adds the two sides' scores and penalty counts as integers, treating null or non-numeric values
  // as 0. A field stays null only when it is null on both sides, and every other field comes from
  // away. Example: scores "2" and null give "2"; "1" and "3" give "4".
  private fun aggregateContestant(home: Contestant, away: Contestant): Contestant {
    val score =
      if (away.score == null && home.score == null) null else "${(away.score?.toIntOrNull() ?: 0) + (home.score?.toIntOrNull() ?: 0)}"
    val penalties =
      if (away.scoresPenalties == null && home.scoresPenalties == null) null else "${(away.scoresPenalties?.toIntOrNull() ?: 0) + (home.scoresPenalties?.toIntOrNull() ?: 0)}"

    return away.copy(
      score = score,
      scoresPenalties = penalties
    )
  }

  // Picks the knockout rounds offered as sub stages. Rounds are sorted newest first and cut after
  // the oldest one in which a Squad.ids squad is contestant 0 or 1. Example: five rounds with the
  // squad at sorted indices 1 and 3 keep indices 0 to 3. With no squad at all the index is -1,
  // subList(0, 0) is empty, and ifEmpty keeps all five.
  private fun buildSubStages(
    rank: CompetitionRank,
    rankSubStage: RankSubStage?,
  ): Pair<ImmutableList<RankSubStage>, RankSubStage?> {
    val koStages = rank.koStages.sortedByDescending { it.matchDateTime }
    val indexLastKoStage =
      koStages.indices.findLast { index ->
        listOf(0, 1).any { contestantIndex ->
          koStages.getOrNull(index)?.contestants?.getOrNull(contestantIndex)?.optaId in Squad.ids
        }
      } ?: -1
    val currentStage = koStages.subList(0, indexLastKoStage + 1).ifEmpty { koStages }

    // Gives one entry per distinct sub stage id and drops rounds without a sub stage. Index 0 of
    // the distinct list, the newest round, is marked selected.
    val filteredPlayOfField = currentStage.distinctBy {
      it.subStage?.id
    }.mapIndexedNotNull { index, koStage ->
      koStage.subStage?.copy(
        isSelected = index == 0
      )
    }.toMutableList().apply {
      // The extra entry goes last and is selected only when no knockout entry exists.
      if (rankSubStage != null) {
        add(
          rankSubStage.copy(
            isSelected = this.isEmpty()
          )
        )
      }
    }.toImmutableList()

    // second is the first entry of the list, which is the newest round whenever one exists.
    return Pair(
      first = filteredPlayOfField,
      second = filteredPlayOfField.firstOrNull()
    )
  }

  // Returns two results for one sub stage: one summary match per tie, and the ties that have more
  // than one match, keyed by groupKey. Football ties sum goals over the legs; other sports count
  // series wins. sportSelected is read from the current state, not from the rank being built.
  fun groupMatchesByStage(
    matches: ImmutableList<MatchUI>,
    rankSubStage: RankSubStage?,
  ): Pair<ImmutableList<MatchUI>, Map<String, List<MatchUI>>> {
    // A null rankSubStage keeps only the matches that have no sub stage.
    val filteredMatches = matches.filter { it.subStage?.id == rankSubStage?.id }
    // A null group key groups under "", as groupBy would group the nulls together.
    val groupedMatches = filteredMatches.groupBy { it.groupKey.orEmpty() }
    // Only ties with two or more matches appear in the second result.
    val matchesGroupedAndGrouped =
      groupedMatches.filter { it.value.count() > 1 }
    val finalMatches = groupedMatches.filter { it.value.isNotEmpty() }.values.map { group ->
      if (viewModelState.value.sportSelected.isFootball()) {
        // Legs alternate home and away, so every second match is mirrored before summing
        group.reduceIndexed { index, acc, match ->
          val isOdd = index % 2 == 0

          // reduceIndexed passes the index of the current element, starting at 1 for the second
          // leg, so odd indices are the mirrored legs. Example: leg 1 is A 2–1 B and leg 2 is B
          // 1–1 A. A gets 2+1=3 and B gets 1+1=2, so the result is A 3–2 B, with the other fields
          // taken from the last leg. A single match is returned unchanged.
          val isHomeForMatch = if (isOdd) {
            match.homeContestant
          } else {
            match.awayContestant
          }
          val isAwayForMatch =
            if (isOdd) {
              match.awayContestant
            } else {
              match.homeContestant
            }

          // aggregateContestant keeps its identity from the accumulator, so the first leg's home
          // side stays home. Status is Finished only when every leg so far is Finished.
          match.copy(
            homeContestant = aggregateContestant(
              home = isHomeForMatch,
              away = acc.homeContestant
            ),
            awayContestant = aggregateContestant(
              home = isAwayForMatch,
              away = acc.awayContestant
            ),
            status = if (acc.status == MatchStatus.PostMatch.Finished && match.status == MatchStatus.PostMatch.Finished) {
              MatchStatus.PostMatch.Finished
            } else {
              MatchStatus.PostMatch.NotFinished
            })
        }
      } else {
        // For other sports, the tie is a series between the base match's two sides, scored by
        // wins.
        if (group.size == 1) {
          group.first()
        } else {
          val finishedMatches = group.filter { it.status.isFinished() }.size
          val baseMatch =
            group.first()

          // Counts the finished matches won by the first match's home contestant, whether it
          // played at home or away.
          val homeWinnerCount =
            group.count {
              it.status.isFinished() && (
                (it.homeContestant.score?.toIntOrNull() ?: 0) > (it.awayContestant.score?.toIntOrNull() ?: 0) && it.homeContestant.id == baseMatch.homeContestant.id ||
                  (it.awayContestant.score?.toIntOrNull() ?: 0) > (it.homeContestant.score?.toIntOrNull() ?: 0) && it.awayContestant.id == baseMatch.homeContestant.id
                )
            }

          // The other side gets the rest of the finished matches. Example: three finished games,
          // two of them won by the home side, give 2–1.
          val awayContestant =
            baseMatch.awayContestant.copy(
              score = "${abs(finishedMatches - homeWinnerCount)}"
            )
          val homeContestant =
            baseMatch.homeContestant.copy(
              score = "$homeWinnerCount"
            )

          // The series is Finished only once every match in it is finished.
          baseMatch.copy(
            homeContestant = homeContestant,
            awayContestant = awayContestant,
            status = if (finishedMatches == group.size) MatchStatus.PostMatch.Finished else MatchStatus.PostMatch.NotFinished
          )
        }
      }
    }.toImmutableList()

    return finalMatches to matchesGroupedAndGrouped
  }

  // Maps each knockout round to a MatchUI, passing in the loaded match with the same id when there
  // is one. Results are made unique by id and sorted newest first. A stable second sort then moves
  // matches with a Squad.ids squad to the front while keeping the date order.
  fun mapKoStagesToMatches(
    rank: CompetitionRank,
    matches: List<MatchUI>,
    sportSelected: Sport,
    favoriteSquad: Squad,
  ) = rank.koStages.map { item ->
    rankMatchUIMapper.mapFrom(
      item,
      sportSelected,
      favoriteSquad,
      // Without a related match the mapper gets Unit, which it reads as none.
      matches.firstOrNull { it.id == item.matchId } ?: Unit
    )
  }.distinctBy { it.id }
    .sortedByDescending { it.dateTime }
    .sortedByDescending { it.homeContestant.id in Squad.ids || it.awayContestant.id in Squad.ids }
    .toImmutableList()

  // Loads one competition's rank inside launchOnIO, and a null id returns at once. Responses go
  // through DataResponseHandler, and the callback receives only non-null rank UI values.
  fun loadRank(competitionId: String?, callback: ((CompetitionRankUI) -> Unit)? = null): Job =
    launchOnIO {
      // Snapshot taken before the loading update; the sport sent with the request comes from it.
      val state = viewModelState.value
      val rankCompetitionId = competitionId ?: return@launchOnIO
      // Each competition keeps its rank load state under its own key.
      val rankKey = ViewModelDataStateKey.Compound(listOf(competitionRankKey, ViewModelDataStateKey.Simple(rankCompetitionId)))
      // The entry is set to loading first: the executor only updates an entry that exists.
      viewModelState.update(LoadingStateUpdater(this@RankViewModel, rankKey, ViewModelDataStateKey.Simple(rankCompetitionId))::invoke)
      // A single flag that DataResponseHandler shares across every emission of this load.
      val handled = Ref.BooleanRef()
      executeUseCase(
        false,
        rankKey,
        { dataStates -> collectDataStates(dataStates) },
        getCompetitionsRankUseCase(
          competitionId = rankCompetitionId,
          season = season.encodeString("-"),
          sport = state.sportSelected.toSportString()
        )
      ) { flow ->
        flow.onEach(DataResponseHandler(this@RankViewModel, handled) { rankUI -> rankUI?.let { callback?.invoke(it) } }::invoke)
      }.collectLatest()
    }

  // The competitions and matches loads start only while the filter has no sections. The rank load
  // runs on every call, so a retry reloads the selected rank.
  override fun getData(isRefresh: Boolean) {
    super.getData(isRefresh)

    if (filterHandler.sectionState.sections.isEmpty()) {
      filterHandler.clear()

      viewModelState.update {
        it.copy(rank = null)
      }
      // The competitions and matches entries are set to loading first: their loads only update an
      // entry that exists.
      viewModelState.update { setLoadingState(it) }
      viewModelState.update { setLoadingFlag(isRefresh, it) }

      dataJobs += with(competitionsFlow) {
        getCompetitions(
          dataStateKey = competitionsKey,
          refresh = isRefresh,
          onDataStatesChange = { dataStates -> collectDataStates(dataStates) },
          onGetCompetitions = { competitionsBySquad ->
            // For each squad, the competitions are sorted, the selected name is synced and a
            // filter section is built; the sections are published once all exist.
            competitionsBySquad.forEach { (squad, competitions) ->
              val sortedCompetitions = competitions.sortCustom(squad)
              // Keeps competitionNameSelected in step with the selected competition id.
              sortedCompetitions.find { it.optaId == viewModelState.value.competitionIdSelected }?.let { selected ->
                viewModelState.update { state -> state.copy(competitionNameSelected = selected.name) }
              }
              filterHandler.createSectionItems(squad, sortedCompetitions)
            }
            filterHandler.initialize()
          },
          // Keeps only competitions of this season, then drops two fixed ids.
          transform = { competitions ->
            competitions
              .filter { it.season == season }
              .removeCompetitions(listOf("4nidzmunvpvxk1ir9b6m8mpay", "b5uawvo6i2esrj0xbdxtcbkwc"))
          }
        )
      }

      // Loads the matches of IMPORTANT_SQUADS for the single season and stores them in state
      // through setMatches.
      dataJobs += with(matchesFlow) {
        getMatches(
          dataStateKey = matchesKey,
          refresh = isRefresh,
          onDataStatesChange = { dataStates -> collectDataStates(dataStates) },
          squads = IMPORTANT_SQUADS,
          seasons = setOf(season),
          onGetMatches = { matches -> viewModelState.update { setMatches(matches, it) } }
        )
      }
    }

  // Uses the id selected at call time; a null id loads nothing.
  dataJobs += loadRank(viewModelState.value.competitionIdSelected)
  }

  // Stores the selection and clears dataJobs. It then loads the new competition's rank and sends
  // the filter analytics event for each rank UI that load yields.
  override fun onFilterCompetition(teamId: String, competitionId: String, competitionName: String) {
    Timber.tag(RankViewModel::class.simpleName!!)
      .d("[Filter] onFilterCompetition -> teamId: $teamId, competitionId: $competitionId")

    viewModelState.update {
      it.copy(
        competitionIdSelected = competitionId,
        competitionNameSelected = competitionName,
      )
    }

    dataJobs.clear()

    dataJobs += loadRank(
      competitionId
    ) { rankUI -> onApplyCompetitionFilterAnalytics(rankUI) }
  }

  // The trace is handed to launch before the first getData call.
  override fun onInitialize() {
    super.onInitialize()

    initialDataTrace.launch()

    getData()
  }

  // Sends the screen event on each start, but only when the competition name and id are both set
  // and not blank.
  override fun onStart(owner: LifecycleOwner) {
    super.onStart(owner)

    if (viewModelState.value.competitionNameSelected.isNotNullAndNotBlank() && viewModelState.value.competitionIdSelected.isNotNullAndNotBlank()) {
      val competitionNameSelected = viewModelState.value.competitionNameSelected
      val squad = viewModelState.value.squadSelected

      analyticTracker.apply {
        createAnalyticObject(competitionNameSelected)
        sendScreenEvent(
          competitionName = competitionNameSelected,
          squad = squad
        )
      }
    }
  }

  // Navigates first, then sends the analytics event; a null optaId is passed as an empty string.
  suspend fun openPeltaVio(match: MatchUI) {
    navigateTo(
      AppDestination.PeltaVioDetail.toNavDestination(
        AppDestination.PeltaVioDetail.args(
          match.id,
          match.optaId.orEmpty()
        )
      )
    )

    analyticTracker.sendPeltaVioEvent(
      competitionName = viewModelState.value.competitionNameSelected,
      squadSelected = viewModelState.value.squadSelected,
      match = match
    )
  }

  override suspend fun intentHandler(intent: RankViewModelIntent) {
    when (intent) {
      is RankViewModelIntent.NavigateUp -> navigateToWithSaveState(
        AppDestination.Calendar.toNavDestination()
      )

      is RankViewModelIntent.OpenBrowser -> openBrowserWithUrl { intent.url.toUriWithUtm(intent.utmType, intent.from) }

      is RankViewModelIntent.OpenPeltaVio -> openPeltaVio(intent.match)

      is RankViewModelIntent.OnRetry -> getData(intent.isRefresh)

      is RankViewModelIntent.OnChangeRankStage -> {
        // A plain League has no sub stages, so stage changes are ignored for it.
        if (viewModelState.value.rank !is CompetitionRankUI.League) {
          // The filtered table and matches follow the chosen sub stage.
          viewModelState.update { state -> setSubStage(intent.rankSubStage, state) }
        }
      }

      is RankViewModelIntent.OnAnalyticsClick -> when(intent.analyticsClickType) {
        AnalyticsClickType.OPEN_FILTERS -> analyticTracker.sendOpenFiltersEvent()

        AnalyticsClickType.OPEN_STAGE_DETAIL -> analyticTracker.sendModalEvent(AdobeModal.RANK_STAGE.value)

        AnalyticsClickType.OPEN_STAGE_STEP -> analyticTracker.sendModalEvent(AdobeModal.RANK_PLAY_OFF.value)
      }

      is RankViewModelIntent.AddToCalendar -> intentActionDispatcher.get().dispatch(
        action = CalendarEventAction.createMatchEvent(
          matchUI = intent.matchUI,
          context = intent.context
        )
      )
    }
  }
}
