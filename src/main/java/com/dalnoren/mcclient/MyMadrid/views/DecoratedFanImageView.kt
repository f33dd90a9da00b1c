/*
 * Shows a fan avatar loaded through the shared image handler, with an overlay decoration that
 * appears only for paid fans.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler

class DecoratedFanImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val ivFan: ImageView by this.findView(R.id.ivFan)
    private val ivPaidFanDecor: View by this.findView(R.id.ivPaidFanDecor)

    init {
        View.inflate(context, R.layout.view_decorated_fan_image, this)
    }

    /**
     * All three arguments go unchanged to ImagesHandler; fallback defaults to the default avatar
     * drawable and lastUpdate defaults to 0.
     */
    fun loadImage(imageUrl: String?,
                  fallback: Int = R.drawable.img_avatar_default,
                  lastUpdate: Long = 0) {
        ImagesHandler.loadImage(context, imageUrl, ivFan, fallback, lastUpdate)
    }

    fun setFanType(fanType: String?) {
        // Only the exact string "paidfan" shows the overlay; "registered", null and any other
        // value hide it.
        when(fanType) {
            "registered" -> ivPaidFanDecor.gone()
            "paidfan" -> ivPaidFanDecor.visible()
            else -> ivPaidFanDecor.gone()
        }
    }

}
