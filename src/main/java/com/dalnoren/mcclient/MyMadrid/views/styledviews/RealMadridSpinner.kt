/*
 * Spinner whose background is chosen once at construction, using the football or the basketball
 * drawable according to the context's isFootball flag.
 */
package com.dalnoren.mcclient.MyMadrid.views.styledviews

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isFootball

class RealMadridSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.spinnerStyle) : Spinner(context, attrs, defStyleAttr) {

    init {
        // The init block runs after Spinner's constructor has applied attrs, so this background
        // replaces any background given in XML.
        if (context.isFootball)
            this.setBackgroundResource(R.drawable.btn_spinner_bg)
        else
            this.setBackgroundResource(R.drawable.btn_spinner_bg_basket)
    }
}
