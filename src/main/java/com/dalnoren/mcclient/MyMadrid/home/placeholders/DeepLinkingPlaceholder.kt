/*
 * A home-screen tile that shows a background image and, when its parameters carry a link, opens
 * that link on tap. The constructor parses the Home's JSON parameters once into params, which then
 * drive the click handler, the choice of image URL and the optional padding. The companion
 * functions parse the same parameters again on their own, so a caller can decide whether, and for
 * how long, to show the banner without building the view.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinkingFactory
import com.dalnoren.mcclient.MyMadrid.deeplinking.DefaultDeepLinkingDispatcher
import com.dalnoren.mcclient.MyMadrid.home.model.DeepLinkingPlaceholderParams
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsTrigger
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dimen
import com.dalnoren.mcclient.MyMadrid.utils.extensions.findFragmentNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.matchParent
import com.dalnoren.mcclient.MyMadrid.utils.handlers.JsonMapper
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.RipplePaletteImageTarget
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.LoadingOverlayOwner
import com.dalnoren.mcclient.MyMadrid.views.AspectRatioImageView
import com.microsoft.mdp.sdk.model.apps.Home

import java.util.Date

class DeepLinkingPlaceholder(context: Context, home: Home) : HomePlaceholder(context, home) {

    private val imgBackground: AspectRatioImageView
    private val params: DeepLinkingPlaceholderParams?
    private val defaultDeepLinkingDispatcher: DefaultDeepLinkingDispatcher

    /**
     * All content is set once in init, so forceUpdate is ignored.
     */
    override fun update(forceUpdate: Boolean) {}

    /**
     * Returns the localized URL whose language matches the context's language, else the plain
     * backgroundUrl, else null when params is null; e.g. with localized entries for two other
     * languages, the plain backgroundUrl is used.
     */
    private fun getBackgroundUrl(): String? {
        var backgroundUrl : String? = null

        if (params != null) {
            backgroundUrl = params.localizedBackgroundUrl?.firstOrNull { it.language == context.language }?.value
        }

        // Also falls back when a matching localized entry has a null value.
        return  backgroundUrl ?: params?.backgroundUrl
    }

    companion object {

        /**
         * Checks only that both dates are present; unlike needsToDisplayBannerWithHome it does not
         * compare them with today.
         */
        fun isAnimatedBanner(home: Home) : Boolean {
            val params = JsonMapper.fromJson(home.parameters, DeepLinkingPlaceholderParams::class.java)

            return params != null && params.startDay != null && params.endDay != null
        }

        fun needsToDisplayBannerWithHome(home: Home, context: Context) : Boolean {
            val params = JsonMapper.fromJson(home.parameters, DeepLinkingPlaceholderParams::class.java)

            if (params == null || params.startDay == null || params.endDay == null) {
                return false
            }
            else {
                val todayDate = Date()

                // The window is inclusive: the banner is rejected only when now is strictly before
                // startDay or strictly after endDay.
                if (todayDate < params.startDay || todayDate > params.endDay) {
                    return false
                } else if (params.language != null) {
                    val currentLanguage = context.language

                    // A set language must equal the context's language exactly.
                    return params.language == currentLanguage
                }
            }

            // Reached when today is inside the window and no language restriction is given.
            return true
        }

        fun bannerAnimationDuration(home: Home) : Int {
            val params = JsonMapper.fromJson(home.parameters, DeepLinkingPlaceholderParams::class.java)

            // Yields 0 when the parameters fail to parse or carry no duration.
            return if (params != null && params.adDuration != null) params.adDuration!! else 0
        }
    }

    init {
        imgBackground = AspectRatioImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        this.params = JsonMapper.fromJson(home.parameters, DeepLinkingPlaceholderParams::class.java)
        // The context is passed as the loading-overlay owner only when it implements
        // LoadingOverlayOwner.
        this.defaultDeepLinkingDispatcher = DefaultDeepLinkingDispatcher(context,
                context.findFragmentNavigationHandler(),
                if (context is LoadingOverlayOwner) context else null)

        // Falls back to a 2.35 ratio when the Home has no aspect ratio.
        imgBackground.setCustomRatio(home.aspectRatio?.toFloat() ?: 2.35f)
        addView(imgBackground, RelativeLayout.LayoutParams(matchParent, matchParent))

        val url = params?.url
        if (url != null) {
            // A click listener is installed only when a URL is present and the factory returns a
            // link; otherwise the tile gets no listener here.
            val linking = DeepLinkingFactory.create(url, true, false)
            if (linking != null) {
                setOnClickListener {
                    BITracker.setTrigger(insightsTrigger("DeeplinkingPlaceholder"))
                    defaultDeepLinkingDispatcher.handle(linking)
                }
            }
        }

        // getBackgroundUrl reads params, so this must stay after params is assigned.
        ImagesHandler.loadImage(imgBackground, getBackgroundUrl(), RipplePaletteImageTarget(imgBackground))

        // Padding is applied only when showMargins is exactly true; a null value counts as off.
        if (params != null && params.showMargins == true) {
            val margin = context.dimen(R.dimen.deepLinkingPlaceholderMarginSize)
            setPadding(margin, margin, margin, margin)
        }
    }
}
