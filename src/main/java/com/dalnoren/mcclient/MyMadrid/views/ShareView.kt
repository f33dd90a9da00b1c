/*
 * Shows a fixed animated share icon that plays its animation on every click and then forwards the
 * click to any listener the caller registered.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.dalnoren.mcclient.MyMadrid.R

class ShareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private var externalOnClickListener: View.OnClickListener? = null

    init {
        // These calls go to super because this class's own image setters throw, which keeps the
        // icon fixed to avd_share.
        super.setImageResource(R.drawable.avd_share)
        super.setOnClickListener { view ->
            (drawable as? AnimatedVectorDrawable)?.start()

            externalOnClickListener?.onClick(view)
        }
    }

    /**
     * Stores the listener instead of replacing the internal one, so the animation still starts
     * before the stored listener runs; passing null only removes the forwarded call.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        externalOnClickListener = l
    }

    override fun setImageDrawable(drawable: Drawable?) {
        throw IllegalAccessError("Not callable")
    }

    override fun setImageBitmap(bm: Bitmap?) {
        throw IllegalAccessError("Not callable")
    }

    override fun setImageResource(resId: Int) {
        throw IllegalAccessError("Not callable")
    }

    override fun setImageURI(uri: Uri?) {
        throw IllegalAccessError("Not callable")
    }

    override fun setImageIcon(icon: Icon?) {
        throw IllegalAccessError("Not callable")
    }

}
