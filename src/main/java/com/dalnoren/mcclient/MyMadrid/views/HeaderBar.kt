/*
 * Draws a fixed-height top bar that shows either an uppercase title or a logo, an optional
 * navigation icon, a sport switch chip, the user's coin count and a row of icon actions. Hosts
 * drive it through the NavigationToolbar methods and the observable properties, and each property
 * shows or hides its child view when set. The sport type read from the context sets the colours
 * and the chip during construction, and onSportChanged restyles them later. refresh fetches
 * gamification points for signed-in users and writes them into the coins label, and
 * isCoinsIconVisible keeps the coin views hidden for guests.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.navigation.toolbar.Action
import com.dalnoren.mcclient.MyMadrid.navigation.toolbar.NavigationIconListener
import com.dalnoren.mcclient.MyMadrid.navigation.toolbar.NavigationToolbar
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.selectableItemBackgroundBorderless
import com.dalnoren.mcclient.MyMadrid.utils.extensions.setImageTintAnimated
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.sportType
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Refreshable
import com.dalnoren.mcclient.MyMadrid.virtualstore.GamificationStatusHandler
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.fan.GamificationStatus
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import java.util.Locale

/**
 * Simple [android.app.ActionBar] replacement.
 */
@SuppressLint("ViewConstructor")
class HeaderBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                          defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle), NavigationToolbar, Refreshable {

    private val btCoins: ImageView by this.findView(R.id.right_header_button)
    private val tvTitle: TextView by this.findView(R.id.header_title)
    private val imgLogo: View by this.findView(R.id.header_logo)
    private val tvUserCoins: TextView by this.findView(R.id.tv_user_coins)
    private val imgNavigationIcon: ImageView by this.findView(R.id.navigation_icon)
    private val sportSwitch: CardView by this.findView(R.id.sportSwitchIndicator)
    private val sportIndicatorIcon: ImageView by this.findView(R.id.sportIndicatorImage)
    private val sportIndicatorText: TextView by this.findView(R.id.sportIndicatorText)
    private val layoutActionsContainer: ViewGroup by this.findView(R.id.layoutActionsContainer)

    private var coinsIconClickListener: CoinsIconClickListener? = null
    private var navigationListener: NavigationIconListener? = null
    /**
     * Invoked when the sport switch chip is tapped; while it is null, taps do nothing.
     */
    var sportIndicatorClickListener: SportIndicatorClickListener? = null
        set(sportIndicatorClickListener) {
            field = sportIndicatorClickListener
        }

    /**
     * Backs isNavigationIconShown; setting it shows or hides the navigation icon view, starting
     * from false.
     */
    private var isNavigationIconVisible by simpleObservable(false) { shown ->
        imgNavigationIcon.toggleVisibility(shown)
    }

    override fun getNavigationListener() = navigationListener

    override fun setNavigationListener(listener: NavigationIconListener?) {
        navigationListener = listener
    }

    override fun isNavigationIconShown() = isNavigationIconVisible

    override fun setNavigationIconShown(isShown: Boolean) {
        isNavigationIconVisible = isShown
    }

    /**
     * A null title shows the logo in place of the title text; a non-null one is shown uppercased
     * with the default locale, so "Shop" displays as "SHOP".
     */
    private var shownTitle: String? by simpleObservable { title ->
        tvTitle.text = title?.uppercase(Locale.getDefault()) ?: ""
        tvTitle.toggleVisibility(title != null)
        imgLogo.toggleVisibility(title == null)
    }

    override fun getViewTitle() = shownTitle

    override fun setViewTitle(viewTitle: String?) {
        shownTitle = viewTitle
    }

    /**
     * Shows or hides the sport switch chip; starts false.
     */
    var isSportSwitchIconShown by simpleObservable(false) { shown ->
        sportSwitch.toggleVisibility(shown)
    }

    /**
     * Guest users get both coin views hidden whatever value is set; for everyone else the icon and
     * the count label follow the value together.
     */
    var isCoinsIconVisible by simpleObservable(true) { visible ->
        val user = AuthDataStore.isGuestUser(context)
        if (!user) {
            btCoins.toggleVisibility(visible)
            tvUserCoins.toggleVisibility(visible)
        } else {

            btCoins.gone()
            tvUserCoins.gone()
        }
    }

