/*
 * Provides helpers for the notification views: a display-unit conversion used for padding and
 * margins, and tinting of a progress bar's indeterminate drawable.
 */
package com.melrarex.lavasdk.internal.notification

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.util.TypedValue
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.internal.Wrapper

object ViewUtils {
    /**
     * Treats the input as a dp value and returns pixels, the reverse of what the name says. For
     * example, 8 on a density 2.0 display yields 16, and toInt truncates any fraction. Any
     * throwable falls back to the unconverted input.
     */
    fun getDPFromPixels(ctx: Context, pixels: Int): Int {
        return try {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                pixels.toFloat(),
                ctx.resources.displayMetrics
            ).toInt()
        } catch (e: Throwable) {
            pixels
        }
    }

    fun setProgressBarColor(pb: ProgressBar?, colorId: Int) {
        // A null bar leaves everything unchanged.
        Wrapper.execWithCatch(setOf(LavaPIConsentFlag.StrictlyNecessary), false, {
            if (pb != null) {
                // API 29 (Q) and above use the BlendMode-based filter; older versions use a
                // PorterDuff filter. Both multiply the resolved colour resource onto the drawable.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    pb.indeterminateDrawable.colorFilter = BlendModeColorFilterCompat
                        .createBlendModeColorFilterCompat(
                            ContextCompat.getColor(pb.context, colorId),
                            BlendModeCompat.MULTIPLY
                        )
                } else {
                    pb.indeterminateDrawable.colorFilter =
                        PorterDuffColorFilter(
                            ContextCompat.getColor(pb.context, colorId),
                            PorterDuff.Mode.MULTIPLY
                        )
                }
            }
        })
    }
}
