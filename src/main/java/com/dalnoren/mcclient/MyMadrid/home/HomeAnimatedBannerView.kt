/*
 * Shows a card banner that slides up from below and hides again, driven by the mode property.
 * Assigning mode runs moveToMode, which animates translationY and toggles visibility, then reports
 * the new mode through onModeChanged. The banner starts hidden and shifted down by its own height.
 * configure inserts the content and schedules timers that expand it and optionally collapse it,
 * and the close button collapses it.
 */
package com.dalnoren.mcclient.MyMadrid.home

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.cardview.widget.CardView
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.cancelAnimation
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable

class HomeAnimatedBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    companion object {

        /**
         * Fixed distance in pixels the banner slides down when collapsing; unlike the initial
         * offset, it does not depend on the view's height.
         */
        private const val COLLAPSED_Y_TRANSLATION_OFFSET = 1000F
    }

    enum class Mode {
        COLLAPSED, EXPANDED
    }


    private val containerView by findView<FrameLayout>(R.id.containerView)
    private val closeButton by findView<ImageButton>(R.id.closeButton)

    /**
     * Assigning a mode calls moveToMode with the new value through the delegate's callback.
     */
    var mode by simpleObservable<Mode>(Mode.COLLAPSED) { moveToMode(it) }
    var onModeChanged: ((Mode) -> Unit)? = null

    init {
        this.isClickable = true
        this.setCardBackgroundColor(context.color(R.color.matchAreaLiveViewCollapsedBackgroundColor))
        View.inflate(context, R.layout.view_animated_banner_home, this)

        // height is only meaningful after layout. The initial offset is applied now if layout is
        // done and nothing is pending; otherwise it waits for the first layout pass.
        when {
            this.isLaidOut && !isLayoutRequested -> {
                translationY = height.toFloat()
                this.gone()
            }
            else -> {
                this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first so it runs only once, and later
                        // layouts do not hide a banner that has since expanded.
                        removeOnLayoutChangeListener(this)

                        translationY = (height).toFloat()
                        (this@HomeAnimatedBannerView).gone()
                    }
                })
            }
        }

        closeButton.setOnClickListener { mode = Mode.COLLAPSED }
    }

    // Expands after 2 seconds and, if a duration is given, collapses again that many seconds later.
    fun configure(viewToShow: View, animationDuration: Int) {
        containerView.addView(viewToShow)

        object : CountDownTimer(2000, 1000) {
            override fun onFinish() {
                mode = Mode.EXPANDED
            }

            override fun onTick(millisUntilFinished: Long) {
            }

        }.start()

        if (animationDuration > 0) {
            // This timer also starts when configure is called, so its length includes the 2000 ms
            // expand delay. With animationDuration 5 it fires after 7000 ms, five seconds after
            // the banner expands.
            object : CountDownTimer(2000 + animationDuration * 1000L, 1000) {
                override fun onFinish() {
                    mode = Mode.COLLAPSED
                }

                override fun onTick(millisUntilFinished: Long) {
                }

            }.start()
        }
    }

    internal fun moveToMode(mode: Mode) {
        when (mode) {
            Mode.COLLAPSED -> {
                // Cancelling the current animation first keeps a collapse and an expand from
                // overlapping, for example when close is tapped mid-expand.
                this.cancelAnimation()
                animate()
                    .translationY(COLLAPSED_Y_TRANSLATION_OFFSET)
                    .setInterpolator(FastOutLinearInInterpolator())
                    .withEndAction { this.gone() }
                    .start()
            }
            Mode.EXPANDED -> {
                this.cancelAnimation()
                animate()
                    .translationY(0F)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .withStartAction { this.visible() }
                    .start()
            }
        }

        // The callback fires as soon as the animation starts, not when it ends.
        onModeChanged?.invoke(mode)
    }
}
