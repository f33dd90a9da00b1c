/*
 * Shows a background image at a fixed 2.35 aspect ratio. When its params hold a URL that parses as
 * a deep linking, a tap sends that deep linking to a dispatcher. The dispatcher is built from the
 * context's fragment navigation handler, plus the context itself when it is a LoadingOverlayOwner.
 */
package com.dalnoren.mcclient.MyMadrid.deeplinking

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.home.model.DeepLinkingPlaceholderParams
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsTrigger
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dimen
import com.dalnoren.mcclient.MyMadrid.utils.extensions.findFragmentNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.RipplePaletteImageTarget
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.LoadingOverlayOwner
import com.dalnoren.mcclient.MyMadrid.views.AspectRatioImageView

/**
 * Custom View that represents a deep linking
 */
internal class DeepLinkingPlaceholder(context: Context, params: DeepLinkingPlaceholderParams) : RelativeLayout(context, null, 0) {
    private val imgBackground: AspectRatioImageView = AspectRatioImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * Built once per view. If the context gives no fragment navigation handler, the dispatcher
     * registers no handlers.
     */
    private val defaultDeepLinkingDispatcher: DefaultDeepLinkingDispatcher = DefaultDeepLinkingDispatcher(
        context, context.findFragmentNavigationHandler(),
        if (context is LoadingOverlayOwner) {
            context
        } else null
    )

    init {
        imgBackground.setCustomRatio(2.35f)
        addView(imgBackground, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        params.url?.run {
            // Parsed with pushInStack true and isExternal false. A URL that does not parse as a
            // deep linking leaves the view with no click listener.
            val deepLinking = DeepLinkingFactory.create(
                this,
                true,
                false
            )
            deepLinking?.run {
                setOnClickListener {
                    BITracker.setTrigger(insightsTrigger("DeeplinkingPlaceholder"))
                    defaultDeepLinkingDispatcher.handle(deepLinking)
                }
            }
        }

        ImagesHandler.loadImage(imgBackground, params.backgroundUrl, RipplePaletteImageTarget(imgBackground))

        // A null showMargins counts as false. When it is true, one dimension value pads all four
        // sides.
        if(params.showMargins == true) {
            context.dimen(R.dimen.deepLinkingPlaceholderMarginSize).run {
                setPadding(this, this, this, this)
            }
        }

    }
}
