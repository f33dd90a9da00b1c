/*
 * Defines animatable Property objects for colors, height, elevation, scale and tint on views,
 * cards, drawers, text, images and an activity's status bar. Each one wraps an IntProp or
 * FloatProp object through createIntProperty or createFloatProperty, which pick a primitive-typed
 * Property class or a boxed fallback depending on the API level. The onEnd and onRepeat shortcuts
 * add an Animator listener on each call.
 */
package com.dalnoren.mcclient.MyMadrid.utils.animations

import android.animation.Animator
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.FloatProperty
import android.util.IntProperty
import android.util.Property
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.dalnoren.mcclient.MyMadrid.utils.SimpleAnimatorListener
import com.dalnoren.mcclient.MyMadrid.utils.extensions.setHeight
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color

val BACKGROUND_COLOR = createIntProperty(object : IntProp<View>("backgroundColor") {

    // This returns 0 (transparent) when the background is null or is not a ColorDrawable, so an
    // animation starting from such a view begins at transparent.
    override fun get(theObject: View) = (theObject.background as? ColorDrawable)?.color ?: 0

    override fun set(theObject: View, value: Int) {
        theObject.setBackgroundColor(value)
    }

})

val HEIGHT = createIntProperty(object : IntProp<View>("height") {

    // The getter reads the laid-out height, which is 0 before the first layout pass. The setter
    // delegates to the setHeight extension.
    override fun get(theObject: View) = theObject.height

    override fun set(theObject: View, value: Int) {
        theObject.setHeight(value)
    }
})

val STATUS_BAR_COLOR = createIntProperty(object : IntProp<Activity>("statusBarColor") {

    override fun get(theObject: Activity) = theObject.window.statusBarColor

    override fun set(theObject: Activity, value: Int) {
        theObject.window.statusBarColor = value
    }
})

val Z_TRANSLATION = createFloatProperty(object : FloatProp<View>("translationZ") {
    override fun set(theObject: View, value: Float) {
        // ViewCompat is used here rather than calling View.setTranslationZ directly, so this
        // property can be applied on API levels where that method is absent.
        ViewCompat.setTranslationZ(theObject, value)
    }

    override fun get(theObject: View) = ViewCompat.getTranslationZ(theObject)
})

val CARD_VIEW_ELEVATION = createFloatProperty(object : FloatProp<CardView>("cardElevation") {

    override fun get(theObject: CardView) = theObject.cardElevation

    override fun set(theObject: CardView, value: Float) {
        theObject.cardElevation = value
    }
})

val CARD_VIEW_BACKGROUND_COLOR = createIntProperty(object : IntProp<CardView>("cardBackgroundColor") {
    override fun set(theObject: CardView, value: Int) {
        theObject.setCardBackgroundColor(value)
    }

    // Only the default color of the card's ColorStateList is read, so any state-specific colors
    // are ignored when reading.
    override fun get(theObject: CardView) = theObject.cardBackgroundColor.defaultColor
})

val SCALE = createFloatProperty(object : FloatProp<View>("scale") {
    // One value is written to both axes, but reading returns only scaleX. For example, a view with
    // scaleX 2 and scaleY 1 reads as 2.
    override fun set(theObject: View, value: Float) {
        theObject.scaleX = value
        theObject.scaleY = value
    }

    override fun get(theObject: View) = theObject.scaleX
})

val DRAWER_LAYOUT_STATUS_BAR_COLOR = createIntProperty(object : IntProp<DrawerLayout>("drawerLayoutStatusBarColor") {
    override fun set(theObject: DrawerLayout, value: Int) {
        return theObject.setStatusBarBackgroundColor(value)
    }

    override fun get(theObject: DrawerLayout) = theObject.statusBarBackgroundDrawable.color
})

val TEXT_COLOR = createIntProperty(object : IntProp<TextView>("textColor") {
    override fun set(theObject: TextView, value: Int) {
        return theObject.setTextColor(value)
    }

    // Only the default text color is read, and setTextColor replaces the whole state list with a
    // single color.
    override fun get(theObject: TextView) = theObject.textColors.defaultColor
})


val IMAGE_TINT = createIntProperty(object : IntProp<ImageView>("imageTint") {

    override fun set(theObject: ImageView, value: Int) {
        theObject.imageTintList = ColorStateList.valueOf(value)
    }

    override fun get(theObject: ImageView): Int {
        // With no tint list set this returns 0, so animating from the current tint starts from
        // transparent.
        return theObject.imageTintList?.defaultColor ?: 0
    }

})

// IntProperty is only available from API 24; older versions fall back to a plain Property
fun <T> createIntProperty(impl: IntProp<in T>): Property<T, Int> {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        object : IntProperty<T>(impl.name) {
            override fun get(theObject: T) = impl.get(theObject)
            /**
             * setValue takes a primitive int, so on this branch each frame is set without boxing
             * the value.
             */
            override fun setValue(theObject: T, value: Int) = impl.set(theObject, value)
        }
    } else {
        // Int::class.javaPrimitiveType gives int.class, so the declared type of the Property
        // matches primitive int values.
        object : Property<T, Int>(Int::class.javaPrimitiveType, impl.name) {
            override fun get(theObject: T) = impl.get(theObject)
            override fun set(theObject: T, value: Int) = impl.set(theObject, value)
        }
    }
}

// FloatProperty is only available from API 24; older versions fall back to a plain Property
fun <T> createFloatProperty(impl: FloatProp<in T>): Property<T, Float> {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        object : FloatProperty<T>(impl.name) {
            override fun get(theObject: T) = impl.get(theObject)
            override fun setValue(theObject: T, value: Float) = impl.set(theObject, value)
        }
    } else {
        object : Property<T, Float>(Float::class.javaPrimitiveType, impl.name) {
            override fun get(theObject: T) = impl.get(theObject)
            override fun set(theObject: T, value: Float) = impl.set(theObject, value)
        }
    }
}

/**
 * Each call adds a new listener and never removes it, so calling this twice runs both blocks when
 * the animation ends.
 */
fun Animator.onEnd(block: (Animator) -> Unit) {
    this.addListener(object : SimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            block(animation)
        }
    })
}

/**
 * This fires on each repeat of an animator whose repeatCount is above 0. Listeners stack the same
 * way as in onEnd.
 */
fun Animator.onRepeat(block: (Animator) -> Unit) {
    this.addListener(object : SimpleAnimatorListener() {
        override fun onAnimationRepeat(animation: Animator) {
            block(animation)
        }
    })
}
