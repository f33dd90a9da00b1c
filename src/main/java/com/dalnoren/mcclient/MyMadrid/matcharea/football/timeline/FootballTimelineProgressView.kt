/*
 * Draws a horizontal football match timeline as a custom View. It shows a grey full-length bar, a
 * coloured bar up to the current minute, half-time markers and labels, a team-coloured dot for
 * each side, event icons above or below the bar by team, and two triangles marking where the
 * progress ends. Setting `events` picks the match length (90, or 120 once any FIRST_HALF_EXTRA
 * event appears) and recomputes progress, and setting `currentMatchMinute` does the same from the
 * minute. Each progress change rebuilds the progress rectangle and triangle paths, and
 * `onSizeChanged` rebuilds all geometry because every shape depends on the view's width and
 * height.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.timeline

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.base.FontProvider
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballMatchPeriod
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballTimelineEvent
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballTimelineTextEventType
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isRtl
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.drawable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.safeDiv
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toBitmap

class FootballTimelineProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val MATCH_TIME_DEFAULT = 90
        private const val MATCH_TIME_EXTRA_TIME = 120
        private const val FIRST_HALF_TEXT = "45'"
        private const val SECOND_HALF_TEXT = "90'"
        private const val EXTRA_TIME_TEXT = "120'"
        private const val VIEW_HEIGHT = 50
        private const val TEAM_INDICATOR_SIZE = 8
        private const val INDICATORS_OFFSET_DISTANCE = 4
        private const val TRIANGLE_INDICATOR_SIZE = 6
        private const val PROGRESS_HEIGHT = 2
        private const val TEXT_PAINT_SIZE = 10
        private const val EVENT_INDICATOR_SIZE = 10
    }

    /**
     * Read only by getColorForTeam when `matchData` is assigned, so it must be set before
     * `matchData`; changing it afterwards does not recolour the team dots.
     */
    var realMadridTeamId: String? = null

    /**
     * Only these five event types reach `matchEvents` and get drawn; every other type is dropped
     * here.
     */
    private val validEventsFilter = { event: FootballTimelineEvent ->
        event.textType == FootballTimelineTextEventType.GOAL
                || event.textType == FootballTimelineTextEventType.SUBSTITUTION
                || event.textType == FootballTimelineTextEventType.YELLOW_CARD
                || event.textType == FootballTimelineTextEventType.SECOND_YELLOW_CARD
                || event.textType == FootballTimelineTextEventType.RED_CARD
    }

    private val isRtl = context.isRtl

    /**
     * Timeline progress in minutes.
     */
    var currentMatchMinute: Int by simpleObservable(0) { timeMinutes ->
        progress = timeMinutes.toFloat() / matchTime
    }

    var matchData: MatchData by simpleObservable(MatchData.DEFAULT) {
        homeTeamIndicatorPaint.color = getColorForTeam(it.homeTeamId)
        awayTeamIndicatorPaint.color = getColorForTeam(it.awayTeamId)
        invalidate()
    }

    /**
     * Extra time is detected from the unfiltered list, so a FIRST_HALF_EXTRA event counts even
     * though the filter drops it from `matchEvents`. Progress is recomputed here because the same
     * minute maps to a different fraction once the length changes.
     */
    var events: List<FootballTimelineEvent> by simpleObservable(emptyList()) {
        val matchTimeExtraTime: Boolean = it.any { event -> event.period == FootballMatchPeriod.FIRST_HALF_EXTRA }
        matchEvents = it.filter(validEventsFilter)
        matchTime = if (matchTimeExtraTime) MATCH_TIME_EXTRA_TIME else MATCH_TIME_DEFAULT
        progress = currentMatchMinute.toFloat() / matchTime

        invalidate()
    }

    private val teamIndicatorSize = context.dip(TEAM_INDICATOR_SIZE)
    private val eventIndicatorSize = context.dip(EVENT_INDICATOR_SIZE)
    private val indicatorsOffsetDistance = context.dip(INDICATORS_OFFSET_DISTANCE)
    private val triangleIndicatorSize = context.dip(TRIANGLE_INDICATOR_SIZE)
    private val totalProgressPaint = Paint().apply {
        color = context.color(R.color.greyLight)
    }
    private val currentProgressPaint = Paint().apply {
        color = context.color(R.color.secondaryColor)
    }
    private val homeTeamIndicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val awayTeamIndicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.color(R.color.greyMid)
        textSize = dip(TEXT_PAINT_SIZE).toFloat()
        typeface = FontProvider.fontForStyle(context)
    }
    private val activeIconPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Grey, half-transparent rendering for icons of events still ahead of the current progress:
     * saturation 0 removes colour and alpha 128 halves the opacity.
     */
    private val inActiveIconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        colorFilter = ColorMatrixColorFilter(ColorMatrix().apply {
            setSaturation(0f)
        })
        alpha = 128
    }

    /**
     * Built on first draw from the size fixed at construction; all four icons share that height,
     * and their widths follow each drawable's aspect ratio.
     */
    private val goalIconBitmap by lazy {
        createBitmap(R.drawable.ic_goal, eventIndicatorSize)
    }
    private val substitutionIconBitmap by lazy {
        createBitmap(R.drawable.ic_substitution, eventIndicatorSize)
    }
    private val yellowCardIconBitmap by lazy {
        createBitmap(R.drawable.ic_yellow_card, eventIndicatorSize)
    }
    private val redCardIconBitmap by lazy {
        createBitmap(R.drawable.ic_red_card, eventIndicatorSize)
    }

    /**
     * Only the current bar and its triangles depend on progress; the full-length rect depends on
     * size alone and is left untouched.
     */
    private var progress: Float by simpleObservable(0F) {
        currentProgressRect = createProgressRect(progress)
        topTriangleIndicatorPath = createTopTriangleIndicatorPath(currentProgressRect)
        bottomTriangleIndicatorPath = createBottomTriangleIndicatorPath(currentProgressRect)

        invalidate()
    }

    /**
     * Stays empty, so nothing is drawn for it, until onSizeChanged first runs.
     */
    private var totalProgressRect: Rect = Rect()
    private var currentProgressRect: Rect = Rect()
    private var topTriangleIndicatorPath: Path = Path()
    private var bottomTriangleIndicatorPath: Path = Path()
    private var matchTime: Int = MATCH_TIME_DEFAULT
    private var matchEvents: List<FootballTimelineEvent> = emptyList()

    override fun onDraw(canvas: Canvas) {
        // The markers sit at 45 and 90 minutes as fractions of the match length: 0.5 and 1.0 of
        // the width for 90 minutes, 45/120 = 0.375 and 90/120 = 0.75 for 120.
        val firstHalfXPosition = if (matchTime == MATCH_TIME_DEFAULT) width * 0.5f else width * 0.375f
        val secondHalfXPosition = if (matchTime == MATCH_TIME_DEFAULT) width.toFloat() else width * 0.75f
        // Text baseline for all the minute labels, placed indicatorsOffsetDistance above the bar.
        val verticalOffset = (currentProgressRect.top - indicatorsOffsetDistance).toFloat()

        canvas.apply {
            drawText(
                FIRST_HALF_TEXT,
                firstHalfXPosition - (textPaint.measureText(FIRST_HALF_TEXT)) / 2,
                verticalOffset,
                textPaint
            )
            // Right-aligned so the label ends at the marker, which at 90 minutes is the view's
            // right edge.
            drawText(
                SECOND_HALF_TEXT,
                secondHalfXPosition - (textPaint.measureText(SECOND_HALF_TEXT)),
                verticalOffset,
                textPaint
            )

            // Draw the lines marking the end of each half
            drawLine(
                firstHalfXPosition,
                height * 0.2f,
                firstHalfXPosition,
                height - (height * 0.2f),
                totalProgressPaint
            )
            drawLine(
                secondHalfXPosition,
                height * 0.2f,
                secondHalfXPosition,
                height - (height * 0.2f),
                totalProgressPaint
            )
            // Drawn after the marker lines, so the bars paint over the lines where they cross.
            drawRect(totalProgressRect, totalProgressPaint)
            drawRect(currentProgressRect, currentProgressPaint)

            // Team indicator above the line
            drawCircle(
                (teamIndicatorSize / 2).toFloat(),
                (currentProgressRect.top - indicatorsOffsetDistance - teamIndicatorSize / 2).toFloat(),
                (teamIndicatorSize / 2).toFloat(),
                if (isRtl) awayTeamIndicatorPaint else homeTeamIndicatorPaint
            )

            // Team indicator below the line
            drawCircle(
                (teamIndicatorSize / 2).toFloat(),
                (currentProgressRect.bottom + indicatorsOffsetDistance + teamIndicatorSize / 2).toFloat(),
                (teamIndicatorSize / 2).toFloat(),
                if (isRtl) homeTeamIndicatorPaint else awayTeamIndicatorPaint
            )

            // Right-aligned against the view's right edge, the end of the 120-minute scale.
            if (matchTime == MATCH_TIME_EXTRA_TIME) {
                // Draw the text for the extra time
                val xPosition = width - textPaint.measureText(EXTRA_TIME_TEXT)
                canvas.drawText(EXTRA_TIME_TEXT, xPosition, verticalOffset, textPaint)
            }

            // Add events
            matchEvents.forEach { event ->
                val xPosition = (event.minute ?: 0).toFloat() / matchTime * width - eventIndicatorSize * 0.5f
                // Team is taken from the first player; an event whose team matches neither side is
                // skipped below.
                val isHomeTeamEvent = event.firstPlayer?.playerTeamId == matchData.homeTeamId
                val isAwayTeamEvent = event.firstPlayer?.playerTeamId == matchData.awayTeamId
                // SECOND_YELLOW_CARD is a sending-off, so it is drawn with the red card icon.
                val eventIcon = when (event.textType) {
                    FootballTimelineTextEventType.GOAL -> goalIconBitmap
                    FootballTimelineTextEventType.SUBSTITUTION -> substitutionIconBitmap
                    FootballTimelineTextEventType.YELLOW_CARD -> yellowCardIconBitmap
                    FootballTimelineTextEventType.RED_CARD -> redCardIconBitmap
                    FootballTimelineTextEventType.SECOND_YELLOW_CARD -> redCardIconBitmap
                    else -> null
                } ?: return@forEach

                if (!isHomeTeamEvent && !isAwayTeamEvent) return@forEach

                // The side of the bar matches the team dots: home above and away below
                // left-to-right, swapped in RTL. Above, the icon ends 0.3 of its size over the
                // bar; below, it starts 0.3 of its size under it.
                val yPosition = if (isHomeTeamEvent && !isRtl || isAwayTeamEvent && isRtl) {
                    (currentProgressRect.top - eventIndicatorSize * 1.3f)
                } else {
                    (currentProgressRect.bottom + eventIndicatorSize * 0.3f)
                }

                // Compares the icon's left edge, not its centre, with the progress end, so an icon
                // counts as reached once that edge is at or before the bar's end.
                drawBitmap(
                    eventIcon,
                    xPosition,
                    yPosition,
                    if (xPosition <= currentProgressRect.right) activeIconPaint else inActiveIconPaint
                )
            }

            // The team dots span x from 0 to teamIndicatorSize, and the triangles appear only once
            // the progress end is past them.
            if (currentProgressRect.right > teamIndicatorSize) {
                drawPath(topTriangleIndicatorPath, currentProgressPaint)
                drawPath(bottomTriangleIndicatorPath, currentProgressPaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to exactly 50dp whatever the parent asks; the width spec is passed
        // through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dip(VIEW_HEIGHT), MeasureSpec.EXACTLY))
    }

    /**
     * Every shape is computed from width and height, which are 0 before the first layout, so all
     * geometry is rebuilt here for the new size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        totalProgressRect = createProgressRect(1f)
        currentProgressRect = createProgressRect(progress)
        topTriangleIndicatorPath = createTopTriangleIndicatorPath(currentProgressRect)
        bottomTriangleIndicatorPath = createBottomTriangleIndicatorPath(currentProgressRect)
        invalidate()
    }

    /**
     * Centres a bar of PROGRESS_HEIGHT dp vertically with integer halves, e.g. height 150 and a 6
     * px bar give top 72 and bottom 78. The right edge is width times the fraction, truncated.
     */
    private fun createProgressRect(progressFraction: Float): Rect {
        return Rect(
            0,
            height / 2 - dip(PROGRESS_HEIGHT) / 2,
            (width * progressFraction).toInt(),
            height / 2 + dip(PROGRESS_HEIGHT) / 2
        )
    }

    /**
     * Scales the width by the drawable's aspect ratio, e.g. a 24x12 drawable at size 30 gives
     * 60x30. When no positive width results, the bitmap is square, and a missing drawable yields a
     * blank size×size bitmap.
     */
    private fun createBitmap(resourceId: Int, size: Int): Bitmap {
        return context.drawable(resourceId)?.let { drawable ->
            val bitmapWidth = (size * drawable.intrinsicWidth.toFloat().safeDiv(drawable.intrinsicHeight.toFloat()))
                .toInt()
                .takeIf { bitmapWidth -> bitmapWidth > 0 }

            drawable.toBitmap(bitmapWidth ?: size, size)
        } ?: Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    }

    /**
     * Traces a downward-pointing triangle: starting at the top-left corner, across by the full
     * size, down to the apex at the progress end, then back. The apex sits half the offset
     * distance above the bar.
     */
    private fun createTopTriangleIndicatorPath(progressRect: Rect): Path {
        return Path().apply {
            moveTo(
                (progressRect.right - triangleIndicatorSize / 2).toFloat(),
                (progressRect.top - triangleIndicatorSize - indicatorsOffsetDistance / 2).toFloat()
            )
            rLineTo(triangleIndicatorSize.toFloat(), 0f)
            rLineTo(-(triangleIndicatorSize / 2).toFloat(), triangleIndicatorSize.toFloat())
            rLineTo(-(triangleIndicatorSize / 2).toFloat(), -triangleIndicatorSize.toFloat())
        }
    }

    /**
     * Mirror of the top path: the apex points up at the progress end, half the offset distance
     * below the bar.
     */
    private fun createBottomTriangleIndicatorPath(progressRect: Rect): Path {
        return Path().apply {
            moveTo(
                (progressRect.right - triangleIndicatorSize / 2).toFloat(),
                (progressRect.bottom + triangleIndicatorSize + indicatorsOffsetDistance / 2).toFloat()
            )
            rLineTo(triangleIndicatorSize.toFloat(), 0f)
            rLineTo(-(triangleIndicatorSize / 2).toFloat(), -triangleIndicatorSize.toFloat())
            rLineTo(-(triangleIndicatorSize / 2).toFloat(), triangleIndicatorSize.toFloat())
        }
    }

    /**
     * Null ids are grey, so with MatchData.DEFAULT both dots are grey. Only an id equal to
     * realMadridTeamId gets the main colour; any other id gets the opponent colour.
     */
    private fun getColorForTeam(teamId: String?): Int {
        return when {
            teamId == null -> context.color(R.color.greyLight)
            teamId == realMadridTeamId -> context.color(R.color.footballMainColor)
            else -> context.color(R.color.matchAreaOpponentIndicatorColor)
        }
    }

    data class MatchData(
        val homeTeamId: String?,
        val awayTeamId: String?
    ) {
        companion object {
            val DEFAULT = MatchData(null, null)
        }
    }
}
