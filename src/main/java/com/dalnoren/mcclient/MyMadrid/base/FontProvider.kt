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
        // Values match Typeface.BOLD (1), ITALIC (2) and BOLD_ITALIC (3). Any other value,
        // including the default 0, gives regular.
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
