/*
 * Shows goal entries in a vertical list whose adapter is created lazily on first use. Each
 * assignment to data hands the new list to the adapter's submitList.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.MultiSourceVideo
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable

class MatchAreaSheetGoalsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    companion object {

        private const val VERTICAL_TOP_DP = 24
        private const val VERTICAL_BOTTOM_DP = 56
    }

    var onVideoClicked: (MultiSourceVideo) -> Unit = {}
    var onMerchandisingClicked: (String) -> Unit = {}

    /**
     * The lambdas read onVideoClicked and onMerchandisingClicked at click time instead of
     * capturing their current values, so callbacks assigned after construction still reach the
     * adapter.
     */
    private val goalsAdapter by lazy {
        MatchAreaSheetsGoalsAdapter(
                { video -> onVideoClicked(video) },
                { url -> onMerchandisingClicked(url) }
        )
    }

    var data: List<GoalsAdapterItem> by simpleObservable(initialValue = emptyList()) {
        goalsAdapter.submitList(it)
    }

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = goalsAdapter
        // With clipToPadding off, rows scroll through the top and bottom padding instead of being
        // cut off at its edge.
        clipToPadding = false
        setPadding(0, context.dip(VERTICAL_TOP_DP), 0, context.dip(VERTICAL_BOTTOM_DP))
    }
}
