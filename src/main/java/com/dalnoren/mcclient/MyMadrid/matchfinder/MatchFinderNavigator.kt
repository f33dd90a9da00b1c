/*
 * Acts on result data carrying a selected match and a fixture flag. It records an analytics
 * trigger naming the action and the match. Then it either opens a ticket-purchase page in the
 * browser or navigates to the match area with the match.
 */
package com.dalnoren.mcclient.MyMadrid.matchfinder

import android.content.Context
import android.content.Intent
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsTrigger
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.navigation.NavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.teamId
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch

object MatchFinderNavigator {
	fun resolveData(context: Context, navigationHandler: NavigationHandler, data: Intent?) {
		val match = data?.getSerializableExtra("extra:selected_match") as? CompetitionMatch
		// getBooleanExtra falls back to false, so this is null only when data is null, and a
		// missing flag means the match-area path.
		val isFixture = data?.getBooleanExtra("extra:is_fixture", false)

		// A missing or wrongly typed match, or no data at all, does nothing.
		if (match == null || isFixture == null) return

		// Tracking params: the match plus the rival team (the home team unless it is our own)
		val formattedMatch =
			"${Utils.getFormattedMatch(match)},${(match.idHomeTeam ?: match.idAwayTeam).takeIf { it != context.teamId } ?: match.idAwayTeam}"
		BITracker.setTrigger(insightsTrigger {
			setTriggeredBy(if (isFixture) "MatchFinderBuyTicket" else "MatchFinderMatchArea")
			setFromParams(formattedMatch)
		})

		if (isFixture) {
			val buyTicketUrl = Utils.getLocaleDescription(context, match.ticketUrls)
			// An empty localized ticket URL falls back to the ticket URL from the app
			// configuration.
			BrowserHandler.openBrowser(
				context,
				buyTicketUrl.takeIf { it.isNotEmpty() }
					?: AppConfigurationHandler.getInstance().getBuyTicketUrl(
						context
					)
			)
		} else {
			// The match travels to the destination in a bundle under the key "match".
			navigationHandler.navigate(AppDestinations.Destination.MATCH_AREA, bundleOf("match" to match))
		}
	}
}
