/*
 * Shows a home block with two image buttons, stats and player cards, above an embedded
 * preferred-players placeholder. The constructor inflates the layout, binds the views and wires
 * the click handlers. Each click records a BI trigger carrying the home's order and then
 * navigates. update picks each button image that matches the context language and then refreshes
 * the preferred-players section.
 */
package com.dalnoren.mcclient.MyMadrid.home

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentActivity
import android.view.View
import android.widget.ImageView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.home.model.CustomButtonsImages
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.HomeBITransactionListener
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.microsoft.mdp.sdk.model.apps.Home

/**
 * The lint warning is suppressed because this view is built only from a Context and a Home, not
 * from the standard View constructors.
 */
@SuppressLint("ViewConstructor")
class CustomButtonsPlaceholder(context: Context,
                               home: Home): HomePlaceholder(context, home) {

    private val playersCardsView: View
    private val statsView: View
    private val imgStats:ImageView
    private val imgPlayerCards:ImageView
    private val preferredPlayersPlaceholder: PreferredPlayersPlaceholder

    init {
        View.inflate(context, R.layout.placeholder_home_custom_buttons, this)

        playersCardsView = findViewById(R.id.viewPlayerCards)
        statsView = findViewById(R.id.viewStats)
        imgStats = findViewById(R.id.imgStats)
        imgPlayerCards = findViewById(R.id.imgPlayerCards)
        preferredPlayersPlaceholder = findViewById(R.id.placeholder_home_preferred_players)

        // The preferred-players section tags its BI transactions with this block's home order.
        preferredPlayersPlaceholder.setHomeTransactionListener(HomeBITransactionListener(home.order))
        statsView.setOnClickListener {
            BITracker.setTriggeredBy("CUSTOM_BUTTONS_Stats", null, null, null, home.order.toString())
            // The cast requires the context to be a FragmentActivity; any other context throws
            // ClassCastException when the button is clicked.
            NavigationHandler.getInstance().navigateToView(context as FragmentActivity,
                                                "COMPETITION_STATS")
        }
        playersCardsView.setOnClickListener {
            BITracker.setTriggeredBy("CUSTOM_BUTTONS_PlayerCards", null, null, null, home.order.toString())
            NavigationHandler.getInstance().navigateToView(context as FragmentActivity, "SQUAD")
        }
    }

    override fun update(home: Home, forceUpdate: Boolean) {
        // cbi can be null, and then both lookups below pass a null URL to loadImage.
        val cbi = CustomButtonsImages.fromHome(home)
        // A missing image for the current language falls back to the default drawable
        imgStats.loadImage(cbi?.statsImages?.find { it.language == context.language }?.url,
                errorPlaceholder = R.drawable.img_custom_buttons_stats_default)
        imgPlayerCards.loadImage(cbi?.cardsImages?.find { it.language == context.language }?.url,
                errorPlaceholder = R.drawable.img_custom_buttons_player_cards_default)
        // The embedded placeholder is refreshed on every update, whether or not any image was
        // found.
        preferredPlayersPlaceholder.update()
    }
}
