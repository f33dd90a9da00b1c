/*
 * Renders a match score in a ConstraintLayout inflated from view_scoreboard: a separator and
 * home/away text views, plus a second home/away pair shown only when a ScoreboardData reports
 * penalties. Three observable properties drive it. Assigning matchData draws the score. Assigning
 * size redraws the current data so the new text sizes take effect. Assigning appearance recolours
 * the five text views. The constructor inflates the layout, then applies the size and appearance
 * XML attributes, falling back to normal size and the light appearance.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.obtainAttributes
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.handlers.scoreboard.ScoreboardData
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class ScoreboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(SIZE_NORMAL, SIZE_MINI)
    annotation class Size

    /**
     * Holds a pair of color resource ids, resolved through context.color when assigned to
     * appearance: the first colours the separator and main scores, the second the auxiliary
     * scores.
     */
    class TextAppearance(val scoreColorRes: Int, val penaltiesColorRes: Int)

    private val tvSeparator: TextView by findView(R.id.tvSeparator)
    private val tvHomeScore: TextView by findView(R.id.tvHomeScore)
    private val tvAwayScore: TextView by findView(R.id.tvAwayScore)
    private val tvHomeAuxScore: TextView by findView(R.id.tvHomeAuxScore)
    private val tvAwayAuxScore: TextView by findView(R.id.tvAwayAuxScore)

    /**
     * Takes SIZE_NORMAL or SIZE_MINI; a change re-renders the last matchData, if any, because the
     * text sizes depend on size.
     */
    @Size
    var size: Int by simpleObservable(SIZE_NORMAL) { matchData?.let { onMatchData(it) } }

    var appearance: TextAppearance by simpleObservable(APPEARANCE_LIGHT) {
        val scoreColor = context.color(it.scoreColorRes)
        val penaltiesColor = context.color(it.penaltiesColorRes)
        tvSeparator.setTextColor(scoreColor)
        tvHomeScore.setTextColor(scoreColor)
        tvAwayScore.setTextColor(scoreColor)
        tvHomeAuxScore.setTextColor(penaltiesColor)
        tvAwayAuxScore.setTextColor(penaltiesColor)
    }

    /**
     * A null value renders nothing, so the previously drawn score stays on screen.
     */
    var matchData: ScoreboardData? by simpleObservable { it?.let { onMatchData(it) } }

    private val noPenaltiesTextSize: Float
        get() = if (size == SIZE_NORMAL) NO_PENALTIES_TEXT_SIZE else NO_PENALTIES_TEXT_SIZE_MINI

    private val penaltiesTextSize: Float
        get() = if (size == SIZE_NORMAL) PENALTIES_TEXT_SIZE else PENALTIES_TEXT_SIZE_MINI

    init {
        // Inflation comes first because the appearance assignment below sets colors on the child
        // text views.
        inflate(context, R.layout.view_scoreboard, this)
        obtainAttributes(attrs, R.styleable.ScoreboardView) {
            val attrSize = getInt(1, SIZE_NORMAL)
            size = attrSize

            val attrAppearance = getInt(0, ATTR_APPEARANCE_LIGHT)
            // Unrecognised attribute values fall back to the light appearance.
            appearance = when (attrAppearance) {
                ATTR_APPEARANCE_LIGHT -> APPEARANCE_LIGHT
                ATTR_APPEARANCE_DARK -> APPEARANCE_DARK
                else -> APPEARANCE_LIGHT
            }
        }
    }

    private fun onMatchData(scoreData: ScoreboardData) {
        val hasPenalties = scoreData.hasPenalties

        // Text sizes are in sp: normal size uses 45 without penalties and 35 with them, mini uses
        // 30 and 23.
        tvSeparator.textSize = if (hasPenalties) penaltiesTextSize else noPenaltiesTextSize
        tvHomeScore.textSize = if (hasPenalties) penaltiesTextSize else noPenaltiesTextSize
        tvAwayScore.textSize = if (hasPenalties) penaltiesTextSize else noPenaltiesTextSize
        tvHomeAuxScore.textSize = if (hasPenalties) penaltiesTextSize else noPenaltiesTextSize
        tvAwayAuxScore.textSize = if (hasPenalties) penaltiesTextSize else noPenaltiesTextSize
        tvHomeAuxScore.toggleVisibility(hasPenalties)
        tvAwayAuxScore.toggleVisibility(hasPenalties)

        // Example: a regular score of 1–1 with penalties of 4–3 shows "(4" and "3)" in the main
        // views and 1 and 1 in the auxiliary ones; a missing penalty count is shown as 0, while a
        // missing regular score clears that view's text.
        if (hasPenalties) {
            // Penalty score in the main views, wrapped in one pair of parentheses across both sides
            tvHomeScore.text = "(${scoreData.homePenalties ?: 0}"
            tvAwayScore.text = "${scoreData.awayPenalties ?: 0})"
            tvHomeAuxScore.text = scoreData.homeScore?.toString()
            tvAwayAuxScore.text = scoreData.awayScore?.toString()
        } else {
            tvHomeScore.text = scoreData.homeScore?.toString()
            tvAwayScore.text = scoreData.awayScore?.toString()
            tvHomeAuxScore.text = null
            tvAwayAuxScore.text = null
        }
    }

    companion object {
        const val SIZE_NORMAL = 0
        const val SIZE_MINI = 1

        private const val NO_PENALTIES_TEXT_SIZE = 45f
        private const val NO_PENALTIES_TEXT_SIZE_MINI = 30f
        private const val PENALTIES_TEXT_SIZE = 35f
        private const val PENALTIES_TEXT_SIZE_MINI = 23f

        val APPEARANCE_LIGHT = TextAppearance(R.color.white, R.color.greyLight)
        val APPEARANCE_DARK = TextAppearance(R.color.greyDark, R.color.greyMid)

        private const val ATTR_APPEARANCE_LIGHT = 0
        private const val ATTR_APPEARANCE_DARK = 1
    }
}
