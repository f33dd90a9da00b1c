/*
 * Colour helpers: lightness scaling in HSL space, a dark-or-light test by luminance, ripple
 * drawables tinted from a bitmap's palette, a theme highlight lookup, and parsing and blending.
 * The ripple builders work asynchronously. They hand the finished drawable to a callback and
 * return a Cancelable wrapping the palette task. Callers should wait for the callback and not use
 * the return value to get the drawable.
 */
@file:JvmName("ColorUtils")

package com.dalnoren.mcclient.MyMadrid.utils.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue

import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.CancelableAsyncTask
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable

// Scales the lightness: dark colors get darker, light colors get lighter.
fun scrimfy(color : Int, isDark : Boolean, lightnessMultiplier : Float) : Int {
    val hsl = FloatArray(3)
    ColorUtils.colorToHSL(color, hsl)
    // hsl[2] is lightness in 0..1. With a multiplier of 0.2, a dark colour at 0.4 becomes 0.32,
    // and a light colour at 0.9 becomes 1.08, which is clamped to 1.
    val f = if(isDark){
        1 - lightnessMultiplier
    } else {
        1 + lightnessMultiplier
    }
    hsl[2] = constrain(0f, 1f, hsl[2] * f)
    return ColorUtils.HSLToColor(hsl)
}

fun scrimfy(color : Int, lightnessMultiplier : Float) : Int {
    // The direction is chosen from the colour's own luminance.
    return scrimfy(color, isDark(color), lightnessMultiplier)
}

fun constrain(min : Float, max : Float, v : Float) = v.coerceIn(min, max)

fun isDark(color: Int): Boolean {
    // Relative luminance runs from 0 to 1, so 0.5 splits colours into dark and light halves.
    return ColorUtils.calculateLuminance(color) < .5
}

// Tints a ripple with the first available palette swatch of the bitmap, or with fallbackColor.
fun createRippleDrawable(
    bitmap: Bitmap,
    darkAlpha: Float,
    lightAlpha: Float,
    fallbackColor: Int,
    callback: (Drawable) -> Unit
): Cancelable {
    // Palette's generate with a listener runs off the calling thread, and the callback fires only
    // once the palette is ready.
    val task = Palette.from(bitmap).clearFilters().generate { palette ->
        val color = when {
            palette == null -> fallbackColor
            palette.vibrantSwatch != null ->
                ColorUtils.setAlphaComponent(safeRgb(palette.vibrantSwatch), darkAlpha.toIntAlpha())
            palette.lightVibrantSwatch != null ->
                ColorUtils.setAlphaComponent(safeRgb(palette.lightVibrantSwatch), lightAlpha.toIntAlpha())
            palette.darkVibrantSwatch != null ->
                ColorUtils.setAlphaComponent(safeRgb(palette.darkVibrantSwatch), darkAlpha.toIntAlpha())
            palette.mutedSwatch != null ->
                ColorUtils.setAlphaComponent(safeRgb(palette.mutedSwatch), darkAlpha.toIntAlpha())
            palette.lightMutedSwatch != null ->
                ColorUtils.setAlphaComponent(safeRgb(palette.lightMutedSwatch), lightAlpha.toIntAlpha())
            palette.darkMutedSwatch != null ->
                ColorUtils.setAlphaComponent(safeRgb(palette.darkMutedSwatch), darkAlpha.toIntAlpha())
            else -> fallbackColor
        }
        // The white ColorDrawable acts as the ripple's mask, bounding where the ripple draws;
        // there is no content layer.
        callback(RippleDrawable(ColorStateList.valueOf(color), null, ColorDrawable(Color.WHITE)))
    }
    return CancelableAsyncTask(task)
}


fun createRippleDrawable(
    drawable: Drawable,
    darkAlpha: Float,
    lightAlpha: Float,
    fallbackColor: Int,
    callback: (Drawable) -> Unit
): Cancelable {
    val bitmap = drawable.toBitmap()
    return createRippleDrawable(bitmap, darkAlpha, lightAlpha, fallbackColor, callback)
}

val Context.highLightColor: Int
    get() {
        val typedValue = TypedValue()
        // The resolved value's data field holds the colour when the attribute resolves to a colour
        // value.
        theme.resolveAttribute(R.attr.colorControlHighlight, typedValue, true)
        return typedValue.data
    }

private fun safeRgb(swatch: Palette.Swatch?) = swatch?.rgb ?: 0

/**
 * The result is truncated: 0.5 gives 127 and 1.0 gives 255.
 */
private fun Float.toIntAlpha() = (255 * this).toInt()

fun String.toColor(): Int? {
    return try {
        // Strings such as "#RRGGBB", "#AARRGGBB" or supported colour names parse, and anything
        // else yields null instead of an exception.
        Color.parseColor(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * A ratio of 0 returns this colour and 1 returns the other colour, with each ARGB channel
 * interpolated linearly in between.
 */
fun Int.blend(color: Int, ratio: Float): Int = ColorUtils.blendARGB(this, color, ratio)
