/*
 * Shows a titled, horizontally scrolling strip of basketball score rows. Callers push rows through
 * onVersusPartials, which forwards them to a VersusAdapter held for the view's lifetime and
 * replays the list's layout animation.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.summary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView

class MatchAreaBasketVersusView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int  = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvTitle: TextView by findView(R.id.tvTitle)
    private val recyclerViewVersus: RecyclerView by findView(R.id.recyclerViewVersus)
    private val adapter = VersusAdapter()

    init {
        orientation = VERTICAL
        // Children cannot take focus, so the strip itself stays the focus target.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        // Must run before tvTitle and recyclerViewVersus are first read, since their delegates
        // look up ids inside this inflated layout.
        View.inflate(context, R.layout.view_match_area_basket_summary_versus, this)

        tvTitle.text = context.getString(R.string.MatchAreaBasketVersus)

        recyclerViewVersus.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerViewVersus.adapter = adapter
    }

    fun onVersusPartials(data: List<VersusAdapter.VersusPartial>) {
        adapter.onData(data)
        recyclerViewVersus.scheduleLayoutAnimation()
    }
}
