/*
 * Shows league standings under a week spinner. update requests standings for the current matchDay,
 * and onResponse caches the result per match day. On the first response, onResponse fills the
 * spinner from the highest numeric week down to 1. Choosing a week shows the cached rows if they
 * exist; otherwise it calls update again with the last cleanCache flag. Empty results and client
 * errors replace the list with an ErrorView message.
 */
package com.dalnoren.mcclient.MyMadrid.classification.templates

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.classification.adapter.LeagueAdapter
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.SpinnerGenericAdapter
import com.dalnoren.mcclient.MyMadrid.utils.autoCancelable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.localizedName
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.calendar.Competition
import com.microsoft.mdp.sdk.model.calendar.Standing
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class LeagueTemplate(context: Context, competition: Competition): ClassificationTemplate(context, competition),
    ServiceResponseListener<List<Standing>> {
  private val spinnerData = mutableListOf<String>()

  /**
   * Labels each week with the localized Week string, so item "5" is shown as that word followed by
   * " 5".
   */
  private val spinnerAdapter = object: SpinnerGenericAdapter<String>(context,spinnerData) {
    override fun getDescription(item:String): String {
      return  context.getString( R.string.Week) +" " + item
    }
  }
  .also { it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }

  /**
   * Keyed by Standing.matchDay, so a week that was already fetched is shown again without a new
   * request.
   */
  private val cachedStandings = mutableMapOf<String,List<Standing>>()

  private val recyclerViewAdapter = LeagueAdapter()

  private var request: Cancelable by autoCancelable()
    /**
     * Stays null until a week is picked, so the first update requests standings with no match day.
     */
    private var matchDay: String? = null
  /**
   * Remembered so that reloads started from the spinner reuse the flag from the last explicit
   * update call.
   */
  private var cleanCache: Boolean = false
  private var previousWeekSelected:  String? = null

  private val loadingView: View
  private val errorView: ErrorView
  private val spinner: Spinner
  private val rvClassificationLeague: RecyclerView

  init {
    View.inflate(context,R.layout.view_classification_template, this)

    loadingView = findViewById(R.id.loading)
    errorView =  findViewById(R.id.error)
    spinner = findViewById(R.id.classification_spinner)
    rvClassificationLeague = findViewById(R.id.rvClassification)

    rvClassificationLeague.setHasFixedSize(true)
    rvClassificationLeague.layoutManager = LinearLayoutManager(context)
    rvClassificationLeague.adapter = recyclerViewAdapter
    spinner.setAdapter(spinnerAdapter)
    // Stays disabled until loadSpinnerData has weeks to offer.
    spinner.isEnabled = false
    spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
      override fun onNothingSelected(parent: AdapterView<*>?) = Unit

      override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
      ) {
        matchDay = spinnerData[position]
        matchDay?.let {
          BITracker.trackBusinessNavigationAtOnce(
            "Classification_WeekSelected",
            "Classification",
            competition.name.localizedName(context),
            previousWeekSelected,
            null,
            null,
            null,
            null,
            it,
            null
            )
            // Set only after tracking, so the next event reports the week being left as the
            // previous one.
            previousWeekSelected = it

          // On a cache hit, the pending request is cancelled and loading hidden, and the cached
          // rows are shown with no call to the client.
          if(cachedStandings[it] != null) {
            request.cancel()
            loadingView.gone()
            cachedStandings[it]?.let{
              recyclerViewAdapter.standings = it
            }
            return
          }
          update(cleanCache)
        }
      }
    }
  }

  override fun update(cleanCache: Boolean) {
    this.cleanCache = cleanCache
    loadingView.visible()
    errorView.gone()
    recyclerViewAdapter.standings = emptyList()
    request = MdpCancelable(DigitalPlatformClient.getInstance().calendarHandler.getStanding(
      AppConfigurationHandler.getInstance().getSeason(context),
      competition.idCompetition,
      matchDay,
      null,
      context.language,
      this))

  }

  override fun onResponse(response: List<Standing>) {
    loadingView.gone()
    if (response.isEmpty()) {
      errorView.setMessageById(R.string.ResultsNotFound)
      errorView.visible()
    } else {
      // One response may span several match days; days "3", "3", "4" yield two cache entries.
      val weeks = response.map { it.matchDay }.distinct()

      weeks.forEach {
        cachedStandings[it] = response.filter { standing -> standing.matchDay == it }
      }
      // Only the first non-empty response fills the spinner; the list itself is not set here.
      // Later responses go straight to the list.
      if (spinnerAdapter.isEmpty) {
        loadSpinnerData(
            weeks.mapNotNull { it.toIntOrNull() }.maxOrNull())
      } else {
        recyclerViewAdapter.standings = response
      }
    }
  }

  // Load Spinner Data
  // will default to the actual week
  private fun loadSpinnerData(lastMatchDay: Int?) {

    // A null value means no match day parsed as an integer, so ResultsNotFound is shown and the
    // spinner stays disabled.
    lastMatchDay?.let { matchDay ->
      (matchDay downTo 1).forEach {
        spinnerData.add(it.toString())
      }
      spinnerAdapter.notifyDataSetChanged()
      // enable spinner
      spinner.isEnabled = true
    } ?: run {
      errorView.setMessageById(R.string.ResultsNotFound)
      errorView.visible()
    }
  }

  /**
   * Any client failure shows the generic error; the spinner and cache keep their state, so an
   * earlier week can still be picked.
   */
  override fun onError(e: DigitalPlatformClientException) {
    loadingView.gone()
    errorView.setMessageById(R.string.ErrorGeneric)
    errorView.visible()
  }
}
