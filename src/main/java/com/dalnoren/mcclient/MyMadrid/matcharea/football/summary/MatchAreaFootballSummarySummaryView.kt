/*
 * Builds a white vertical panel with summary, cards and substitutions headings and one list for
 * cards and one for substitutions. Both adapters are created when the view is constructed and
 * attached in init. This means onCards and onSubstitutions can be called at any time after
 * construction, and each simply passes its list to its own adapter. The substitutions adapter is
 * given a team id read from the context.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.CardEntry
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.SubstitutionEntry
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.teamId

class MatchAreaFootballSummarySummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvSummaryLabel: TextView by findView(R.id.tvSummaryLabel)
    private val tvCardsLabel: TextView by findView(R.id.tvCardsLabel)
    private val tvSubstitutionsLabel: TextView by findView(R.id.tvSubstitutionsLabel)
    private val recyclerViewCards: RecyclerView by findView(R.id.recyclerViewCards)
    private val recyclerViewSubstitutions: RecyclerView by findView(R.id.recyclerViewSubstitutions)

    private val cardsAdapter = CardsSummaryAdapter()
    /**
     * The team id is read from the context only once, here, when the view is built. A later change
     * is not seen by this adapter.
     */
    private val substitutionsAdapter = SubstitutionsSummaryAdapter(context.teamId)

    init {
        // The orientation and background apply to this LinearLayout itself, and the inflated
        // layout's views are added to it as its vertical children.
        orientation = VERTICAL
        setBackgroundColor(context.color(R.color.white))
        inflate(context, R.layout.view_match_area_summary_summary_football, this)

        tvSummaryLabel.text = context.getString(R.string.Summary)
        tvCardsLabel.text = context.getString(R.string.Cards)
        tvSubstitutionsLabel.text = context.getString(R.string.Sustitutions)
        recyclerViewCards.layoutManager = LinearLayoutManager(context)
        recyclerViewCards.adapter = cardsAdapter
        recyclerViewSubstitutions.layoutManager = LinearLayoutManager(context)
        recyclerViewSubstitutions.adapter = substitutionsAdapter
    }

    /**
     * The whole list is passed on as given. Whether it replaces or extends the current rows
     * depends on the adapter's onData.
     */
    fun onCards(newData: List<CardEntry>) {
        cardsAdapter.onData(newData)
    }

    fun onSubstitutions(newData: List<SubstitutionEntry>) {
        substitutionsAdapter.onData(newData)
    }
}
