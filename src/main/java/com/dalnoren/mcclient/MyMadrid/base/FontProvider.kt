package com.dalnoren.mcclient.MyMadrid.base

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.dalnoren.mcclient.MyMadrid.R

/**
 * Exposes the main fonts for the package [R.font]
 */
object FontProvider {

    /**
     * Retrieves the font preferred for each style.
     * @param context The current context
     * @param style The style of the text
     */
    fun fontForStyle(context: Context, style: Int = Typeface.NORMAL): Typeface? {
        // Any other value, including the default Typeface.NORMAL, gives regular.
        return when (style) {
            Typeface.BOLD -> ResourcesCompat.getFont(context, R.font.barlow_semi_condensed_bold)
            Typeface.ITALIC -> ResourcesCompat.getFont(context, R.font.barlow_semi_condensed_italic)
            Typeface.BOLD_ITALIC -> ResourcesCompat.getFont(
                context,
                R.font.barlow_semi_condensed_bold_italic
            )
            else -> ResourcesCompat.getFont(context, R.font.barlow_semi_condensed_regular)
        }
    }
}
