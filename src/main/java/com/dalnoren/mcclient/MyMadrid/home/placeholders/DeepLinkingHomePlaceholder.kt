/*
 * Shows one home-screen banner whose settings come from the home item's JSON parameters, parsed
 * into DeepLinkingPlaceholderParams: a background image, an optional localized image, optional
 * padding and a deep link opened on tap. The companion functions parse the same parameters on
 * their own, so the factory can decide before construction whether a dated banner should appear
 * and how long it lasts. The init block builds the dispatcher, adds the cropped image view to fill
 * the layout, wires the click, and then starts the image load.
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
import com.dalnoren.mcclient.MyMadrid.utils.handlers.JsonMapper
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.RipplePaletteImageTarget
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.LoadingOverlayOwner
import com.dalnoren.mcclient.MyMadrid.views.AspectRatioImageView
import com.microsoft.mdp.sdk.model.apps.Home

import java.util.Date

class DeepLinkingHomePlaceholder(context: Context, home: Home) : HomePlaceholder(context, home) {

    private val imgBackground = AspectRatioImageView(context).apply {
        this.scaleType = ImageView.ScaleType.CENTER_CROP
    }
    /**
     * Parsed once per instance. When the parameters don't map, this is null, which means no click
     * listener, no padding and a null background URL.
     */
    private val params =
        JsonMapper.fromJson(home.parameters, DeepLinkingPlaceholderParams::class.java)
    private val defaultDeepLinkingDispatcher: DefaultDeepLinkingDispatcher

    companion object {
        fun isAnimatedBanner(home: Home): Boolean {
            val params =
                JsonMapper.fromJson(home.parameters, DeepLinkingPlaceholderParams::class.java)
            // A banner counts as animated only when both dates were parsed; a language or a
            // duration on its own does not count.
            return params != null && params.startDay != null && params.endDay != null
        }

        fun needsToDisplayBannerWithHome(home: Home, context: Context): Boolean {
            val params =
                JsonMapper.fromJson(home.parameters, DeepLinkingPlaceholderParams::class.java)
            if (params != null && params.startDay != null && params.endDay != null) {
                val now = Date()
                // Both bounds are inclusive, so the banner shows at the exact start and end
                // instants; a missing date never reaches this check and the function returns
                // false.
                if (now >= params.startDay!! && now <= params.endDay!!) {
                    // A null language lets every locale see the banner; otherwise it must equal
                    // the context's language exactly.
                    if (params.language == null || params.language == context.language) {
                        return true
                    }
                }
            }
            return false
        }

        fun bannerAnimationDuration(home: Home): Int {
            val params =
                JsonMapper.fromJson(home.parameters, DeepLinkingPlaceholderParams::class.java)
            // Returns adDuration unchanged, or 0 when either the parameters or the duration are
            // missing.
            params?.adDuration?.let {
                return it
            } ?: run {
                return 0
            }
        }
    }

    init {
        defaultDeepLinkingDispatcher =
            DefaultDeepLinkingDispatcher(
                context,
                context.findFragmentNavigationHandler(),
                context as? LoadingOverlayOwner
            )

        // Uses 2.35 when the home item carries no ratio of its own.
        val aspectRatio = (home.aspectRatio ?: 2.35).toFloat()
        imgBackground.setCustomRatio(aspectRatio)
        addView(
            imgBackground,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )

        // Tapping does nothing unless a URL exists and DeepLinkingFactory returns a link for it.
        // The link is built once here, not on each tap.
        params?.url?.let { deeplinkingUrl ->
            DeepLinkingFactory.create(deeplinkingUrl, true, false)?.let { deeplinking ->
                setOnClickListener {
                    // Records the insights trigger first, then hands the prebuilt link to the
                    // dispatcher.
                    BITracker.setTrigger(insightsTrigger("DeeplinkingPlaceholder"))
                    defaultDeepLinkingDispatcher.handle(deeplinking)
                }
            }
        }
        ImagesHandler.loadImage(
            imgBackground,
            backgroundUrl(),
            RipplePaletteImageTarget(imgBackground)
        )
        // Padding is added only for an explicit true; null or false leaves the image edge to edge.
        // The same dimension is used on all four sides.
        if (params?.showMargins == true) {
            context.dimen(R.dimen.deepLinkingPlaceholderMarginSize).apply {
                setPadding(this, this, this, this)
            }
        }
    }

    private fun backgroundUrl(): String? {
        // Picks the localized entry whose language matches the view's context. If there is no
        // list, no match, or a null value, it falls back to the plain backgroundUrl.
        return params?.localizedBackgroundUrl?.let {
            it.find { it.language == context.language }?.value
        } ?: params?.backgroundUrl
    }

    override fun update(forceUpdate: Boolean) {
    }
}
