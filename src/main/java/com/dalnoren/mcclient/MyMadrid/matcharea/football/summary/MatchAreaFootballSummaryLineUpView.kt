/*
 * A RelativeLayout that shows a football line-up: starters drawn at relative pitch positions,
 * bench players in lists, and both coaches. Callers push data through onLineUp and
 * onTeamCoachEntry. The first eleven entries of each team list are starters and the rest form the
 * bench. Player views are sized from itemSize, which is computed after the first layout pass, and
 * each view is centred only after its own layout, through posted blocks. Away positions are
 * mirrored so both teams share one pitch, and the bench goes to one combined adapter on phones or
 * one adapter per team on tablets.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballLineUp
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballLineUpBenchData
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballLineUpPlayer
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.TeamCoach
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.TeamCoachEntry
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.times
import com.dalnoren.mcclient.MyMadrid.utils.extensions.zipLongest
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isTablet
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.extensions.centerIn
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper

import kotlin.math.abs
import kotlin.math.min

class MatchAreaFootballSummaryLineUpView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private val layoutHome: ViewGroup by findView(R.id.homeLayout)
    private val layoutAway: ViewGroup by findView(R.id.awayLayout)
    // Declared nullable and reached only through safe calls, so an inflated layout without these
    // bench views just skips them.
    private val tvBenchLabel: TextView? by findView(R.id.tvBenchLabel)
    private val tvHomeBenchLabel: TextView? by findView(R.id.tvHomeBenchLabel)
    private val tvAwayBenchLabel: TextView? by findView(R.id.tvAwayBenchLabel)
    private val tvLineUpTitle: TextView by findView(R.id.tvLineUpTitle)
    private val layoutLineUp: View by findView(R.id.layoutLineUp)
    private val recyclerViewBench: RecyclerView? by findView(R.id.recyclerViewBench)
    private val rvHomeBench: RecyclerView? by findView(R.id.rvHomeBench)
    private val rvAwayBench: RecyclerView? by findView(R.id.rvAwayBench)
    private val tvHomeCoachName: TextView by findView(R.id.tvHomeCoachName)
    private val tvAwayCoachName: TextView by findView(R.id.tvAwayCoachName)
    private val imgHomeCoach: ImageView by findView(R.id.imgHomeCoach)
    private val imgAwayCoach: ImageView by findView(R.id.imgAwayCoach)
    private val imgHomeCoachCircle: ImageView by findView(R.id.imgHomeCoachCircle)
    private val imgAwayCoachCircle: ImageView by findView(R.id.imgAwayCoachCircle)

    private val benchAdapter by lazy { FootballLineUpBenchAdapter() }

    private val tabletHomeBenchAdapter by lazy { FootballLineUpBenchTabletAdapter(true) }
    private val tabletAwayBenchAdapter by lazy { FootballLineUpBenchTabletAdapter(false) }

    // Mirrors a relative position so the away team is drawn on the opposite half
    private val awayPositionMapper = object : Mapper<PointF, PointF> {
        // For coordinates in 0..1, abs(v - 1) equals 1 - v, so (0.2, 0.3) becomes (0.8, 0.7).
        override fun map(input: PointF): PointF {
            return PointF(abs(input.x - 1), abs(input.y - 1))
        }
    }

    // Builds mirrored copies and leaves the input players untouched; a null position stays null.
    private val awayLineUpMapper = object : Mapper<List<FootballLineUpPlayer>, List<FootballLineUpPlayer>> {
        override fun map(input: List<FootballLineUpPlayer>): List<FootballLineUpPlayer> = input.map { player ->
            player.copy(position = player.position?.let { awayPositionMapper.map(it) })
        }
    }

    // Stays 0 until the block posted from init runs, so player views built before then would have
    // zero size.
    private var itemSize = 0

    init {
        context.color(R.color.matchAreaFootballLineUpBackgroundColor).apply {
            setBackgroundColor(this)
        }

        inflate(context, R.layout.view_match_area_summary_line_up_football, this)

        tvLineUpTitle.text = context.getString(R.string.LineUp)
        tvBenchLabel?.text = context.getString(R.string.MatchAreaBench)
        tvHomeBenchLabel?.text = context.getString(R.string.MatchAreaBench)
        tvAwayBenchLabel?.text = context.getString(R.string.MatchAreaBench)

        recyclerViewBench?.layoutManager = LinearLayoutManager(context)
        recyclerViewBench?.adapter = benchAdapter

        rvHomeBench?.layoutManager = LinearLayoutManager(context)
        rvAwayBench?.layoutManager = LinearLayoutManager(context)
        rvHomeBench?.adapter = tabletHomeBenchAdapter
        rvAwayBench?.adapter = tabletAwayBenchAdapter

        // Deferred because width and height are still 0 during init. Example: height 1200 and
        // width 450 give min(1200 / 2 / 5, 450 / 5) = min(120, 90) = 90, using integer division.
        layoutLineUp.post {
            itemSize = min(layoutLineUp.height / 2 / LINE_UP_ROW_SIZE, layoutLineUp.width / LINE_UP_COLUMN_SIZE)
        }
    }

    fun onLineUp(lineUp: FootballLineUp) {
        // The posted blocks below clear again before building, so if several calls are queued,
        // only the last line-up's players remain.
        layoutHome.removeAllViews()
        layoutAway.removeAllViews()

        // View.post runs blocks in the order they were queued, so this one runs after the itemSize
        // block posted in init.
        layoutLineUp.post {
            // A team list with fewer than eleven entries yields all of its players as starters and
            // an empty bench.
            val homeLineUpPlayers = lineUp.homeLineUp.take(11)
            val awayLineUpPlayers = lineUp.awayLineUp.take(11)

            layoutHome.post {
                layoutHome.removeAllViews()
                buildTeamLineUp(layoutHome, homeLineUpPlayers) { player, itemSize ->
                    createLineUpPlayerView(player, (player.teamId == realMadridFootbalTeamId) || (player.teamId == realMadridWomensFootbalTeamId), itemSize)
                }
            }
            layoutAway.post {
                layoutAway.removeAllViews()
                // Away players are mirrored before placement so they appear on the opposite half
                // from the home side.
                buildTeamLineUp(layoutAway, awayLineUpMapper.map(awayLineUpPlayers)) { player, itemSize ->
                    createLineUpPlayerView(player, (player.teamId == realMadridFootbalTeamId) || (player.teamId == realMadridWomensFootbalTeamId), itemSize)
                }
            }
        }

        // Everything after the first eleven entries is the bench, in list order.
        val homeBench = lineUp.homeLineUp.drop(11)
        val awayBench = lineUp.awayLineUp.drop(11)

        // Each row pairs one home and one away bench player, and either side may be null. The
        // tablet branch drops the nulls so each team's list holds only its own players.
        val benchData = homeBench.zipLongest(awayBench).map { (home, away) ->
            FootballLineUpBenchData(home, away)
        }
        if (context.isTablet) {
            tabletHomeBenchAdapter.onData(benchData.mapNotNull { it.homePlayer })
            tabletAwayBenchAdapter.onData(benchData.mapNotNull { it.awayPlayer })
        } else {
            benchAdapter.onData(benchData)
        }
    }

    fun onTeamCoachEntry(teamCoachEntry: TeamCoachEntry) {
        val homeCoach = teamCoachEntry.homeCoach
        // A null coach sets null text on the name view.
        tvHomeCoachName.text = homeCoach?.coachName

        val awayCoach = teamCoachEntry.awayCoach
        tvAwayCoachName.text = awayCoach?.coachName

        // A coach of either club team id gets a photo in the circle view, and any other coach gets
        // the team badge in the plain view.
        val homeRealMadrid = (homeCoach?.teamId == realMadridFootbalTeamId) || (homeCoach?.teamId == realMadridWomensFootbalTeamId)
        val awayRealMadrid = (awayCoach?.teamId == realMadridFootbalTeamId) || (awayCoach?.teamId == realMadridWomensFootbalTeamId)

        // Only one view of each pair is shown, chosen by the team check above, so the image is
        // loaded into the visible one.
        imgHomeCoach.toggleVisibility(!homeRealMadrid, false)
        imgHomeCoachCircle.toggleVisibility(homeRealMadrid, false)

        imgAwayCoach.toggleVisibility(!awayRealMadrid, false)
        imgAwayCoachCircle.toggleVisibility(awayRealMadrid, false)

        loadTeamCoachImage(teamCoachEntry.homeCoach, if (homeRealMadrid) imgHomeCoachCircle else imgHomeCoach)
        loadTeamCoachImage(teamCoachEntry.awayCoach, if (awayRealMadrid) imgAwayCoachCircle else imgAwayCoach)
    }

    private fun loadTeamCoachImage(teamCoach: TeamCoach?, imageView: ImageView) {
        // Repeats the team check so the photo (with a default avatar) goes only to club coaches
        // and the badge to everyone else.
        if ((teamCoach?.teamId == realMadridFootbalTeamId) || (teamCoach?.teamId == realMadridWomensFootbalTeamId)) {
            imageView.loadImage(teamCoach?.imageUrl, R.drawable.img_avatar_default)
        } else {
            imageView.loadImage(teamCoach?.teamBadgeUrl)
        }
    }

    internal fun createLineUpPlayerView(lineUpPlayer: FootballLineUpPlayer, showImage: Boolean, itemSize: Int): FootballLineUpPlayerView {
        return FootballLineUpPlayerView(context).apply {
            // The view is square at itemSize, with weight 1.0 in a LinearLayout parent.
            layoutParams = LinearLayout.LayoutParams(itemSize, itemSize, 1.0F)
            player = lineUpPlayer
            this.showImage = showImage
        }
    }

    private fun buildTeamLineUp(teamLayout: ViewGroup, teamLineUp: List<FootballLineUpPlayer>, playerBuilder: (lineUpPlayer: FootballLineUpPlayer, itemSize: Int) -> View) {
        teamLineUp.forEach { lineUpPlayer ->
            lineUpPlayer.position?.let { position ->
                playerBuilder(lineUpPlayer, itemSize).apply {
                    teamLayout.addView(this)
                    // Posted so centering runs after layout, when the team layout's size is known.
                    // Example: position (0.5, 0.25) in a 400×600 layout centres the view at (200,
                    // 150).
                    post { centerIn(position * PointF(teamLayout.width.toFloat(), teamLayout.height.toFloat())) }
                }
            }
        }
    }

    // Read from the configuration on every access, not cached.
    internal val realMadridFootbalTeamId: String get() = AppConfigurationHandler.getInstance().realMadridFootbalTeamId

    internal val realMadridWomensFootbalTeamId: String get() = AppConfigurationHandler.getInstance().realMadridWomensFootbalTeamId

    companion object {
        /**
         * The grid that itemSize divides by: five rows per team half and five columns across.
         */
        private const val LINE_UP_ROW_SIZE = 5
        private const val LINE_UP_COLUMN_SIZE = 5
    }
}
