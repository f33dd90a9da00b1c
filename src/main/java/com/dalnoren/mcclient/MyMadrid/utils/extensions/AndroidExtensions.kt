package com.dalnoren.mcclient.MyMadrid.utils.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.dalnoren.mcclient.MyMadrid.utils.SimpleTextWatcher
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler
import com.dalnoren.mcclient.MyMadrid.utils.span.HyperLink
import com.dalnoren.mcclient.MyMadrid.utils.span.HyperLinkSpan
import com.dalnoren.mcclient.MyMadrid.utils.span.LinkTouchMovementMethod

import java.io.File
import java.io.FileOutputStream
import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

/**
 * Converts a String to an Uri using [Uri.parse]
 */
fun String.toUri(): Uri = Uri.parse(this)

/**
 * Returns 0 when the fragment has no activity.
 */
fun Fragment.dip(dp: Int) = activity?.dip(dp) ?: 0

fun bundleOf(vararg params: Pair<String, Any?>): Bundle {
    val bundle = Bundle()
    for ((key, value) in params) {
        // Values of unlisted types, including null, are skipped without error. Only an unsupported
        // Array throws. String is tested before CharSequence and Parcelable before Serializable,
        // so a value matching both goes to the earlier branch.
        when (value) {
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Short -> bundle.putShort(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is String -> bundle.putString(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is Array<*> -> when {
                value.isArrayOf<Parcelable>() ->
                    @Suppress("UNCHECKED_CAST")
                    bundle.putParcelableArray(key, value as Array<Parcelable>)
                value.isArrayOf<CharSequence>() ->
                    @Suppress("UNCHECKED_CAST")
                    bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                value.isArrayOf<String>() ->
                    @Suppress("UNCHECKED_CAST")
                    bundle.putStringArray(key, value as Array<String>)
                else ->
                    throw Exception("Unsupported bundle component (${value::class.java})")
            }
            is ShortArray -> bundle.putShortArray(key, value)
            is Bundle -> bundle.putBundle(key, value)
        }
    }
    return bundle
}

fun Map<String, Any?>.toBundle(): Bundle = bundleOf(*this.toList().toTypedArray())

/**
 * Returns null only for malformed JSON. Nested objects, arrays and JSON null match no bundleOf
 * case, so they are left out.
 */
fun String.asJsonToBundle(): Bundle? = try {
    JSONObject(this).toBundle()
} catch (e: JSONException) {
    null
}

@Throws(JSONException::class)
fun JSONObject.toBundle(): Bundle = bundleOf(
        *keys().asSequence().map { it to this[it] }.toList().toTypedArray())

/**
 * Keeps every page of the adapter alive so none of them is recycled
 */
fun ViewPager.avoidPageRecycling() {
    // A limit equal to the page count keeps every page on either side of the current one.
    // ViewPager raises values below 1 to 1.
    adapter?.let { offscreenPageLimit = it.count }
}

fun ViewPager.goToLastPage() {
    adapter?.let { currentItem = it.count - 1 }
}

/**
 * Runs [block] with the child at the current item if it is a [T]
 */
inline fun <reified T> ViewPager.ifChild(block: (T) -> Unit) {
    (getChildAt(currentItem) as? T)?.let { block(it) }
}

/**
 * Runs [block] with the child at [position] if it is a [T]
 */
inline fun <reified T> ViewPager.ifChild(position: Int, block: (T) -> Unit) {
    (getChildAt(position) as? T)?.let { block(it) }
}

/**
 * Sentence to load an image in a View via [loadImage].
 *
 * @param url url of the image to be loaded
 * @param errorPlaceholder resource which will be shown in case of error
 */
fun ImageView.loadImage(url: String?, errorPlaceholder: Int = 0) =
        url?.let { ImagesHandler.loadImage(context, it, this, errorPlaceholder) } ?: setImageResource(errorPlaceholder)

/**
 * With no path, createTempFile uses the system temp directory. mkdir creates only the last level,
 * and its result is ignored. The random part added to the millisecond prefix keeps
 * same-millisecond calls from colliding. Any failure prints the trace and returns null.
 */
fun Bitmap.toFile(context: Context, path: String? = null): File? = try {
    val dir = path?.let { File(context.cacheDir, it) }?.also { it.mkdir() }
    val file = File.createTempFile(System.currentTimeMillis().toString(), ".jpeg", dir)
    FileOutputStream(file).use { this.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    file
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/**
 * Sentence to show a fragment with state handling.
 *
 * @param fragment fragment to be shown
 */
fun FragmentActivity.showDialogFragment(fragment: DialogFragment) =
        DialogFragmentStateHandler.getInstance().showDialog(this, fragment)

/**
 * Call to be executed after the text is changed
 *
 * @param block block of code to be run after a text changed event
 */
fun TextView.afterTextChanged(block: (String) -> Unit) {
    // Each call adds another watcher, and earlier ones keep firing.
    addTextChangedListener(object: SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            block(s.toString())
        }
    })
}

/**
 * calls [block] whenever the focus is removed from a view
 *
 * @param block operation to perform
 */
fun View.onFocusLost(block: (View) -> Unit) {
    // This replaces any focus listener set earlier on the view.
    setOnFocusChangeListener { view, hasFocus ->
        if (!hasFocus) block(view)
    }
}

/**
 * Formats a [TextView]'s text given a list of [HyperLink]s and creates a clickable [Span] for them.
 *
 * @param replacements list of elements to be replaced
 * @param text text to be replaced
 * @param hyperLinkClickListener listener to call the click event of a hyperLink
 */
fun TextView.toHyperLink(
        hyperLinkClickListener: ((View, HyperLink) -> Unit),
        text: CharSequence = this.text,
        replacements: List<HyperLink>
) {
    val spannableStringBuilder = SpannableStringBuilder(text)

    for (replacement in replacements) {
        if (text.contains(replacement.text, true)) {
            // Only the first case-insensitive match gets a span. Offsets are valid in the builder
            // because it holds the same text. For example, "Read the Terms" with "terms" gives
            // start 9 and end 14.
            val start = text.indexOf(replacement.text, ignoreCase = true)
            val end = start + replacement.text.length

            spannableStringBuilder.setSpan(HyperLinkSpan(replacement, this.linkTextColors, this.highlightColor, hyperLinkClickListener), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    this.text = spannableStringBuilder
    // Without this movement method, touches on the spans are not dispatched as clicks.
    this.movementMethod = LinkTouchMovementMethod.getInstance()
}

/**
 * Checks whether [location] is closer than [radius] meters to this location
 */
fun Location.isInsidePerimeter(location: Location, radius: Long) = this.distanceTo(location) < radius

fun newLocation(latitude: Double, longitude: Double) = Location("").apply {
    this.latitude = latitude
    this.longitude = longitude
}

/**
 * This is a component-wise product, not a dot product: (2, 3) * (4, 5) gives (8, 15).
 */
operator fun PointF.times(p: PointF) = PointF(x * p.x, y * p.y)

/**
 * Raw screen coordinates are compared with the view's visible rect in global coordinates. A fully
 * hidden view leaves the rect empty, so the result is false.
 */
fun MotionEvent.intersects(target: View) =
        Rect().also { target.getGlobalVisibleRect(it) }.contains(rawX.toInt(), rawY.toInt())
