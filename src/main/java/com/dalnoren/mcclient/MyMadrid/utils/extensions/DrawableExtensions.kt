/*
 * Converts between bitmaps and drawables and applies colour and greyscale effects. Scales bitmaps
 * once by a fraction or repeatedly until they are under a size limit. Moves a shader's translation
 * using one shared scratch matrix.
 */
package com.dalnoren.mcclient.MyMadrid.utils.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlin.LazyThreadSafetyMode

fun Bitmap.toDrawable(context: Context): Drawable = BitmapDrawable(context.resources, this)

/**
 * Width and height must be positive; drawables without an intrinsic size report -1, so callers
 * must pass explicit sizes for them.
 */
fun Drawable.toBitmap(width: Int=intrinsicWidth, height: Int=intrinsicHeight): Bitmap {
    val bitmap = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0,0,canvas.width,canvas.height)
    draw(canvas)
    return bitmap
}

fun drawableToBitmap(context: Context, @DrawableRes drawableId: Int) =
    ContextCompat.getDrawable(context, drawableId)?.toBitmap()

/**
 * Returns 0 for null or for any drawable that is not a ColorDrawable.
 */
val Drawable?.color: Int
    get() = if(this is ColorDrawable) this.color else 0

fun Drawable.applyGreyScale(){ setColorFilter(ColorMatrix().apply { setSaturation(0f) }.let{ColorMatrixColorFilter(it)})}

/**
 * Integer division truncates, so a 1023-byte bitmap reports 0 KB.
 */
val Bitmap.sizeInKb: Int
    get() = allocationByteCount / 1024

fun Bitmap.downScale(percent: Float): Bitmap =
    Bitmap.createScaledBitmap(this, (width*percent).toInt(), (height*percent).toInt(), true)

/**
 * Shrinks each side by 20% per step, which cuts the area to about 64%, until the size is at or
 * below the limit. For example, 4000 KB becomes about 2560, 1638, 1048 and then 671 KB, where it
 * stops.
 */
fun Bitmap.downScale(minSizeInKb: Int, scalingStep: Float = 0.2f): Bitmap =
    if (sizeInKb > minSizeInKb) downScale(1f - scalingStep).downScale(minSizeInKb) else this

fun Bitmap.applyMatrix(matrix: Matrix): Bitmap =
    Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)

/**
 * This single shared instance is not synchronised (NONE), so setTranslation must only be called
 * from one thread.
 */
private val matrix by lazy(LazyThreadSafetyMode.NONE) { Matrix() }

fun Shader.setTranslation(x: Float = .0f, y: Float = .0f) {
    // The method starts from the shader's current matrix so that scale and rotation are kept and
    // only the translation entries are replaced.
    getLocalMatrix(matrix)
    val values = FloatArray(9).also { matrix.getValues(it) }
    values[Matrix.MTRANS_X] = x
    values[Matrix.MTRANS_Y] = y
    matrix.setValues(values)
    setLocalMatrix(matrix)
}
