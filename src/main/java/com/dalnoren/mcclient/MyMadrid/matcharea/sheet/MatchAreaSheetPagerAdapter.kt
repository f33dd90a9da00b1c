/*
 * Feeds a ViewPager with up to two pages, a goals list and a stadium cameras list, both built from
 * matchAreaSheetData. Each page is a new view made in instantiateItem: mappers turn the data into
 * list items, and the constructor's click callbacks are attached. Assigning matchAreaSheetData
 * calls notifyDataSetChanged, and because getItemPosition always returns POSITION_NONE, the pager
 * throws away the existing pages and builds them again.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.MultiSourceVideo
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data.MatchAreaSheetData
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data.StadiumCamera
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data.mappers.CamerasAdapterItemMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data.mappers.GoalsAdapterItemMapper
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import com.dalnoren.mcclient.MyMadrid.views.BottomSheetViewPagerCollaborator

class MatchAreaSheetPagerAdapter(
    private val context: Context,
    private val onVideoClicked: (MultiSourceVideo) -> Unit,
    private val onMerchandisingClicked: (String) -> Unit,
    private val onStadiumCameraClicked: (StadiumCamera) -> Unit
) : PagerAdapter() {

    companion object {

        private const val ITEM_COUNT = 2
        private const val POSITION_GOALS = 0
        private const val POSITION_CAMERAS = 1
    }

    /**
     * When true, getCount reports one page, so only the goals page at position 0 exists.
     */
    var onlyGoals = false
    var matchAreaSheetData: MatchAreaSheetData by simpleObservable(
        initialValue = MatchAreaSheetData()
    ) {
        notifyDataSetChanged()
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, theObject: Any) {
        BottomSheetViewPagerCollaborator.setPrimaryItem(container, position, theObject)
    }

    /**
     * The returned view is also the page key, which isViewFromObject compares by identity. It must
     * be added to container here. Positions other than 0 and 1 get an empty View.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return when (position) {
            // Each call maps the current matchAreaSheetData, so pages rebuilt after a data change
            // show the new content.
            POSITION_GOALS -> MatchAreaSheetGoalsView(context = context).apply {
                data = GoalsAdapterItemMapper().map(matchAreaSheetData)
                onVideoClicked = this@MatchAreaSheetPagerAdapter.onVideoClicked
                onMerchandisingClicked = this@MatchAreaSheetPagerAdapter.onMerchandisingClicked
            }
            POSITION_CAMERAS -> MatchAreaSheetCamerasView(context = context).apply {
                data = CamerasAdapterItemMapper().map(matchAreaSheetData.stadiumCameras)
                onCameraClicked = this@MatchAreaSheetPagerAdapter.onStadiumCameraClicked
            }
            else -> View(context)
        }.also { container.addView(it) }
    }

    override fun destroyItem(container: ViewGroup, position: Int, theObject: Any) {
        // The cast holds because instantiateItem only ever returns View instances.
        container.removeView(theObject as View)
    }

    override fun getCount() = if (onlyGoals) 1 else ITEM_COUNT

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            POSITION_GOALS -> context.getString(R.string.MatchDayGoalsTab)
            POSITION_CAMERAS -> context.getString(R.string.MatchDayLiveCamerasTab)
            else -> null
        }
    }

    /**
     * POSITION_NONE marks every page as stale, so notifyDataSetChanged makes the pager destroy and
     * re-instantiate all pages instead of keeping old views.
     */
    override fun getItemPosition(theObject: Any) = POSITION_NONE

    override fun isViewFromObject(view: View, theObject: Any) = view === theObject
}
