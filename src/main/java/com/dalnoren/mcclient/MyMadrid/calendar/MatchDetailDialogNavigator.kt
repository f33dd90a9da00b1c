/*
 * Picks and shows the detail dialog for a match: if isAtLeastInPreMatch() is true it shows
 * PreviousMatchDetailDialog, otherwise FutureMatchDetailDialog. Both are shown through the shared
 * DialogFragmentStateHandler instance on the given activity.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

import androidx.fragment.app.FragmentActivity

import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isAtLeastInPreMatch
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch

object MatchDetailDialogNavigator {
    fun openDialog(
            fragmentActivity: FragmentActivity,
            match: CompetitionMatch,
            onMatchClicked: (MatchAction) -> Unit,
            onAddToCalendar: (CompetitionMatch) -> Unit
    ) {
        // Only the future dialog gets onAddToCalendar; the previous-match branch never uses it.
        if (match.isAtLeastInPreMatch()) {
            val dialog = PreviousMatchDetailDialog.newInstance(match, onMatchClicked)
            DialogFragmentStateHandler
                    .getInstance()
                    .showDialog(fragmentActivity, dialog)
        } else {
            val dialog = FutureMatchDetailDialog.newInstance(match, onMatchClicked, onAddToCalendar)
            DialogFragmentStateHandler
                    .getInstance()
                    .showDialog(fragmentActivity, dialog)
        }
    }
}
