/*
 * Draws one line-up player: a photo or a shirt number, the name, and markers for goals, cards and
 * substitution. Assigning player refreshes every field through onPlayer. showImage separately
 * switches between the photo and the shirt graphic with its number. The layout is inflated in
 * init, before the child views looked up by id are used.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballLineUpPlayer
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballLineUpPlayerCardType
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility

class FootballLineUpPlayerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val imgPlayer: ImageView by findView(R.id.imgPlayer)
    private val tvPlayerShirtNumber: TextView by findView(R.id.tvPlayerShirtNumber)
    private val ivPlayerShirt: ImageView by findView(R.id.ivPlayerShirt)
    private val tvPlayerName: TextView by findView(R.id.tvPlayerName)

    private val viewYellowCard: ImageView by findView(R.id.imgYellowCard)
    private val viewRedCard: ImageView by findView(R.id.imgRedCard)
    private val viewSubstitution: View by findView(R.id.imgSubstitution)
    private val viewGoal: View by findView(R.id.imgGoalIndicator)
    private val tvGoalNumber: TextView by findView(R.id.tvGoalNumber)

    /**
     * When true, the photo is shown and the shirt number and shirt icon are hidden. When false,
     * the reverse applies.
     */
    var showImage: Boolean by simpleObservable(true) {
        imgPlayer.toggleVisibility(showImage)
        tvPlayerShirtNumber.toggleVisibility(!showImage)
        ivPlayerShirt.toggleVisibility(!showImage)
    }

    /**
     * Setting null calls nothing, so the views keep showing the last non-null player.
     */
    var player: FootballLineUpPlayer? by simpleObservable(null) { player ->
        player?.also { onPlayer(it) }
    }

    init {
        // Inflates into this RelativeLayout, so the ids looked up through findView resolve against
        // its children.
        inflate(context, R.layout.view_match_area_summary_line_up_football_player, this)
        showImage = true
    }

    private fun onPlayer(player: FootballLineUpPlayer) {
        imgPlayer.loadImage(player.playerImageUrl, R.drawable.img_avatar_default)
        tvPlayerShirtNumber.text = player.playerShirtNumber?.toString()
        tvPlayerName.text = player.playerName

        val goals = player.goals
        // The number appears only from two goals up. With 1 goal, the goal marker shows with no
        // number. With 3 goals, it shows the marker and "3". A null or 0 count clears the text.
        tvGoalNumber.text = if (goals != null && goals > 1) goals.toString() else null

        // A null isSubstituted counts as not substituted.
        viewSubstitution.toggleVisibility(player.isSubstituted == true)
        viewGoal.toggleVisibility((player.goals ?: 0) > 0)

        val showYellow = player.cardType == FootballLineUpPlayerCardType.YELLOW_CARD
        // DOUBLE_YELLOW_CARD shows only the red card icon, so the yellow icon is hidden for it.
        val showRed = player.cardType == FootballLineUpPlayerCardType.RED_CARD || player.cardType == FootballLineUpPlayerCardType.DOUBLE_YELLOW_CARD

        viewYellowCard.toggleVisibility(showYellow)
        viewRedCard.toggleVisibility(showRed)
    }

}
