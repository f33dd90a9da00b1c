/*
 * Lets DiffUtil match list rows by idMatch and rebind a row only when the old and new matches are
 * not equal by ==.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

import androidx.recyclerview.widget.DiffUtil

import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch

class MatchDiffCallback : DiffUtil.ItemCallback<CompetitionMatch>() {

    override fun areItemsTheSame(oldItem: CompetitionMatch, newItem: CompetitionMatch): Boolean {
        return oldItem.idMatch == newItem.idMatch
    }

    override fun areContentsTheSame(oldItem: CompetitionMatch, newItem: CompetitionMatch): Boolean {
        // Reached only for items with the same idMatch.
        return oldItem == newItem
    }
}