    init {
        // The child views read through findView belong to this layout, so inflating comes before
        // any of them is touched below.
        inflate(context, R.layout.view_header_bar, this)
        setBackgroundColor(context.color(R.color.white))

        // The listener is read at tap time, so it can be set or swapped after construction.
        imgNavigationIcon.setOnClickListener {
            navigationListener?.onNavigationIconClicked()
        }

        btCoins.isEnabled = false

        // Sport types: 1 = men's football, 2 = basketball, 3 = women's football
        val sportType = context.sportType
        // Only type 2 gets the basketball coins background; every other value, unknown ones
        // included, uses the default background.
        tvUserCoins.setBackgroundResource(if (sportType == 2) R.drawable.header_bar_coins_text_bg_basket else R.drawable.header_bar_coins_text_bg)

        imgNavigationIcon.imageTintList = ColorStateList.valueOf(context.color(if (context.sportType == 2) R.color.basketMainColor else R.color.footballMainColor))
        // The chip is football-coloured for types 1 and 3 and basketball-coloured for anything
        // else.
        sportSwitch.setCardBackgroundColor(context.color(if (context.sportType == 1 || context.sportType == 3) R.color.footballMainColor else R.color.basketMainColor))

        if (context.sportType == 1) {
            sportIndicatorIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bt_football_filter_icon))
            sportIndicatorText.text = context.getString(R.string.MenSport)
            // Chip width becomes 2.5 times its layout height, so a 40 px height gives 100 px; all
            // three sport branches use the same ratio.
            sportSwitch.layoutParams.width = (sportSwitch.layoutParams.height * 2.5).toInt()
        }

        if (context.sportType == 2) {
            sportIndicatorIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bt_basketball_filter_icon))
            sportIndicatorText.text = context.getString(R.string.BasketSport)
            sportSwitch.layoutParams.width = (sportSwitch.layoutParams.height * 2.5).toInt()
        }

        if (context.sportType == 3) {
            sportIndicatorIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bt_womenfootball_filter_icon))
            sportIndicatorText.text = context.getString(R.string.WomenSport)
            sportSwitch.layoutParams.width = (sportSwitch.layoutParams.height * 2.5).toInt()
        }        

        // Like the navigation icon, the chip reads its listener at tap time.
        sportSwitch.setOnClickListener {
            sportIndicatorClickListener?.onSportIndicatorClicked()
        }


    }

    interface CoinsIconClickListener {
        fun onCoinsIconClicked()
    }

    interface SportIndicatorClickListener {
        fun onSportIndicatorClicked()
    }

    fun getCoinsIconClickListener(): CoinsIconClickListener? {
        return coinsIconClickListener
    }

    fun setCoinsIconClickListener(coinsIconClickListener: CoinsIconClickListener?) {
        this.coinsIconClickListener = coinsIconClickListener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent's spec, but height is always forced to exactly 56 dp in pixels,
        // whatever the parent offers.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(this.dip(VIEW_HEIGHT), MeasureSpec.EXACTLY))
    }

    /**
     * Replaces the current action icons with one ImageView per action, in list order, and the
     * callback receives that action's actionId. Each icon is 32 dp square with 4 dp padding on
     * every side, leaving 24 dp for the image; an empty list just clears the row.
     */
    fun setActions(actions: List<Action>, onActionClicked: (actionId: Int) -> Unit) {
        // Clearing first keeps repeated calls from stacking icons on top of earlier ones.
        layoutActionsContainer.removeAllViews()
        val size = context.dip(ACTION_SIZE_DP)
        val padding = context.dip(ACTION_PADDING_DP)

        actions.forEach { action ->
            val v = ImageView(context)
            v.layoutParams = LayoutParams(size, size)
            v.setPadding(padding, padding, padding, padding)
            v.setImageResource(action.iconRes)
            v.setBackgroundResource(v.context.selectableItemBackgroundBorderless())
            v.setOnClickListener {
                onActionClicked(action.actionId)
            }
            layoutActionsContainer.addView(v)
        }
    }

    fun clearActions() {
        layoutActionsContainer.removeAllViews()
    }

    /**
     * Guests trigger no fetch, so for them the coins label keeps whatever text it had.
     */
    override fun refresh() {

        val user = AuthDataStore.isGuestUser(context)

        if (!user) {
            GamificationStatusHandler.getInstance().fetchData(context, object : ServiceResponseListener<GamificationStatus> {
                override fun onResponse(res: GamificationStatus) {
                    val status = res as GamificationStatus
                    // A null points value gives an empty label; 150 points shows as "150".
                    tvUserCoins.text = if (status.points != null) "" + status.points else ""
                }

                override fun onError(e: DigitalPlatformClientException) {
                    // On failure the label is blanked.
                    tvUserCoins.text = ""
                }
            })
        }
    }

    /**
     * Restyles the bar for a newly selected sport the same way init does, but animates the
     * navigation icon tint. Values other than 1, 2 or 3 change only the colours and the coins
     * background, and leave the icon, text and width as they were.
     */
    fun onSportChanged(sport: Int) {

        tvUserCoins.setBackgroundResource(if (sport == 1 || sport == 3) R.drawable.header_bar_coins_text_bg else R.drawable.header_bar_coins_text_bg_basket)

        imgNavigationIcon.setImageTintAnimated(context.color(if (sport == 1 || sport == 3) R.color.footballMainColor else R.color.basketMainColor))
        sportSwitch.setCardBackgroundColor(context.color(if (sport == 1 || sport == 3) R.color.footballMainColor else R.color.basketMainColor))

        if (sport == 1) {
            sportIndicatorIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bt_football_filter_icon))
            sportIndicatorText.text = context.getString(R.string.MenSport)
            sportSwitch.layoutParams.width = (sportSwitch.layoutParams.height * 2.5).toInt()
        }

        if (sport == 2) {
            sportIndicatorIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bt_basketball_filter_icon))
            sportIndicatorText.text = context.getString(R.string.BasketSport)
            sportSwitch.layoutParams.width = (sportSwitch.layoutParams.height * 2.5).toInt()
        }

        if (sport == 3) {
            sportIndicatorIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bt_womenfootball_filter_icon))
            sportIndicatorText.text = context.getString(R.string.WomenSport)
            sportSwitch.layoutParams.width = (sportSwitch.layoutParams.height * 2.5).toInt()
        }
    }

    companion object {
        /**
         * Bar height in dp, converted to pixels in onMeasure.
         */
        private const val VIEW_HEIGHT = 56
        private const val ACTION_SIZE_DP = 32
        private const val ACTION_PADDING_DP = 4
    }
}
