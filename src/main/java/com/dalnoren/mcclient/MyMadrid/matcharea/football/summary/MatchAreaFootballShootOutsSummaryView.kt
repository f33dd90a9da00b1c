/*
 * Shows a titled, vertical list of penalty shoot-out entries. The init block inflates the layout,
 * sets the heading and connects the RecyclerView to a ShootOutsSummaryAdapter built from the
 * context's teamId. After that, onShootOuts passes each new list to the adapter.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.PenaltyShotEntry
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.teamId

class MatchAreaFootballShootOutsSummaryView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private val tvShootOutsLabel by findView<TextView>(R.id.tvShootOutsLabel)
  private val recyclerViewShootOuts by findView<RecyclerView>(R.id.recyclerViewShootOuts)

  private val shootOutsSummaryAdapter: ShootOutsSummaryAdapter

  init {
    orientation = VERTICAL
    // The layout is attached before the findView-backed properties are used, because their ids
    // live inside that layout.
    View.inflate(getContext(), R.layout.view_match_area_summary_football_shootouts, this)
    val ctx = getContext()
    tvShootOutsLabel.text = ctx.getString(R.string.MatchAreaShootOuts)

    shootOutsSummaryAdapter = ShootOutsSummaryAdapter(ctx.teamId)

    recyclerViewShootOuts.layoutManager =
      LinearLayoutManager(ctx)
    recyclerViewShootOuts.adapter = shootOutsSummaryAdapter
  }

  /**
   * The list is not stored here; the adapter owns what is displayed.
   */
  fun onShootOuts(newData: List<PenaltyShotEntry>) {
    shootOutsSummaryAdapter.onData(newData)
  }

}
