/*
 * Shows one team's standing as a header with position, badge and name, above a two-column grid of
 * statistics, at a fixed height. update refills the shared labels list and labelValues map in
 * display order, then installs a new StandingInfoAdapter over them. The adapter takes each cell's
 * label from the list by position and looks its value up in the map by that label text.
 * InfoViewHolder holds the label and value views of one grid cell.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.microsoft.mdp.sdk.model.calendar.Standing

class ClassificationPlaceholderTeamInfo @JvmOverloads constructor(context: Context?, attrs: AttributeSet?=null, defStyleAttr: Int=0 ) : RelativeLayout(context, attrs, defStyleAttr) {

    private val rvTeamData : RecyclerView by findView<RecyclerView>(R.id.rvTeamData)

    /**
     * Keyed by the localized label text, so two resources that resolve to the same text would
     * share one entry.
     */
    private val labelValues:HashMap<String,String> = HashMap()
    /**
     * The list carries the display order, because HashMap iteration order is unspecified.
     */
    private val labels:MutableList<String> = mutableListOf()

    init {
        inflate(context, R.layout.view_home_ph_classification_team_info, this )
    }

    fun update( standing : Standing)
    {

        val tvPosition by this.findView<TextView>(R.id.tvClassificationPosition)

        val ivIcon by this.findView<ImageView>(R.id.ivClassificationIcon)

        val tvName by this.findView<TextView>(R.id.tvClassificationName)

        tvPosition.text = standing.position?.toString()

        tvName.text = standing.teamName

        ivIcon.loadImage(standing.teamBadgeUrl)

        // Clearing first stops repeated update calls from appending duplicate cells to the same
        // list and map.
        labels.clear()
        labelValues.clear()
        // In the 2-column grid the pairs fill row by row: games played and points, wins and goals
        // for, draws and goals against, losses and goal difference.
        labelValues.put(context.getString(R.string.GamesPlayed), standing.played.toString())
        labels.add(context.getString(R.string.GamesPlayed))

        labelValues.put(context.getString(R.string.Points), standing.points.toString())
        labels.add(context.getString(R.string.Points))

        labelValues.put(context.getString(R.string.Wins), standing.won.toString())
        labels.add(context.getString(R.string.Wins))

        labelValues.put(context.getString(R.string.GoalsFor), standing.`for`.toString())
        labels.add(context.getString(R.string.GoalsFor))

        labelValues.put(context.getString(R.string.Draws), standing.drawn.toString())
        labels.add(context.getString(R.string.Draws))

        labelValues.put(context.getString(R.string.GoalsAgainst), standing.against.toString())
        labels.add(context.getString(R.string.GoalsAgainst))

        labelValues.put(context.getString(R.string.Losses), standing.lost.toString())
        labels.add(context.getString(R.string.Losses))

        // Derived rather than read from the model: 30 for and 12 against gives "18", and 10 for
        // and 15 against gives "-5".
        labelValues.put(context.getString(R.string.GoalsDifference), (standing.`for` - standing.against).toString())
        labels.add(context.getString(R.string.GoalsDifference))

        // Each call builds a new adapter and layout manager, but the adapter reads the same list
        // and map instances held by this view.
        val adapter =  StandingInfoAdapter(labels, labelValues )
        rvTeamData.layoutManager = GridLayoutManager(context,2)
        rvTeamData.adapter = adapter


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The requested height is replaced by exactly 270 dip, converted to pixels by dip(),
        // whatever the parent allows; the width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dip(VIEW_HEIGHT), MeasureSpec.EXACTLY))
    }



    companion object {
        private const val VIEW_HEIGHT = 270
    }

    class StandingInfoAdapter(private val labels:List<String>, private val labelValues:HashMap<String,String>) :
        RecyclerView.Adapter<InfoViewHolder>() {



        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_ph_classification_team_info_entry, parent, false)
            return InfoViewHolder(view)
        }

        override fun getItemCount(): Int {
            return labels.size
        }

        override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {

            val label = labels.get(position)
            holder.label.text = label
            // If a label had no map entry, the value view would get null text.
            holder.value.text = labelValues[label]
        }
    }

    class InfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val label : TextView by findView<TextView>(R.id.tvClassificationTeamInfoLabel)
        val value : TextView by findView<TextView>(R.id.tvClassificationTeamInfoValue)
    }
}
