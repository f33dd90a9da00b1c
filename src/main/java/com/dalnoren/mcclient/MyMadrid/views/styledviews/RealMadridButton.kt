/*
 * Button that picks its background at construction, using the football or the basketball variant
 * according to the context's isFootball flag.
 */
package com.dalnoren.mcclient.MyMadrid.views.styledviews

import android.content.Context
import android.support.v7.widget.AppCompatButton
import android.util.AttributeSet
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isFootball

class RealMadridButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.buttonStyle) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        // Runs after the superclass constructor, so it replaces any background set through XML
        // attributes.
        if (context.isFootball) this.setBackgroundResource(R.drawable.view_all_button) else this.setBackgroundResource(R.drawable.view_all_button_basket)
    }
}
