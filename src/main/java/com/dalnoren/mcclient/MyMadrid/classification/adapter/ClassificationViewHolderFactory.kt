/*
 * Maps classification list objects to numeric view types and builds a matching holder for each
 * type, so viewTypeForObject's result is the input viewHolderForViewType expects. Both header
 * types share one header layout, and both standing types share one entry layout. Round headers and
 * round legs pick a football or basket holder from the context's sport flags. Any other object
 * gets a type with no layout, rendered by DummyViewHolder.
 */
package com.dalnoren.mcclient.MyMadrid.classification.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.classification.model.Group
import com.dalnoren.mcclient.MyMadrid.classification.model.GroupStanding
import com.dalnoren.mcclient.MyMadrid.classification.model.LeagueHeader
import com.dalnoren.mcclient.MyMadrid.classification.model.RoundHeader
import com.dalnoren.mcclient.MyMadrid.classification.model.RoundLeg
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isFootball
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isWomenFootball
import com.microsoft.mdp.sdk.model.calendar.Standing

object ClassificationViewHolderFactory {

    /**
     * Only uniqueness matters here, since the values are matched in when blocks. The numeric order
     * carries no meaning: group standing is 3 and league standing is 2.
     */
    private const val itemTypeLeagueHeader = 0
    private const val itemTypeGroupHeader = 1
    private const val itemTypeGroupStanding = 3
    private const val itemTypeLeagueStanding = 2
    private const val itemTypeRoundHeader = 4
    private const val itemTypeRound = 5
    private const val itemTypeNone = 6

    fun viewTypeForObject(theObject: Any): Int {
        // The first matching is-check wins. Standing is the SDK's league standing model, while the
        // other types are the app's own classification models.
        return when (theObject) {
            is LeagueHeader -> itemTypeLeagueHeader
            is Standing -> itemTypeLeagueStanding
            is Group -> itemTypeGroupHeader
            is GroupStanding -> itemTypeGroupStanding
            is RoundHeader -> itemTypeRoundHeader
            is RoundLeg -> itemTypeRound
            else -> itemTypeNone
        }
    }

    /**
     * Inflating against the parent with attachToRoot false gives the view the parent's layout
     * params and leaves attaching to RecyclerView.
     */
    fun viewHolderForViewType(parent: ViewGroup, viewType: Int): ClassificationViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)

        return when(viewType){
            itemTypeLeagueHeader -> {
                val view = inflater.inflate(R.layout.item_classification_header, parent, false)
                LeagueHeaderViewHolder(view)
            }
            itemTypeGroupHeader -> {
                val view = inflater.inflate(R.layout.item_classification_header, parent, false)
                GroupHeaderViewHolder(view)
            }
            itemTypeGroupStanding -> {
                val view = inflater.inflate(R.layout.item_classification_entry, parent, false)
                GroupStandingViewHolder(view)
            }
            itemTypeLeagueStanding -> {
                val view = inflater.inflate(R.layout.item_classification_entry, parent, false)
                LeagueStandingViewHolder(view)
            }
            itemTypeRoundHeader -> {
                // Football and women's football contexts get football holders. Every other context
                // falls to the basket holders, which share the same layout.
                val context = inflater.context

                val view = inflater.inflate(R.layout.item_classification_round_header, parent, false)

                if(context.isFootball || context.isWomenFootball){
                    FootballRoundHeaderViewHolder(view)
                } else {
                    BasketRoundHeaderViewHolder(view)
                }
            }
            itemTypeRound -> {
                val context = inflater.context

                val view = inflater.inflate(R.layout.item_classification_round_entry, parent, false)

                if(context.isFootball || context.isWomenFootball){
                    FootballRoundViewHolder(view)
                } else {
                    BasketRoundViewHolder(view)
                }
            }
            else ->
                DummyViewHolder(View(parent.context))
        }
    }
}
