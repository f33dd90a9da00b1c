/*
 * Extension helpers for Android views that cover visibility switching, circular reveal, sizing and
 * layout timing, animated color changes, list diffing, and listener shortcuts for spinners, text
 * fields and checkable widgets. Each helper works alone on its receiver. The color animations
 * share one path: the background, text and tint helpers read the current color and pass it with a
 * property object to setColorPropertyAnimated. The visibility toggles and reveal helpers all end
 * in visible(), gone() or invisible().
 */
@file:JvmName("ViewUtils")

package com.dalnoren.mcclient.MyMadrid.utils.extensions

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Property
import android.util.TypedValue
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.CheckedTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.animations.BACKGROUND_COLOR
import com.dalnoren.mcclient.MyMadrid.utils.animations.IMAGE_TINT
import com.dalnoren.mcclient.MyMadrid.utils.animations.TEXT_COLOR

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

val View.isGone: Boolean
    get() = visibility == View.GONE

val View.isInvisible: Boolean
    get() = visibility == View.INVISIBLE

/**
 * Does nothing on a detached view, so the view keeps whatever visibility it had. Use
 * revealOrVisible when the view must end up shown either way.
 */
fun View.reveal() {
    if (isAttachedToWindow) {
        circularReveal()
    }
}

/**
 * The reveal starts at the center and ends at the distance to a corner. For a 200x100 view, cx=100
 * and cy=50, so the radius is about 111.8. The view is made visible before start, so the growing
 * circle is what the user sees. Sizes use integer division, so odd sizes round down.
 */
fun View.circularReveal() {
    val cx = width / 2
    val cy = height / 2
    val finalRadius = Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()
    val circularReveal = ViewAnimationUtils.createCircularReveal(this, cx, cy, 0f, finalRadius)

    visible()
    circularReveal.start()
}

fun View.revealOrVisible() {
    if (isAttachedToWindow) {
        circularReveal()
    } else {
        visible()
    }
}

fun View.dip(dp: Int): Int = context.dip(dp)

fun View.dip(dp: Float): Int = context.dip(dp)

/**
 * Returns the result of hideSoftInputFromWindow, which is false when no keyboard was hidden. It
 * uses this view's window token, so the view must be attached.
 */
fun View.hideKeyBoard(): Boolean {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.animateWithRes(res: Int): Animation {
    val animation = AnimationUtils.loadAnimation(context, res)
    startAnimation(animation)
    return animation
}

/**
 * Builds a fresh list on each access and is typed nullable because getChildAt can return null.
 */
val ViewGroup.children: List<View?>
    get() = (0 until childCount).map(::getChildAt)

fun ViewGroup.forEach(block: (View?) -> Unit) {
    children.forEach { block(it) }
}

fun ViewGroup.forEachIndexed(block: (Int, View?) -> Unit) {
    children.forEachIndexed { index, view ->
        block(index, view)
    }
}

fun ViewGroup.addAll(views: List<View>) {
    views.forEach(::addView)
}

/**
 * Runs action at once when the view is laid out and no layout is pending. Otherwise it waits for
 * the next layout pass. The listener removes itself before calling action, so action runs once and
 * is not repeated on later layouts.
 */
fun View.measured(action: View.() -> Unit) {
    if (isLaidOut && !isLayoutRequested) {
        action()
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                removeOnLayoutChangeListener(this)
                action()
            }
        })
    }
}

/**
 * Below Android M the drawable is silently ignored.
 */
fun View.safeSetForeground(drawable: Drawable?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        foreground = drawable
    }
}

/**
 * Does nothing and returns null when the view has no layout params yet, for example before it is
 * added to a parent.
 */
fun View.setHeight(height: Int) = layoutParams?.run {
    this.height = height
    requestLayout()
}

fun View.setWidth(width: Int) = layoutParams?.run {
    this.width = width
    requestLayout()
}

const val matchParent = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT

/**
 * Keeps an existing layout animation unless resetIfPresent is true. scheduleLayoutAnimation makes
 * it play on the next layout, so the adapter data must change after this call for the animation to
 * be seen.
 */
fun RecyclerView.runLayoutAnimation(animRes: Int, resetIfPresent: Boolean = false) {
    if (layoutAnimation == null || resetIfPresent) {
        layoutAnimation = AnimationUtils.loadLayoutAnimation(context, animRes)
        scheduleLayoutAnimation()
    }
}

/**
 * The receiver is the old list and the argument is the new list. Both sizes and the item
 * comparisons come from them through the given item callback.
 */
fun <T : Any> List<T>.calculateDiff(list: List<T>, itemCallback: DiffUtil.ItemCallback<T> = DefaultItemCallback()): DiffUtil.DiffResult {
    val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return itemCallback.areItemsTheSame(this@calculateDiff[oldItemPosition], list[newItemPosition])
        }

        override fun getOldListSize(): Int {
            return this@calculateDiff.size
        }

        override fun getNewListSize(): Int {
            return list.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return itemCallback.areContentsTheSame(this@calculateDiff[oldItemPosition], list[newItemPosition])
        }

    })
    return result
}

