/*
 * Reads a font attribute from a TypedArray at a styleable index, throwing NullPointerException
 * when that attribute holds no font.
 */
package app.typography

import android.content.res.TypedArray
import android.graphics.Typeface
import androidx.annotation.DoNotInline
import androidx.annotation.StyleableRes

internal object FontResources {
    @JvmStatic
    @DoNotInline
    fun loadFont(typedArray: TypedArray, @StyleableRes index: Int): Typeface = typedArray.getFont(index)!!
}
