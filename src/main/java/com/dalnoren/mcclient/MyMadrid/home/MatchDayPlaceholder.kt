/*
 * Shows the team's next match as a home-screen card. The card picks a sponsored or plain layout
 * depending on whether the home template has a sponsor banner URL, and uses the same test to
 * choose its aspect ratio. update clears the views, applies the background and presentation
 * colours, then requests the next match with this object as the listener. onResponse or onError
 * ends the loading state, and onResponse keeps the first match for onClick. Until a response with
 * matches arrives, match stays null and clicks do nothing.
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
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.layoutForRtl
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.setResource
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.apps.Home
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.microsoft.mdp.sdk.service.ServiceResponseListener

@SuppressLint("ViewConstructor")
class MatchDayPlaceholder(context: Context, home: Home) : HomePlaceholder(context, home),
    ServiceResponseListener<List<CompetitionMatch?>?>, View.OnClickListener {
    private val ivBackground: ImageView
    /**
     * Nullable because findViewById returns null when the inflated layout lacks the id, so the
     * plain layout may have no sponsor views.
     */
    private val ivSponsor: ImageView?
    private val tvSponsoredBy: TextView?
    private val ivHomeBadge: ImageView
    private val ivAwayBadge: ImageView
    private val tvHomeTeamName: TextView
    private val tvAwayTeamName: TextView
    private val viewLoading: View
    private val viewError: ErrorView

    /**
     * May be null; every later use goes through a safe call or an elvis default.
     */
    private val homeTemplate = HomePlaceholderTemplate.Companion.fromHome(home)

    /**
     * Written only by onResponse and read by onClick; an empty later response leaves the earlier
     * value in place.
     */
    private var match: CompetitionMatch? = null

    init {
        //region View
        val hasSponsor: Boolean = !homeTemplate?.sponsorBannerUrl.isNullOrEmpty()
        val layout = if (hasSponsor) context.layoutForRtl(
            R.layout.placeholder_home_match_day_sponsored
        ) else context.layoutForRtl(R.layout.placeholder_home_match_day)
        // Inflating with this as root attaches the layout's children here, so the findViewById
        // lookups below must come after it.
        inflate(context, layout, this)

        ivBackground = findViewById(R.id.imgBackground)
        ivSponsor = findViewById(R.id.imgSponsor)
        tvSponsoredBy = findViewById(R.id.tvSponsoredBy)
        ivHomeBadge = findViewById(R.id.imgHomeBadge)
        ivAwayBadge = findViewById(R.id.imgAwayBadge)
        tvHomeTeamName = findViewById(R.id.tvHomeTeamName)
        tvAwayTeamName = findViewById(R.id.tvAwayTeamName)
        viewLoading = findViewById(R.id.viewLoading)
        viewError = findViewById(R.id.viewError)

        // Only a layout that contains this label gets its localized text, looked up by the
        // "MatchSponsoredBy" key.
        if (tvSponsoredBy != null) {
            tvSponsoredBy.setResource("MatchSponsoredBy")
        }
        //endregion
        //region Interaction
        setOnClickListener(this)
        //endregion
    }

    override fun update(home: Home, forceUpdate: Boolean) {
        //region View
        viewLoading.visible()
        viewError.gone()

        // Resource 0 clears each image, so pictures from a previous update don't stay visible
        // while the new ones load.
        ivBackground.setImageResource(0)
        ivSponsor?.setImageResource(0)
        ivHomeBadge.setImageResource(0)
        ivAwayBadge.setImageResource(0)

        tvHomeTeamName.text = null
        tvAwayTeamName.text = null

        // URLS
        var backgroundUrl: String? = null
        // The first entry whose language equals the context language wins; with no match,
        // backgroundUrl stays null and that null is passed to loadImage.
        val backgroundUrls = homeTemplate?.backgroundUrls
        if (backgroundUrls != null) {
            for (url in backgroundUrls) {
                if (url.language == context.language) {
                    backgroundUrl = url.url
                    break
                }
            }
        }

        // Presentation Mode
        when (homeTemplate?.presentationMode ?: 0) {
            // Mode 0 uses black names with a white shadow, with a 3dp blur radius offset 1dp right
            // and 1dp down.
            0 -> {
                tvHomeTeamName.setTextColor(context.color(R.color.black))
                tvHomeTeamName.setShadowLayer(
                    dip(3).toFloat(),
                    dip(1).toFloat(),
                    dip(1).toFloat(),
                    context.color(R.color.white)
                )

                tvAwayTeamName.setTextColor(context.color(R.color.black))
                tvAwayTeamName.setShadowLayer(
                    dip(3).toFloat(),
                    dip(1).toFloat(),
                    dip(1).toFloat(),
                    context.color(R.color.white)
                )
                tvSponsoredBy?.setTextColor(context.color(R.color.rm_blue))
            }

            // Mode 1 inverts mode 0: white names with a black shadow and a white sponsor label.
            1 -> {
                tvHomeTeamName.setTextColor(context.color(R.color.white))
                tvHomeTeamName.setShadowLayer(
                    dip(3).toFloat(),
                    dip(1).toFloat(),
                    dip(1).toFloat(),
                    context.color(R.color.black)
                )

                tvAwayTeamName.setTextColor(context.color(R.color.white))
                tvAwayTeamName.setShadowLayer(
                    dip(3).toFloat(),
                    dip(1).toFloat(),
                    dip(1).toFloat(),
                    context.color(R.color.black)
                )
                tvSponsoredBy?.setTextColor(context.color(R.color.white))
            }
        }

        // Background
        ivBackground.loadImage(backgroundUrl)

        // Sponsor
        ivSponsor?.let { it.loadImage(homeTemplate?.sponsorBannerUrl) }
        //endregion

        //region Data
        addRequest(
            DigitalPlatformClient.instance.calendarHandler.getNextMatch(
                context, AppConfigurationHandler.getInstance().getTeamId(
                    context
                ), 1, SettingsHandler.getSportType(context), LanguageUtils.getLanguage(context), LanguageUtils.getCountry(
                    context
                ), this
            )
        )
        //endregion
    }

    override fun onResponse(response: List<CompetitionMatch?>?) {
        //region Update UI
        viewLoading.gone()

        // A null or empty list skips the block, so the names and badges stay blank as update left
        // them while the spinner hides.
        if (response?.isNotEmpty() == true) {
            // The first element may itself be null, which is why the reads below use safe calls.
            match = response.first()

            tvHomeTeamName.text = match?.homeTeamName
            tvAwayTeamName.text = match?.awayTeamName

            ivHomeBadge.loadImage(match?.homeTeamBadgeUrl)
            ivAwayBadge.loadImage(match?.awayTeamBadgeUrl)
        }
        //endregion
    }

    override fun onError(exception: DigitalPlatformClientException) {
        //region Update UI
        viewLoading.gone()
        // The error view stays shown until the next update hides it.
        viewError.visible()
        //endregion
    }

    override fun onClick(v: View) {
        //region Event
        match?.let {
            // Joins the ids with commas; for example, season 10, competition 5 and match 77 give
            // "10,5,77".
            val info = it.idSeason.toString() + "," + it.idCompetition + "," + it.idMatch

            BITracker.setTriggeredBy(
                "MATCH_DAY_MatchArea",
                null, null, info, home!!.order.toInt().toString()
            )
            NavigationHandler.navigateTo(
                context, "MATCHAREA",
                bundleOf(
                    "match" to it,
                    "matchDay" to (Utils.isMatchPlaying(it.date) && AppConfigurationHandler.getInstance().isMatchDayPlaceholderPresent)
                )
            )
        }
        //endregion
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //region Resize
        val hasSponsor: Boolean = !homeTemplate?.sponsorBannerUrl.isNullOrEmpty()
        // Height is derived from the width alone: width divided by the ratio constant, truncated
        // by toInt and forced EXACTLY, while the width spec passes through unchanged.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height =
            width / (if (hasSponsor) SizeUtils.ASPECT_RATIO_4_3 else SizeUtils.ASPECT_RATIO_16_9)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height.toInt(), MeasureSpec.EXACTLY))
        //endregion
    }
}
