/*
 * Shows the home-screen card for the team's previous match: a background picked by language, both
 * team badges, the scores and, when there was a shootout, the penalty scores. update clears the
 * card, styles the scores for the template's presentation mode, loads the background and sends a
 * previous-match request with this object as the listener. onResponse or onError then hides the
 * loading view and fills in the data or shows the error view. The stored match is what a click
 * tracks and opens in the match area, and onMeasure forces the card's height from its width.
 */
package com.dalnoren.mcclient.MyMadrid.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.home.model.HomePlaceholderTemplate
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.layoutForRtl
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.hasPenalties
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.apps.Home
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.microsoft.mdp.sdk.service.ServiceResponseListener

@SuppressLint("ViewConstructor")
class MissedMatchPlaceholder(context: Context, home: Home) : HomePlaceholder(context, home), View.OnClickListener,

    ServiceResponseListener<CompetitionMatch> {

    /**
     * This can be null, because it is only read through safe calls. In that case the presentation
     * mode falls back to 0 and no background URL is found.
     */
    private val homeTemplate = HomePlaceholderTemplate.fromHome(home)

    init {
        // Kotlin runs initializers in declaration order, so the layout must be inflated here,
        // before the findViewById properties below run; otherwise they would find nothing.
        View.inflate(context, context.layoutForRtl(R.layout.placeholder_home_missed_match), this)
    }

    private val ivBackground = findViewById<ImageView>(R.id.imgBackground)
    private val ivHomeBadge = findViewById<ImageView>(R.id.imgHomeBadge)
    private val ivAwayBadge = findViewById<ImageView>(R.id.imgAwayBadge)
    private val tvScoreHome = findViewById<TextView>(R.id.tvScoreHome)
    private val tvScoreAway = findViewById<TextView>(R.id.tvScoreAway)
    private val tvPenaltiesHome = findViewById<TextView>(R.id.tvPenaltiesHome)
    private val tvPenaltiesAway = findViewById<TextView>(R.id.tvPenaltiesAway)
    private val viewLoading = findViewById<View>(R.id.viewLoading)
    private val viewError = findViewById<ErrorView>(R.id.viewError)
    private val llPenalties = findViewById<View>(R.id.llPenalties)

    /**
     * Set only in onResponse. While it is null, clicks do nothing.
     */
    private var match: CompetitionMatch? = null

    init {
        setOnClickListener(this)
    }


    /*********************************************************************************************
     * OVERRIDES IN BASE CLASS
     ********************************************************************************************/
    override fun update(home: Home, forceUpdate: Boolean) {
        // Every field is reset first so a refresh never shows the old scores or badges while the
        // new request is pending; setImageResource(0) clears an image.
        viewLoading.visible()
        viewError.gone()

        tvScoreHome.text = null
        tvScoreAway.text = null
        tvPenaltiesHome.text = null
        tvPenaltiesAway.text = null

        ivHomeBadge.setImageResource(0)
        ivAwayBadge.setImageResource(0)
        ivBackground.setImageResource(0)

        val backgroundUrl = homeTemplate?.backgroundUrls?.find { it.language == context.language }?.url
        // Mode 0 gives white scores on black with black penalty text, and mode 1 is the inverse.
        // Any other value matches neither branch and keeps the colors that were already set.
        when (homeTemplate?.presentationMode ?: 0) {
            0 -> {
                tvScoreHome.setTextColor(context.color(R.color.white))
                tvScoreAway.setTextColor(context.color(R.color.white))
                tvScoreHome.setBackgroundColor(context.color(R.color.black))
                tvScoreAway.setBackgroundColor(context.color(R.color.black))
                tvPenaltiesHome.setTextColor(context.color(R.color.black))
                tvPenaltiesAway.setTextColor(context.color(R.color.black))
            }
            1 -> {
                tvScoreHome.setTextColor(context.color(R.color.black))
                tvScoreAway.setTextColor(context.color(R.color.black))
                tvScoreHome.setBackgroundColor(context.color(R.color.white))
                tvScoreAway.setBackgroundColor(context.color(R.color.white))
                tvPenaltiesHome.setTextColor(context.color(R.color.white))
                tvPenaltiesAway.setTextColor(context.color(R.color.white))
            }
        }
        ivBackground.loadImage(backgroundUrl)

        // The team, sport, language and country come from the app's settings, and the result comes
        // back through this object's onResponse or onError.
        addRequest(DigitalPlatformClient.getInstance().calendarHandler.getPreviousMatch(context, AppConfigurationHandler.getInstance().getTeamId(context), SettingsHandler.getSportType(context),
                LanguageUtils.getLanguage(context), true, LanguageUtils.getCountry(context), this))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height always comes from the width and ignores the parent's height spec. For
        // example, if the ratio is 16/9, a 1080 px width gives 607.5, which toInt truncates to
        // 607.
        val height = width / SizeUtils.ASPECT_RATIO_16_9
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height.toInt(), MeasureSpec.EXACTLY))
    }


    /*********************************************************************************************
     * OVERRIDES IN IMPLEMENTED INTERFACES
     ********************************************************************************************/
    override fun onResponse(match: CompetitionMatch?) {
        viewLoading.gone()

        // This is stored even when null, so a null response also stops the click from navigating.
        this.match = match
        match?.let {
            // A missing goal count leaves the score empty rather than showing 0.
            tvScoreHome.text = match.homeTeamGoals?.toString()
            tvScoreAway.text = match.awayTeamGoals?.toString()

            ivHomeBadge.loadImage(match.homeTeamBadgeUrl)
            ivAwayBadge.loadImage(match.awayTeamBadgeUrl)

            // The penalty texts below are filled either way, with missing values shown as 0, but
            // the row is visible only when hasPenalties holds.
            llPenalties.visibility = if (match.hasPenalties())  View.VISIBLE else View.GONE
            tvPenaltiesHome.text = (match.homeTeamPenaltyGoals ?: 0).toString()
            tvPenaltiesAway.text = (match.awayTeamPenaltyGoals ?: 0).toString()
        }
    }

    /**
     * The match from an earlier response is kept, so a click after a failed refresh still opens
     * that match.
     */
    override fun onError(e: DigitalPlatformClientException?) {
        viewLoading.gone()
        viewError.visible()
    }


    /*********************************************************************************************
     * OVERRIDES IN IMPLEMENTED INTERFACES
     ********************************************************************************************/
    override fun onClick(v: View) {
        match?.let {
            val matchFormatted = Utils.getFormattedMatch(it)
            // The tracking event is recorded before navigating, with the card's order passed as a
            // string. The match-area screen then gets the match itself with matchDay set to false.
            BITracker.setTriggeredBy("MISSED_MATCH_MatchArea", null, null, matchFormatted, home.order.toString())
            NavigationHandler.navigateTo(context, "MATCHAREA", bundleOf("matchDay" to false, "match" to it))
        }
    }
}
