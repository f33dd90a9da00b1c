/*
 * Shows one bottom bar entry as a text label and an icon inflated from view_bottombar_item.
 * Assigning a config sets the label, the content description and the icon: a URL picture for
 * network configs, the off resource for local ones. Selection and tint work together: a selected
 * item draws text and icon in the tint color, an unselected one in grey. Local configs also swap
 * between their on and off icons. Styled attributes decide whether the icon is tinted at all and
 * how large it is.
 */
package com.dalnoren.mcclient.MyMadrid.views.bottombar

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.setImageTintAnimated
import com.dalnoren.mcclient.MyMadrid.utils.extensions.setTextColorAnimated

/**
 * Default [BottomBarItem] implementation ready to use.
 * Can be configured to have a tintable icon depending on the selected state.
 */
class SimpleBottomBarItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), BottomBarItem {

    private val tvText: TextView by findView(R.id.tvItemText)
    private val imgIcon: ImageView by findView(R.id.imgItemIcon);
    /**
     * A null config, or a type other than the two handled, clears the text and sets resource 0,
     * which leaves the icon empty.
     */
    override var bottomBarItemConfig: BottomBarItemConfig? by simpleObservable(null) {
        tvText.text = it?.text
        contentDescription = it?.id
        when(it) {
            is BottomBarItemConfigNetwork -> imgIcon.loadImage(it.pictureUrl)
            is BottomBarItemConfigLocal -> imgIcon.setImageResource(it.iconOff)
            else -> imgIcon.setImageResource(0)
        }
    }
    override var isItemSelected: Boolean by simpleObservable(false) {
        // The local val shadows the property but is not yet declared on the right side, so
        // itemTintColor there still reads the property.
        val itemTintColor = if (it) itemTintColor else context.color(R.color.greyMid)
        tvText.setTextColorAnimated(itemTintColor)
        val config = bottomBarItemConfig
        // Network configs keep their loaded picture, and only the tint changes.
        if (config is BottomBarItemConfigLocal) {
            imgIcon.setImageResource(if (it) (config.iconOn) else (config.iconOff))
        }
        imgIcon.tint(itemTintColor)
    }
    /**
     * A new color only repaints a selected item, because unselected items stay grey until they are
     * selected again.
     */
    override var itemTintColor: Int by simpleObservable(Color.BLACK) {
        if (isItemSelected) {
            tvText.setTextColorAnimated(it)
            imgIcon.tint(it)
        }
    }

    /**
     * Set once in init from the isTintable attribute, defaulting to true.
     */
    private val isTintable: Boolean

    companion object {
        private const val DEFAULT_ICON_SIZE = 28
    }

    init {
        // Inflation comes first, so the label and icon views exist before the icon is resized
        // below.
        inflate(context, R.layout.view_bottombar_item, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleBottomBarItem)
        isTintable = typedArray.getBoolean(R.styleable.SimpleBottomBarItem_isTintable, true)
        // The fallback is 28 dp converted to pixels.
        val iconSize = typedArray.getDimensionPixelSize(R.styleable.SimpleBottomBarItem_iconSize,
                dip(DEFAULT_ICON_SIZE))
        typedArray.recycle()

        // If the inflated icon has no layout params, the size is skipped.
        imgIcon.layoutParams?.height = iconSize
        imgIcon.layoutParams?.width = iconSize
        imgIcon.requestLayout()

        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.animator_scale_on_touch)
    }

    override fun setOnClickListener(listener: (BottomBarItem) -> Unit) {
        // Adapts the item-typed callback to a plain view click, passing this item.
        super.setOnClickListener({ listener(this) })
    }

    private fun ImageView.tint(color: Int) {
        // When tinting is off, the icon keeps its own colors while the text still changes color.
        if (isTintable) {
            setImageTintAnimated(color)
        }
    }
}
