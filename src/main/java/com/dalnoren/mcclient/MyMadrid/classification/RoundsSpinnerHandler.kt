/*
 * Chooses which round group a spinner shows by asking the calendar service for one group's matches
 * and deciding the selection in a sport-specific listener. selectCandidateGroup starts the
 * request, and its listener either steps back to the preceding stage group by calling
 * selectCandidateGroup again or sets the spinner position. Both listeners turn spinnerData indices
 * into spinner positions, so that list must match the adapter's item order. After every selection
 * the adapter is refreshed.
 */
package com.dalnoren.mcclient.MyMadrid.classification

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.dalnoren.mcclient.MyMadrid.classification.model.Group
import com.dalnoren.mcclient.MyMadrid.classification.model.RoundTeamVictoryMapper
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.SpinnerGenericAdapter
import com.dalnoren.mcclient.MyMadrid.utils.extensions.country
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isFinished
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toRounds
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.handlers.CalendarHandler
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class RoundsSpinnerHandler(
	val service: CalendarHandler,
	val spinner: Spinner,
	val spinnerAdapter: SpinnerGenericAdapter<*>,
	val context: Context,
	val onItemSelected: (AdapterView<*>?, View?, Int, Long) -> Unit
) {

	/**
	 * Every spinner selection is forwarded to the constructor callback, and nothing-selected
	 * events are ignored.
	 */
	init {
		spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
			override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
				this@RoundsSpinnerHandler.onItemSelected.invoke(parent, view, position, id)
			}

			override fun onNothingSelected(parent: AdapterView<*>?) {
			}
		}
	}

	/**
	 * Sport 2 uses the round-based basketball check. Sport 1 and any other value use the per-match
	 * football check.
	 */
	fun selectCandidateGroup(sport: Int, group: Group, idCompetition: String, spinnerData: List<Any?>) {
		val season = AppConfigurationHandler.getInstance().getSeason(context)
		service.getCompetitionCalendar(season, idCompetition, context.language, null, group.groupId, null, context.country,
			when (sport) {
				1 -> handleFootball(group, idCompetition, spinnerData)
				2 -> handleBasket(group, idCompetition, spinnerData)
				else -> handleFootball(group, idCompetition, spinnerData)
			})
	}

	private fun handleFootball(group: Group,
	                           idCompetition: String,
	                           spinnerData: List<Any?>
	): ServiceResponseListener<List<CompetitionMatch>> = object :
		ServiceResponseListener<List<CompetitionMatch>> {
		override fun onResponse(response: List<CompetitionMatch>) {
			// indexOf compares with equals, so the group must be an element of spinnerData for the
			// positions to line up with the spinner.
			val groupIndex = spinnerData.indexOf(group)
			val re = response.any { !it.isFinished() }
			// While the group still has unfinished matches, try the previous stage first
			if (re) {
				// For example, if the group at index 3 is unfinished and index 2 is a stage, the
				// request repeats for index 2. This continues until a group is fully finished or
				// the previous entry is not a stage Group.
				val preGroup = spinnerData.getOrNull(groupIndex - 1) as? Group
				if (preGroup?.isStage == true) {
					selectCandidateGroup(1, preGroup, idCompetition, spinnerData)
				} else {
					this@RoundsSpinnerHandler.spinner.setSelection(groupIndex)
					spinnerAdapter.notifyDataSetChanged()
				}
			} else {
				val next = spinnerData.getOrNull(groupIndex + 1) as? Group
				val current = spinnerData.getOrNull(groupIndex) as? Group
				// A finished group prefers the next stage, then itself, and otherwise position 0.
				// For example, a finished index 3 with a stage at index 4 selects 4.
				val finalSelection = when {
					next?.isStage == true -> groupIndex + 1
					current?.isStage == true -> groupIndex
					else -> 0
				}
				this@RoundsSpinnerHandler.spinner.setSelection(finalSelection)
				spinnerAdapter.notifyDataSetChanged()
			}
		}

		// Any service failure falls back to the first position.
		override fun onError(e: DigitalPlatformClientException) {
			this@RoundsSpinnerHandler.spinner.setSelection(0)
			spinnerAdapter.notifyDataSetChanged()
		}
	}

	private fun handleBasket(group: Group,
	                         idCompetition: String,
	                         spinnerData: List<Any?>
	): ServiceResponseListener<List<CompetitionMatch>> = object :
		ServiceResponseListener<List<CompetitionMatch>> {
		override fun onResponse(response: List<CompetitionMatch>) {
			val groupIndex = spinnerData.indexOf(group)
			// A basketball group counts as unfinished when any mapped round has roundFinished
			// false, not by checking single matches.
			val re = with(response.toRounds()) {
				RoundTeamVictoryMapper().map(this).any { !it.roundFinished }
			}
			// While the group still has unfinished rounds, try the previous stage first
			if (re) {
				val preGroup = spinnerData.getOrNull(groupIndex - 1) as? Group
				if (preGroup?.isStage == true) {
					selectCandidateGroup(2, preGroup, idCompetition, spinnerData)
				} else {
					this@RoundsSpinnerHandler.spinner.setSelection(groupIndex)
					spinnerAdapter.notifyDataSetChanged()
				}
			} else {
				val next = spinnerData.getOrNull(groupIndex + 1) as? Group
				val current = spinnerData.getOrNull(groupIndex) as? Group
				val finalSelection = when {
					next?.isStage == true -> groupIndex + 1
					current?.isStage == true -> groupIndex
					else -> 0
				}
				this@RoundsSpinnerHandler.spinner.setSelection(finalSelection)
				spinnerAdapter.notifyDataSetChanged()
			}
		}

		override fun onError(e: DigitalPlatformClientException) {
			this@RoundsSpinnerHandler.spinner.setSelection(0)
			spinnerAdapter.notifyDataSetChanged()
		}
	}

}