/**
 * The receiver is cast to T without a check, so the property must fit the actual view type.
 * ArgbEvaluator blends each color channel on its own; plain int interpolation would pass through
 * unrelated colors. The started animator is returned so callers can cancel it.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> View.setColorPropertyAnimated(toColor: Int, fromColor: Int,
                                             property: Property<T, Int>): Animator {
    val animation = ObjectAnimator.ofInt(this@setColorPropertyAnimated as T, property, fromColor, toColor)

    animation.setEvaluator(ArgbEvaluator())
    animation.start()

    return animation
}

fun View.setBackgroundColorAnimated(color: Int): Animator {
    // A background that is not a ColorDrawable starts from 0, which is fully transparent.
    return setColorPropertyAnimated(color, (background as? ColorDrawable)?.color ?: 0, BACKGROUND_COLOR)
}

fun TextView.setTextColorAnimated(color: Int): Animator {
    return setColorPropertyAnimated(color, textColors.defaultColor, TEXT_COLOR)
}

fun ImageView.setImageTintAnimated(color: Int): Animator {
    return setColorPropertyAnimated(color, imageTintList?.defaultColor ?: 0, IMAGE_TINT)
}

/**
 * Cancels only ViewPropertyAnimator work from animate(), not the ObjectAnimators returned by the
 * color helpers above.
 */
fun View.cancelAnimation() = animate().cancel()

fun View.applyGreyScale(apply: Boolean) = Utils.applyGrayscale(this, apply)

fun RecyclerView.ViewHolder.isValidPosition() = adapterPosition != RecyclerView.NO_POSITION

/**
 * Being inline lets block use non-local returns. The typed array is recycled after block, so block
 * must not keep it.
 */
inline fun View.obtainAttributes(set: AttributeSet?, attrs: IntArray, block: TypedArray.() -> Unit) {
    val typedArray = context.obtainStyledAttributes(set, attrs)
    block(typedArray)
    typedArray.recycle()
}

/**
 * Because T is reified, the cast is checked at runtime and throws if the selected item is not a T.
 * No callback is made when the selection is cleared.
 */
inline fun <reified T> Spinner.onItemSelected(crossinline callback: (T) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val item = getItemAtPosition(position)

            callback(item as T)
        }
    }
}

fun TextView.tintDrawables(color: Int) {
    // Joins the relative and absolute drawable arrays, eight entries in all. distinct skips a
    // drawable that appears in both. mutate stops the tint from spreading to other views that
    // share the same drawable state.
    val drawables = compoundDrawablesRelative + compoundDrawables

    drawables.distinct().forEach {
        it?.mutate()?.setTint(color)
    }
}

/**
 * block gets the full current text after each edit, not just the changed part.
 */
fun TextView.onTextChanged(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) = block(s.toString())
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })
}

fun CompoundButton.onChecked(block: (Boolean) -> Unit) {
    setOnCheckedChangeListener { _, isChecked ->
        block(isChecked)
    }
}

/**
 * Replaces any existing click listener. It toggles first, so block receives the new checked state.
 */
fun CheckedTextView.onChecked(block: (Boolean) -> Unit) {
    setOnClickListener {
        toggle()
        block(isChecked)
    }
}

/**
 * When condition is false the view is hidden: gone by default, or invisible when setToGone is
 * false, which keeps its layout space.
 */
fun View.toggleVisibility(condition: Boolean, setToGone: Boolean = true) {
    if (condition)
        visible()
    else if (setToGone)
        gone()
    else
        invisible()
}

inline fun View.toggleVisibility(predicate: () -> Boolean) {
    if (predicate())
        visible()
    else
        gone()
}

val RecyclerView.ViewHolder.hasValidPosition: Boolean
    get() = adapterPosition != RecyclerView.NO_POSITION

/**
 * Places the view's center on the point in parent coordinates. Half-sizes use integer division
 * before conversion to float.
 */
fun View.centerIn(pointF: PointF) {
    x = pointF.x - (width / 2)
    y = pointF.y - (height / 2)
}

fun Spinner.selectLast() {
    adapter?.let {
        setSelection(it.count)
    }
}

inline val EditText.realText: String
    get() = text.toString()

fun TextView.setTextSizeSp(size: Float) {
    setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
}

/**
 * Resolves references to a final resource id. If the attribute is missing from the theme, the
 * default resourceId of 0 is returned.
 */
fun Context.resolveAttribute(@AttrRes resId: Int): Int {
    val typedValue = TypedValue()

    theme.resolveAttribute(resId, typedValue, true)

    return typedValue.resourceId
}

fun Context.selectableItemBackground() = resolveAttribute(android.R.attr.selectableItemBackground)

fun Context.selectableItemBackgroundBorderless() = resolveAttribute(android.R.attr.selectableItemBackgroundBorderless)

fun View.setScale(scale: Float) {
    scaleY = scale
    scaleX = scale
}

/**
 * Returns null when the view is not in a CoordinatorLayout or its behavior is not a T.
 */
inline fun <reified T : CoordinatorLayout.Behavior<View>> View.getBehavior(): T? =
    (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? T

//Run a block of code without the change listener and reattach the change listener afterwards
fun CompoundButton.runSilent(listener: CompoundButton.OnCheckedChangeListener, block: CompoundButton.() -> Unit) {
    // Any listener set before this call is replaced by the one passed in, so callers must pass the
    // listener they want kept.
    this.setOnCheckedChangeListener(null)

    block()

    this.setOnCheckedChangeListener(listener)
}
