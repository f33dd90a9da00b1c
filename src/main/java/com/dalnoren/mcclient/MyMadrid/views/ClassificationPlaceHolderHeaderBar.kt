/*
 * Header row for a classification table, with win, loss and points labels taken from string
 * resources. Which of these columns are shown depends on context.isBasket.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isBasket
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible

class ClassificationPlaceHolderHeaderBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): RelativeLayout(context, attrs, defStyleAttr) {

    private val matchesWins by findView<TextView>(R.id.matchesWins)
    private val matchesLoses by findView<TextView>(R.id.matchesLoses)
    private val matchesPoints by findView<TextView>(R.id.matchesPoints)

    init {
        inflate(context, R.layout.classification_separator_view, this)
        matchesWins.text = context.getString(R.string.W)
        matchesLoses.text = context.getString(R.string.L)
        matchesPoints.text = context.getString(R.string.P)

        // When isBasket holds, only wins and losses are passed to visible(); otherwise only points
        // is. The remaining views keep the visibility set in the layout.
        if (context.isBasket) {
            matchesWins.visible()
            matchesLoses.visible()
        } else {
            matchesPoints.visible()
        }
    }
}
