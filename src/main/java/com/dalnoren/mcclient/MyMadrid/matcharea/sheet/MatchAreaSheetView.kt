/*
 * Shows a match header (team badges, scoreboard, live label, radio row) above a tabbed pager as a
 * bottom sheet inside a CoordinatorLayout, and moves the header views between an expanded pose and
 * a compact collapsed pose as the sheet slides. Assigning `data` fills the views, filters stadium
 * cameras and configures compact mode. After attach, a behavior callback turns the slide offset
 * into a progress value that drives `onSlideProgressChanged`. `currentState` mirrors the settled
 * sheet state for `isShowing`, `isExpanded` and the show/hide/expand/collapse calls. Pager item
 * clicks are forwarded to `actionsListener`.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.tabs.TabLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.audio.PlaybackState
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data.MatchAreaSheetData
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data.mappers.StadiumCamerasFilter
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.setScale
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.views.LockableBottomSheetBehavior
import com.dalnoren.mcclient.MyMadrid.views.ScoreboardView

class MatchAreaSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives clicks forwarded from the pager and the radio row; while null, those clicks are
     * dropped.
     */
    var actionsListener: MatchAreaSheetViewActionsListener? = null

    private val ivHomeTeamBadge: ImageView by findView(R.id.ivHomeTeamBadge)
    private val ivAwayTeamBadge: ImageView by findView(R.id.ivAwayTeamBadge)
    private val scoreboardView: ScoreboardView by findView(R.id.scoreboardView)
    private val ivIndicator: View by findView(R.id.ivIndicator)
    private val layoutTeamInfo: View by findView(R.id.layoutTeamInfo)
    private val tvLiveLabel: TextView by findView(R.id.tvLiveLabel)
    private val layoutRadio: View by findView(R.id.layoutRadio)
    private val tvRadioTitle: TextView by findView(R.id.tvRadioTitle)
    private val tvRadioDescription: TextView by findView(R.id.tvRadioDescription)
    private val viewPager: ViewPager by findView(R.id.viewPager)
    private val tabLayout: TabLayout by findView(R.id.tabLayout)
    private val viewRadioLoading: View by findView(R.id.viewRadioLoading)

    /**
     * The lambdas read `actionsListener` when a click happens, so a listener assigned after
     * construction still receives them.
     */
    private val pagerAdapter: MatchAreaSheetPagerAdapter = MatchAreaSheetPagerAdapter(
        context,
        onVideoClicked = { video ->
            actionsListener?.onVideoClicked(video)
        },
        onMerchandisingClicked = { merchandising ->
            actionsListener?.onMerchandisingClicked(merchandising)
        },
        onStadiumCameraClicked = { stadiumCamera ->
            actionsListener?.onStadiumCameraClicked(stadiumCamera)
        }
    )

    // unknown until read from the sheet behavior
    private var currentState: Int = -1

    /**
     * The block skips null, so setting null leaves the views showing the previous data.
     */
    var data: MatchAreaSheetData? by simpleObservable {
        it?.let { onData(it) }
    }

    /**
     * Half of this height is the vertical centre that header views move to in the collapsed pose.
     */
    private val collapsedHeight by lazy { context.resources.getDimensionPixelSize(R.dimen.matcharea_sheet_collapsed_height) }
    /**
     * Margins are dp converted to pixels; for example 56 dp at density 2 gives 112 px, and 0 dp
     * stays 0.
     */
    private val indicatorFinalMargin by lazy { (INDICATOR_FINAL_MARGIN_DP * context.resources.displayMetrics.density).toInt() }
    private val liveLabelFinalMargin by lazy { (LIVE_LABEL_FINAL_MARGIN_DP * context.resources.displayMetrics.density).toInt() }
    private val teamInfoFinalMargin by lazy { (TEAM_INFO_FINAL_MARGIN_DP * context.resources.displayMetrics.density).toInt() }
    /**
     * At progress 0.5 the accelerate curve gives 0.25 and the decelerate curve gives 0.75, so the
     * live label is mostly visible before it has moved far, and the radio row fades out early.
     */
    private val liveLabelAxisInterpolator: Interpolator by lazy { AccelerateInterpolator() }
    private val liveLabelAlphaInterpolator: Interpolator by lazy { DecelerateInterpolator() }

    init {
        // The layout is inflated first so the views looked up below exist before texts and
        // listeners are set on them.
        inflate(context, R.layout.view_match_area_sheet, this)

        // consume touches so they don't reach the views below the sheet
        isClickable = true
        tvLiveLabel.text = context.getString(R.string.MatchAreaLive)
        tvRadioTitle.text = context.getString(R.string.MatchDayRadioTitle)
        tvRadioDescription.text = context.getString(R.string.MatchDayRadioSubtitle)

        ivIndicator.setOnClickListener {
            // Reads the behavior's own state; with no behavior the state is null, so the tap calls
            // `collapse()`.
            if (behavior?.state == BottomSheetBehavior.STATE_COLLAPSED) expand() else collapse()
        }

        // A blank radio URL leaves the row without a click listener, and the next toggle hides it.
        val radioUrl = AppConfigurationHandler.getInstance().getRealMadridRadioUrl(context)
        if (radioUrl.isNotBlank()) {
            layoutRadio.setOnClickListener {
                actionsListener?.onPlayRmTvRadio()
            }
        }
        layoutRadio.toggleVisibility(radioUrl.isNotBlank(), true)

        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)
        // The distances used for the collapsed pose depend on measured sizes and positions, so the
        // pose is applied only once layout has happened.
        if (isLaidOut && !isLayoutRequested) {
            onSlideProgressChanged(MAX_PROGRESS)
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // One-shot listener: it removes itself so later layouts do not reset the pose
                    // while the sheet is being dragged.
                    removeOnLayoutChangeListener(this)
                    onSlideProgressChanged(MAX_PROGRESS)
                }
            })
        }
    }

    /**
     * Null when the view is not in a CoordinatorLayout or has another behavior type; then show,
     * hide, expand and collapse only update `currentState`.
     */
    private val behavior
        get() = (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? LockableBottomSheetBehavior<View>

    /**
     * Based on the cached state, not the behavior, so it stays false while `currentState` is still
     * -1.
     */
    val isShowing
        get() = currentState == BottomSheetBehavior.STATE_COLLAPSED || currentState == BottomSheetBehavior.STATE_EXPANDED


    val isExpanded
        get() = currentState == BottomSheetBehavior.STATE_EXPANDED


    /**
     * Target for the indicator's right edge: the parent's right side minus the margin (0 dp, so
     * flush right).
     */
    private val indicatorFinalX
        get() = (getParentWidth(ivIndicator) - indicatorFinalMargin)


    private val liveLabelFinalX
        get() = (getParentWidth(tvLiveLabel) - liveLabelFinalMargin)


    /**
     * Negative offset that compensates for scaling about the centre; for a width of 200, 100 ×
     * -0.4 = -40, matching the 40 px the left edge moves inward at scale 0.6.
     */
    private val teamInfoScaleOffset
        get() = (layoutTeamInfo.width / 2 * TEAM_INFO_SCALE_MULTIPLIER).toInt()


    /**
     * `calculateXDistance` reduces to finalLeft minus view.left; subtracting the width aligns the
     * right edge instead. With parent width 400, left 180 and width 40: 400 - 180 - 40 = 180.
     */
    private val indicatorDistanceX
        get() = calculateXDistance(ivIndicator, indicatorFinalX) - ivIndicator.width


    /**
     * Centres the view on collapsedHeight / 2; for collapsedHeight 120, top 300 and height 40: 60
     * - 20 - 300 = -260.
     */
    private val indicatorDistanceY
        get() = calculateYDistance(ivIndicator, collapsedHeight / 2)


    private val teamInfoDistanceX
        get() = calculateXDistance(layoutTeamInfo, teamInfoFinalMargin) + teamInfoScaleOffset


    private val teamInfoDistanceY
        get() = calculateYDistance(layoutTeamInfo, collapsedHeight / 2)


    /**
     * The live label ends with its right edge 56 dp from the parent's right side.
     */
    private val liveLabelDistanceX
        get() = calculateXDistance(tvLiveLabel, liveLabelFinalX) - tvLiveLabel.width


    private val liveLabelDistanceY
        get() = calculateYDistance(tvLiveLabel, collapsedHeight / 2)


    /**
     * Only the vertical distance is the radio row's own; horizontally it reuses the live label's
     * distance.
     */
    private val layoutRadioDistanceY
        get() = calculateYDistance(layoutRadio, collapsedHeight / 2)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // With no behavior, the existing value (-1 at first) is kept.
        currentState = behavior?.state ?: currentState

        // Setting this callback replaces any callback registered earlier on the same behavior.
        behavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The offset is 1 when expanded, 0 when collapsed and negative while moving toward
                // hidden; 1 - offset clamped to [0, 1] gives 0 when expanded and 1 when collapsed
                // or hidden.
                onSlideProgressChanged((1 - slideOffset).coerceIn(MIN_PROGRESS, MAX_PROGRESS))
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging and settling states are ignored, so `currentState` only ever holds a
                // resting state.
                if (newState == STATE_COLLAPSED || newState == STATE_EXPANDED) {
                    currentState = newState
                }
            }
        })
    }

    fun show() {
        // Turning hiding off keeps the sheet from being dragged out of view while it is collapsed.
        behavior?.isHideable = false
        behavior?.state = STATE_COLLAPSED
        currentState = STATE_COLLAPSED
    }

    fun hide() {
        // Hiding is enabled first because the behavior needs to be hideable to accept
        // STATE_HIDDEN.
        behavior?.isHideable = true
        behavior?.state = STATE_HIDDEN
        currentState = STATE_HIDDEN
    }

    fun expand() {
        // Expand and collapse do nothing while the sheet is hidden; only `show()` brings it back.
        if (currentState == STATE_HIDDEN) return

        behavior?.isHideable = false
        behavior?.state = STATE_EXPANDED
        currentState = STATE_EXPANDED
    }

    fun collapse() {
        if (currentState == STATE_HIDDEN) return

        show()
    }

    /**
     * The stop icon is shown only while playing. While loading, the spinner is shown and the row
     * stops taking taps.
     */
    fun onRadioPlayBackStateChanged(playbackState: PlaybackState) {
        val resource =
            if (playbackState == PlaybackState.Playing) R.drawable.ic_match_area_sheet_stop else R.drawable.ic_match_area_sheet_play
        findViewById<ImageView>(R.id.ivPlayRadio).setImageResource(resource)
        viewRadioLoading.toggleVisibility(playbackState == PlaybackState.Loading)
        layoutRadio.isEnabled = playbackState != PlaybackState.Loading
    }

    private fun onData(data: MatchAreaSheetData) {
        ivHomeTeamBadge.loadImage(data.homeTeamBadgeUrl)
        ivAwayTeamBadge.loadImage(data.awayTeamBadgeUrl)

        scoreboardView.matchData = data.scoreboardData

        // A null home flag counts as away, and a null competition id becomes an empty string.
        val camerasFilter = StadiumCamerasFilter(
            data.isHomeMatch ?: false,
            data.competitionId ?: "",
            data.isConnectedToStadium
        )

        // Only the pager's goals content is shown when the team id matches the configured women's
        // team id.
        pagerAdapter.onlyGoals = (data.rmTeamId == AppConfigurationHandler.getInstance().realMadridWomensFootbalTeamId)
        // The adapter receives a copy whose camera list is filtered; the incoming `data` object is
        // not changed.
        pagerAdapter.matchAreaSheetData =
            data.copy(stadiumCameras = data.stadiumCameras.filter(
                camerasFilter
            ))

        // Compact data locks dragging, hides the indicator and forces the collapsed pose, unless
        // the sheet is hidden.
        behavior?.setDragEnabled(!data.isCompact)
        ivIndicator.toggleVisibility(!data.isCompact, false)
        if (data.isCompact) collapse()

        // The radio row stays hidden for a blank URL, as set at init.
        layoutRadio.toggleVisibility(AppConfigurationHandler.getInstance().getRealMadridRadioUrl(context).isNotBlank() &&
            (data.rmTeamId != AppConfigurationHandler.getInstance().realMadridWomensFootbalTeamId), true)
    }

    /**
     * Progress 0 is the expanded pose, with views at their layout positions because every
     * translation is distance × progress. Progress 1 is collapsed: the indicator is rotated 180°
     * and scaled 1.1, the team info is scaled 0.6, and the radio row is scaled 0.5.
     */
    internal fun onSlideProgressChanged(progress: Float) {
        // indicator
        ivIndicator.run {
            translationX = indicatorDistanceX * progress
            translationY = indicatorDistanceY * progress
            rotation = 180 * progress
            this.setScale(1 + INDICATOR_SCALE_MULTIPLIER * progress)
        }

        // team info
        layoutTeamInfo.run {
            translationX = teamInfoDistanceX * progress
            translationY = teamInfoDistanceY * progress
            this.setScale(1 + TEAM_INFO_SCALE_MULTIPLIER * progress)
        }

        // live label
        val axisInterpolation = liveLabelAxisInterpolator.getInterpolation(progress)
        val alphaInterpolation = liveLabelAlphaInterpolator.getInterpolation(progress)
        tvLiveLabel.run {
            alpha = alphaInterpolation
            translationX = liveLabelDistanceX * axisInterpolation
            translationY = liveLabelDistanceY * axisInterpolation
        }

        layoutRadio.run {
            alpha = 1 - alphaInterpolation
            this.setScale(1 + LAYOUT_RADIO_SCALE_MULTIPLIER * progress)
            translationX = liveLabelDistanceX * axisInterpolation
            translationY = layoutRadioDistanceY * axisInterpolation
            // The radio row takes taps only at exactly progress 0, the fully expanded pose.
            isClickable = progress == MIN_PROGRESS
        }
    }

    /**
     * Returns 0 when the view's parent is not a View.
     */
    private fun getParentWidth(view: View) = (view.parent as? View)?.width ?: 0

    /**
     * Calculates the horizontal distance to travel by view to be placed at finalLeft
     */
    private fun calculateXDistance(
        view: View,
        finalLeft: Int = 0
    ) = getParentWidth(view) - (getParentWidth(view) - finalLeft) - view.left

    /**
     * Calculates the vertical distance to travel by view to be placed at finalTop
     */
    private fun calculateYDistance(
        view: View,
        finalTop: Int = 0
    ) = finalTop - (view.height / 2) - view.top

    /**
     * Scale multipliers apply at full progress (1); margins are in dp and converted through
     * display density.
     */
    companion object {
        private const val MIN_PROGRESS = 0F
        private const val MAX_PROGRESS = 1F
        private const val INDICATOR_SCALE_MULTIPLIER = 0.1F
        private const val TEAM_INFO_SCALE_MULTIPLIER = -0.4F
        private const val LAYOUT_RADIO_SCALE_MULTIPLIER = -0.5F
        private const val INDICATOR_FINAL_MARGIN_DP = 0
        private const val TEAM_INFO_FINAL_MARGIN_DP = 16
        private const val LIVE_LABEL_FINAL_MARGIN_DP = 56
    }
}
