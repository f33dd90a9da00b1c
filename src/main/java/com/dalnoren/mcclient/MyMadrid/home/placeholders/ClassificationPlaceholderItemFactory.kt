/*
 * Builds one row of a standings table from a Standing. It inflates the entry layout, fills the
 * position, name and badge, and stripes the background by whether the position is odd or even. It
 * then shows wins and losses or points, depending on the context's isBasket flag.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isBasket
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.microsoft.mdp.sdk.model.calendar.Standing

object ClassificationPlaceholderItemFactory {

    fun getView( standing : Standing, container: ViewGroup) : View {
        // attachToRoot is false, so the container only supplies layout params and theme; the
        // caller must add the returned view itself.
        val view : View = LayoutInflater.from(container.context).inflate(R.layout.item_ph_clasification_entry, container, false )

        val tvPosition by view.findView<TextView>(R.id.tvClassificationPosition)

        val ivIcon by view.findView<ImageView>(R.id.ivClassificationIcon)

        val tvName by view.findView<TextView>(R.id.tvClassificationName)
        val tvWins by view.findView<TextView>(R.id.tvClassificationWins)
        val tvLoses by view.findView<TextView>(R.id.tvClassificationLoses)
        val tvPoints by view.findView<TextView>(R.id.tvClassificationPoints)

        tvPosition.text = standing.position.toString()

        tvName.text = standing.teamName

        ivIcon.loadImage(standing.teamBadgeUrl)

        // Odd positions get the odd color: position 3 gives 3 % 2 == 1, while position 4 falls to
        // the even color.
        if(standing.position.toInt() % 2 == 1){
            view.setBackgroundResource(R.color.classificationItemOdd)
        }else{
            view.setBackgroundResource(R.color.classificationItemEven)
        }

        // Basketball standings show wins and losses instead of points
        if(container.context.isBasket){
            // Missing home or away counts count as 0, so 5 away wins and null home wins show "5",
            // and 5 plus 7 shows "12".
            tvWins.text = ((standing.awayWon?.toInt() ?: 0) + (standing.homeWon?.toInt() ?: 0)).toString()
            tvLoses.text = ((standing.awayLost?.toInt() ?: 0) + (standing.homeLost?.toInt() ?: 0)).toString()
            // Only the chosen columns are made visible here; the other columns keep whatever
            // visibility the layout gives them.
            tvWins.visible()
            tvLoses.visible()
        }else{
            tvPoints.text = standing.points.toString()
            tvPoints.visible()
        }

        return view
    }
}
