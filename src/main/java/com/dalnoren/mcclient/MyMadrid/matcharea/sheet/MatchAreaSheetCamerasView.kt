/*
 * A RecyclerView that shows camera rows in a vertical list through its own
 * MatchAreaSheetCamerasAdapter. Assigning data submits the list to that adapter. Row taps are
 * forwarded to the replaceable onCameraClicked callback.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data.StadiumCamera
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip

class MatchAreaSheetCamerasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val camerasAdapter: MatchAreaSheetCamerasAdapter by lazy {
        // The lambda reads onCameraClicked on each tap, so a callback assigned later still takes
        // effect.
        MatchAreaSheetCamerasAdapter { onCameraClicked.invoke(it) }
    }

    /**
     * The bound reference camerasAdapter::submitList creates the lazy adapter while this property
     * initializes. simpleObservable is given submitList as its callback for new values.
     */
    var data: List<CamerasAdapterItem> by simpleObservable(emptyList(), camerasAdapter::submitList)

    var onCameraClicked: (StadiumCamera) -> Unit = {}

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = camerasAdapter
        // With clipToPadding off, rows scroll through the 24dp top and 56dp bottom padding instead
        // of being cut off at it.
        clipToPadding = false
        setPadding(0, context.dip(VERTICAL_TOP_DP), 0, context.dip(VERTICAL_BOTTOM_DP))
    }

    companion object {
        private const val VERTICAL_TOP_DP = 24
        private const val VERTICAL_BOTTOM_DP = 56
    }
}
